// Stand-in for the EasyHttp client: POSTs its params form-encoded off the main thread and hands
// the whole response body (or the failure) to the callback on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PostRequest {
    private final String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Returns nothing, unlike the library, whose execute returns a Disposable for cancelling; here
     * each call runs on a new thread that cannot be stopped.
     */
    public void execute(SimpleCallBack<String> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String body = post();
                main.post(() -> callBack.onSuccess(body));
            } catch (IOException e) {
                main.post(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            }
        }).start();
    }

    private String post() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + mUrl);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
