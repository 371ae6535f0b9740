/*
 * Static check of whether external storage is mounted.
 */
package com.lanranex.lansu.utils;

import android.os.Environment;

public class SDCardUtils {

    private SDCardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 外部存储是否已挂载可用
     */
    public static boolean isSDCardEnable() {
        // A read-only mount reports a different state, so it gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
