/*
 * Shows a page in a WebView built in code, titled from the webTitle extra and loaded from the
 * webUrl extra. Setting a plain WebViewClient keeps link navigation inside the view instead of
 * handing it to a browser.
 */
package com.example.modulebase.extend;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页：标题取 webTitle，在 WebView 中打开 webUrl。
 */
public class WebActivity extends Activity {
    /**
     * Extra keys used by callers such as LoginActivity.
     */
    public static final String webTitle = "webTitle";
    public static final String webUrl = "webUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(webTitle));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(webUrl));
    }
}
