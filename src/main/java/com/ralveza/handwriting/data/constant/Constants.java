/*
 * Shared constants: the runtime permissions to request, and the numeric codes for file save types
 * and history model selection.
 */
package com.ralveza.handwriting.data.constant;

import android.Manifest;

public class Constants {

    /**
     * 需要申请的权限
     */
    public static final String[] MANIFEST_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Local saves use 1 and history saves use 2; no other save type is defined here.
     */
    public static final int FILE_SAVE_TYPE_HISTORY = 2;

    public static final int FILE_SAVE_TYPE_LOCAL = 1;

    /**
     * These two codes differ only in the last digit (1000001 and 1000002), so they must be
     * compared exactly.
     */
    public static final int Select_History_Model_Type = 1000002;

    public static final int Home_Select_History_Model_Type = 1000001;
}
