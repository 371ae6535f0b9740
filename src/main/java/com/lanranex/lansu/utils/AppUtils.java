/*
 * Static helpers for the package name, drawable lookup and a cache of the bottom tab icons.
 * initMainIcons loads each unselected/selected pair from TAB_ICON_RES into a SparseArray keyed by
 * tab index, and getTabIcon builds that cache on first use and afterwards returns the same shared
 * array.
 */
package com.lanranex.lansu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;

public class AppUtils {

    /**
     * 底部五个 tab 的图标, 键: 0 数据, 1 设备, 2 商城, 3 发现, 4 我的; 值: [0] 未选中, [1] 选中.
     */
    private static final int[][] TAB_ICON_RES = {
            {R.mipmap.menu_shuju_nor, R.mipmap.menu_shuju_sel},
            {R.mipmap.menu_shebei_nor, R.mipmap.menu_shebei_sel},
            {R.mipmap.menu_logo_nor, R.mipmap.menu_logo_sel},
            {R.mipmap.menu_faxian_nor, R.mipmap.menu_faxian_sel},
            {R.mipmap.menu_wode_nor, R.mipmap.menu_wode_sel}};

    /**
     * Assigned as a whole at the end of initMainIcons, only after every drawable has loaded, so
     * readers never see a half-filled array.
     */
    private static SparseArray<Drawable[]> mTabIcons;

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static Drawable getDrawable(int resId) {
        // Resolves against the context held by App rather than a caller's context.
        return ContextCompat.getDrawable(App.getContext(), resId);
    }

    /**
     * 启动时预先加载 tab 图标
     */
    public static void initMainIcons(Context context) {
        SparseArray<Drawable[]> icons = new SparseArray<>(TAB_ICON_RES.length);
        // Keys follow the table order 0 to 4, e.g. getTabIcon(ctx).get(4)[1] is the selected icon
        // of the last tab.
        for (int i = 0; i < TAB_ICON_RES.length; i++) {
            icons.put(i, new Drawable[]{
                    ContextCompat.getDrawable(context, TAB_ICON_RES[i][0]),
                    ContextCompat.getDrawable(context, TAB_ICON_RES[i][1])});
        }
        mTabIcons = icons;
    }

    public static SparseArray<Drawable[]> getTabIcon(Context context) {
        // The context is only used on the first call; later calls return the cache whatever
        // context they pass.
        if (mTabIcons == null) {
            initMainIcons(context);
        }
        return mTabIcons;
    }
}
