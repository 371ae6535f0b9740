/*
 * Shows toasts from any thread: the caller's looper is compared with the main looper, and calls
 * from other threads are posted to a main-thread handler; showShort uses the context from App.
 */
package com.lanranex.lansu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanranex.lansu.app.App;

/**
 * 吐司提示. 不在主线程调用时转到主线程显示.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShort(String msg) {
        show(App.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // The toast is built inside the posted task, so it is created on the main thread as
            // well as shown there.
            sHandler.post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
