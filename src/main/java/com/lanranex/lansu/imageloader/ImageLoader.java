package com.lanranex.lansu.imageloader;

/**
 * 交给 BaseImageLoaderStrategy 加载的图片请求.
 */
public class ImageLoader {
}
