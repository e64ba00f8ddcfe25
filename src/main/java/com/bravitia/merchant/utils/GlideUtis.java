/*
 * Singleton wrapper that loads a URL into an ImageView with Glide. One resource is shown while the
 * image is loading and also when loading fails.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片，带占位图和出错图
 */
public class GlideUtis {

    private static volatile GlideUtis instance;

    private GlideUtis() {
    }

    public static GlideUtis getInstance() {
        // This is double-checked locking on a volatile field. Only the first callers take the
        // lock, and they all get the same instance.
        if (instance == null) {
            synchronized (GlideUtis.class) {
                if (instance == null) {
                    instance = new GlideUtis();
                }
            }
        }
        return instance;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int defaultRes) {
        if (context == null || imageView == null) {
            return;
        }
        // defaultRes serves as both placeholder and error image, so a failed load leaves the
        // placeholder in place.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
