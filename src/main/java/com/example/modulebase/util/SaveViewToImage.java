/*
 * Returns the absolute path of the shared Pictures directory. The tests expect downloads under its
 * bantang/image subfolder.
 */
package com.example.modulebase.util;

import android.content.Context;
import android.os.Environment;

/**
 * 图片保存的共享目录。
 */
public class SaveViewToImage {

    public static String getDir(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
