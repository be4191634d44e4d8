// Stand-in for the EasyHttp client: holds the base URL that every request path is put after.
package com.zhouyou.http;

import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private static String sBaseUrl = "";

    private EasyHttp() {
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static PostRequest post(String url) {
        return new PostRequest(sBaseUrl + url);
    }
}
