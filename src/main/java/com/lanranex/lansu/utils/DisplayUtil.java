/*
 * Static helpers that convert dp and sp to pixels with the display metrics, read the screen width
 * and ask the framework whether a navigation bar is configured.
 */
package com.lanranex.lansu.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    private DisplayUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Same rounding, but scaledDensity also carries the user's font scale.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 系统是否显示底部虚拟导航栏 (framework 的 config_showNavigationBar).
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and then the result is
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }
}
