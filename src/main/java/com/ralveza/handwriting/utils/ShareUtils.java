package com.ralveza.handwriting.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders on disk.
 */
public class ShareUtils {

    public static String getDbDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "db";
    }
}
