/* Stand-in for Spannable (com.drake.spannable): shows its text as a gap of a given width, filled with
 * a colour (0: none), written for this app and for the calls spannablex 1.0.4 makes; not the
 * library's code. */
package com.drake.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class MarginSpan extends ReplacementSpan {
    private final int width;
    private final int color;

    public MarginSpan(int width, int color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (color != 0) {
            int old = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + width, bottom, paint);
            paint.setColor(old);
            paint.setStyle(oldStyle);
        }
    }
}
