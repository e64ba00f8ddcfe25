/* Stand-in for Spannable (com.drake.spannable): an image span that sits centred on the text line (or
 * on the baseline), with an optional size and side margins, written for this app and for the calls
 * spannablex 1.0.4 makes; not the library's code. */
package com.drake.spannable.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public enum Align {
        CENTER, BASELINE
    }

    private Align align = Align.CENTER;
    private int drawableWidth, drawableHeight;
    private int marginLeft, marginRight;
    private Drawable cached;

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenterImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenterImageSpan setAlign(Align align) {
        this.align = align;
        return this;
    }

    /** Size of the image in px; a size of 0 or less keeps the image's own (or scales with the other side). */
    public CenterImageSpan setDrawableSize(int width, int height) {
        this.drawableWidth = width;
        this.drawableHeight = height;
        cached = null;
        return this;
    }

    public CenterImageSpan setMarginHorizontal(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        if (cached == null) {
            cached = super.getDrawable();
            if (cached != null) {
                cached.setBounds(SpanSizes.bounds(cached, drawableWidth, drawableHeight));
            }
        }
        return cached;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect r = d == null ? new Rect() : d.getBounds();
        SpanSizes.fontMetrics(paint, fm, r.height(), align == Align.CENTER);
        return r.width() + marginLeft + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        canvas.save();
        canvas.translate(x + marginLeft, SpanSizes.drawTop(paint, y, d.getBounds().height(), align == Align.CENTER));
        d.draw(canvas);
        canvas.restore();
    }
}
