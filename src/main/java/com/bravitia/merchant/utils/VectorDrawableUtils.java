/*
 * Loads a drawable resource and tints its own mutable copy with a color resource, returning null
 * when the resource cannot be loaded.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 取一个 drawable 并着色
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int colorFilter) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        // colorFilter is read as a color resource id, not as a packed color value.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorFilter));
        return drawable;
    }
}
