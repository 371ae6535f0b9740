/*
 * Static Bitmap helpers: decode a file, report memory size, scale down by integer factors, and
 * save to a path. save resolves a relative name into the picture directory from FileUtils, adds
 * the format's extension, creates missing parent folders and reports success as a boolean.
 */
package com.lanranex.lansu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private ImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Bitmap getBitmap(String filePath) {
        if (filePath == null) return null;
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 图片占用的字节数, null 为 0.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // getByteCount is the memory the pixels take, not the size of any file.
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    /**
     * 按比例缩小: 宽缩小 scaleWidth 倍, 高缩小 scaleHeight 倍.
     */
    public static Bitmap compressByScale(Bitmap src, int scaleWidth, int scaleHeight) {
        if (src == null) return null;
        // Divisors below 1 count as 1 and each side keeps at least 1 pixel: 100x50 with scales 3
        // and 0 gives 33x50.
        int w = Math.max(1, src.getWidth() / Math.max(1, scaleWidth));
        int h = Math.max(1, src.getHeight() / Math.max(1, scaleHeight));
        // true turns on filtering, for smoother downscaling.
        return Bitmap.createScaledBitmap(src, w, h, true);
    }

    /**
     * 保存图片. 不是绝对路径时当作文件名, 存到 FileUtils 的图片目录下并加上格式的后缀.
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || filePath == null) return false;
        File file = new File(filePath);
        if (!file.isAbsolute()) {
            // Example: "avatar" with PNG becomes the picture directory plus avatar.png; an
            // absolute path is used exactly as given, with no extension added.
            file = new File(FileUtils.getPictureDir(), filePath + "." + format.name().toLowerCase());
        }
        File parent = file.getParentFile();
        // Fails early when a missing parent directory cannot be created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // Quality 100; the PNG format ignores quality. The boolean from compress is returned
            // as is.
            return src.compress(format, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtils.closeIO(os);
        }
    }
}
