package com.lanranex.lansu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图的共享状态: drr 为选中图片的路径, bmp 为已解码的图片, max 为已解码的个数.
 */
public class Bimp {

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
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int i = 0;
        while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
            i++;
        }
        options.inSampleSize = 1 << i;
        options.inJustDecodeBounds = false;
        in = new BufferedInputStream(new FileInputStream(path));
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
