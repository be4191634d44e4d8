/*
 * Sets the HTTP library's global base address from a string resource once, when the process
 * starts, so the relative request paths used elsewhere resolve against it.
 */
package com.example.galleryapp;

import android.app.Application;

import com.zhouyou.http.EasyHttp;

/**
 * 应用入口：设置接口地址（res/values/strings.xml 的 base_url）。
 */
public class GalleryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        EasyHttp.setBaseUrl(getString(R.string.base_url));
    }
}
