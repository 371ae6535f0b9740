/*
 * Static helpers that load images through Glide, tied to the given Context's lifecycle. load
 * passes any source Glide accepts straight to an ImageView. The other two load a resource id, use
 * the login logo as both placeholder and error image, and turn animation off.
 */
package com.lanranex.lansu.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanranex.lansu.R;

public class LoaderManager {

    public static void load(ImageView imageView, Object path, Context context) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadResIdToImageView(ImageView imageView, int path, Context context) {
        Glide
                .with(context)
                .load(path)
                .placeholder(R.mipmap.login_logo)
                .error(R.mipmap.login_logo)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadResIdToBackground(final View v, int path, Context context, int width, int height) {
        // Glide decodes at width by height for this target. The drawable goes to the view's
        // background rather than an image source, and it is skipped if the view reference is null.
        SimpleTarget mSimpleTarget = new SimpleTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                if (v != null) {
                    v.setBackground(resource);
                }
            }
        };

        Glide
                .with(context)
                .load(path)
                .placeholder(R.mipmap.login_logo)
                .error(R.mipmap.login_logo)
                .dontAnimate()
                .into(mSimpleTarget);
    }
}
