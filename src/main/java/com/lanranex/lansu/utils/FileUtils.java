/*
 * Static helpers that pick the directory for saved pictures, falling back from the app's external
 * pictures directory to its internal files directory, and write a Bitmap there as a JPEG file.
 */
package com.lanranex.lansu.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lanranex.lansu.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 存放压缩后图片的目录: 应用的外部图片目录, 不可用时用内部 files 目录.
     */
    public static File getPictureDir() {
        // getExternalFilesDir can return null when external storage is not available, which
        // triggers the fallback below.
        File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = App.getContext().getFilesDir();
        }
        // The result of mkdirs is ignored; a failure shows up later when a file is opened in the
        // directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把图片以 JPEG 存为 图片目录/picName.jpg
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        if (bm == null) return;
        // An existing file with the same name is overwritten.
        File f = new File(getPictureDir(), picName + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after both success and failure, so the stream is closed in every case.
            CloseUtils.closeIO(out);
        }
    }
}
