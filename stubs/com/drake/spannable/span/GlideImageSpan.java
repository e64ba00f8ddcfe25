/* Stand-in for Spannable (com.drake.spannable): an image span whose picture Glide loads (a URL, file,
 * resource id...) into the TextView once it is ready; GIFs play the given number of loops. Written
 * for this app and for the calls spannablex 1.0.4 makes; not the library's code. */
package com.drake.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Reports the size set by setDrawableSize (or zero) and draws nothing until Glide delivers the
 * picture. The first getSize starts the load, so setters called after that no longer change the
 * requested size or options. When the picture is ready, it gets its bounds, the GIF loop count and
 * a callback that redraws and schedules frames through the TextView. Setting the TextView's text
 * again then lays the line out at the new size, and a cleared load removes the picture.
 */
public class GlideImageSpan extends ReplacementSpan {

    public enum Align {
        CENTER, BASELINE
    }

    private final TextView view;
    private final Object url;
    private Align align = Align.CENTER;
    private int drawableWidth, drawableHeight;
    private int marginLeft, marginRight;
    private int loopCount = GifDrawable.LOOP_FOREVER;
    private RequestOptions requestOption;
    private Drawable drawable;
    private boolean requested;

    public GlideImageSpan(TextView view, Object url) {
        this.view = view;
        this.url = url;
    }

    public GlideImageSpan setAlign(Align align) {
        this.align = align;
        return this;
    }

    public GlideImageSpan setDrawableSize(int width, int height) {
        this.drawableWidth = width;
        this.drawableHeight = height;
        return this;
    }

    public GlideImageSpan setMarginHorizontal(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    /** How often a GIF plays; GifDrawable.LOOP_FOREVER (the default) for no end. */
    public GlideImageSpan setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        return this;
    }

    public GlideImageSpan setRequestOption(RequestOptions requestOption) {
        this.requestOption = requestOption;
        return this;
    }

    /** Starts the load the first time the span is measured, after the setters have run. */
    private void request() {
        if (requested) {
            return;
        }
        requested = true;
        int w = drawableWidth > 0 ? drawableWidth : CustomTarget.SIZE_ORIGINAL;
        int h = drawableHeight > 0 ? drawableHeight : CustomTarget.SIZE_ORIGINAL;
        com.bumptech.glide.RequestBuilder<Drawable> builder = Glide.with(view.getContext()).load(url);
        if (requestOption != null) {
            builder = builder.apply(requestOption);
        }
        builder.into(new CustomTarget<Drawable>(w, h) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(SpanSizes.bounds(resource, drawableWidth, drawableHeight));
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(loopCount);
                }
                resource.setCallback(new Drawable.Callback() {
                    @Override
                    public void invalidateDrawable(@NonNull Drawable who) {
                        view.invalidate();
                    }

                    @Override
                    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                        view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
                    }

                    @Override
                    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                        view.removeCallbacks(what);
                    }
                });
                drawable = resource;
                if (resource instanceof Animatable) {
                    ((Animatable) resource).start();
                }
                // 图片尺寸变化后重新排版
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                drawable = null;
            }
        });
    }

    private Rect bounds() {
        if (drawable != null) {
            return drawable.getBounds();
        }
        return new Rect(0, 0, Math.max(drawableWidth, 0), Math.max(drawableHeight, 0));
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        request();
        Rect r = bounds();
        SpanSizes.fontMetrics(paint, fm, r.height(), align == Align.CENTER);
        return r.width() + marginLeft + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.translate(x + marginLeft, SpanSizes.drawTop(paint, y, drawable.getBounds().height(), align == Align.CENTER));
        drawable.draw(canvas);
        canvas.restore();
    }
}
