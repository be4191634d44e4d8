/*
 * Wraps the given path in a file Uri and broadcasts a media-scanner scan request for it. Whether
 * the file exists is not checked here.
 */
package com.example.modulebase.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 通知系统相册有新图片。
 */
public class SaveImageUt {

    public static void updataImage(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
