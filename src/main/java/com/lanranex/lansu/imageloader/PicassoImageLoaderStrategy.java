/*
 * Strategy implementation whose loadImage has an empty body, so a call loads nothing.
 */
package com.lanranex.lansu.imageloader;

import android.content.Context;

public class PicassoImageLoaderStrategy implements BaseImageLoaderStrategy {
    @Override
    public void loadImage(Context ctx, ImageLoader img) {
    }
}
