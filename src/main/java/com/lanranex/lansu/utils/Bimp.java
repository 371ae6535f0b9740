/*
 * Shares image-picker state between screens through static fields, and decodes files scaled down
 * by a power of two. decode first reads only the bounds, picks the smallest shift that brings both
 * sides to size or below, then decodes with that sample size. revitionImageSize fixes size at 1000
 * and turns a failed decode into an IOException.
 */
package com.lanranex.lansu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图的共享状态: drr 为选中图片的路径, bmp 为已解码的图片, max 为已解码的个数.
 */
public class Bimp {

    /**
     * volatile so a value written on one thread is seen by readers on others; bmp.clear resets it.
     */
    public static volatile int max = 0;

    /** 清空 (选图界面退出时) 后 max 归零, 下一个界面从头解码. */
    public static List<Bitmap> bmp = new ArrayList<Bitmap>() {
        @Override
        public void clear() {
            super.clear();
            max = 0;
        }
    };

    public static List<String> drr = new ArrayList<>();

    /**
     * 按 2 的幂缩小解码, 直到长宽都不超过 1000 像素.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        Bitmap bitmap = decode(path, 1000);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }

    /**
     * 按 2 的幂缩小解码, 直到长宽都不超过 size 像素; 读不出时为 null.
     */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int i = 0;
        // Example with size 1000 and a 4000x3000 image: shift 0 gives 4000, shift 1 gives 2000,
        // shift 2 gives 1000 and 750, so the loop stops at i = 2 and inSampleSize is 4, about
        // 1000x750.
        while ((options.outWidth >> i) > size || (options.outHeight >> i) > size) {
            i++;
        }
        options.inSampleSize = 1 << i;
        options.inJustDecodeBounds = false;
        // The second pass does the real decode; it yields null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
