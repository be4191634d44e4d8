/*
 * Shows two rows, one opening the user agreement and one the privacy policy. Each opens
 * WebActivity with a title and a page URL passed as extras.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.view.View;

import com.example.galleryapp.databinding.ActivityAboutBinding;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.extend.WebActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        setTitle("关于我们");
        // The activity is the click listener for both rows, and the clicks are handled in onClick.
        binding.rlUserPro.setOnClickListener(this);
        binding.rlPrivacyPro.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the bound rows, and any other view is
        // ignored.
        if (v == binding.rlUserPro) {
            startActivity(new Intent(mActivity, WebActivity.class)
                    .putExtra(WebActivity.webTitle, "当闪用户协议")
                    .putExtra(WebActivity.webUrl, "http://app.example/policy/user_policy.html"));
        } else if (v == binding.rlPrivacyPro) {
            startActivity(new Intent(mActivity, WebActivity.class)
                    .putExtra(WebActivity.webTitle, "当闪隐私政策")
                    .putExtra(WebActivity.webUrl, "http://app.example/policy/privacy_policy.html"));
        }
    }
}
