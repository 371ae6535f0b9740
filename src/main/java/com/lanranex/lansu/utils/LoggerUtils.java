/*
 * Static logging helpers that write info and error messages to Android Log under one fixed tag.
 */
package com.lanranex.lansu.utils;

import android.util.Log;

/**
 * 日志输出, 统一用 "Infoss" 作标签.
 */
public class LoggerUtils {

    private static final String TAG = "Infoss";

    private LoggerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void i(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null to Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
