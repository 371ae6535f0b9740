package com.lanranex.lansu.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载: path 可为资源 id 或图片地址, 交给 LoaderManager (Glide).
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        LoaderManager.load(imageView, path, context);
    }
}
