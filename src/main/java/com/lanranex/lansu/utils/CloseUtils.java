/*
 * Static helper that closes any number of Closeables, skipping nulls and logging an IOException
 * instead of throwing it.
 */
package com.lanranex.lansu.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    private CloseUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 关闭 IO, null 跳过.
     */
    public static void closeIO(Closeable... closeables) {
        // The array itself is null when a caller passes an explicit null instead of arguments.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // Each one is closed in its own try, so a failure on one does not stop the
                    // rest.
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
