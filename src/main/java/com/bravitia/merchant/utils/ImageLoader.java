/*
 * Loads network images into ImageViews with Glide. The request is tied to the view's own context.
 */
package com.bravitia.merchant.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 按地址把网络图片加载到 ImageView
 */
public class ImageLoader {

    /**
     * 头像、二维码等：居中裁剪
     */
    public static void userIcon(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // For a null URL, Glide clears the view instead of loading anything.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * 普通图片：按原比例
     */
    public static void image(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // No transformation is applied, so the image keeps its aspect ratio within the view's
        // scale type.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
