/*
 * Contract for a strategy that loads the image an ImageLoader describes, given a Context.
 */
package com.lanranex.lansu.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy {
    void loadImage(Context ctx, ImageLoader img);
}
