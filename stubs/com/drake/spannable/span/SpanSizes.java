/* Stand-in for Spannable (com.drake.spannable): size and placement sums the image spans share,
 * written for this app; not the library's code. */
package com.drake.spannable.span;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class SpanSizes {
    private SpanSizes() {
    }

    static Rect bounds(Drawable d, int width, int height) {
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            return new Rect(0, 0, width, height);
        }
        if (width > 0) {
            return new Rect(0, 0, width, w > 0 && h > 0 ? width * h / w : width);
        }
        if (height > 0) {
            return new Rect(0, 0, w > 0 && h > 0 ? height * w / h : height, height);
        }
        return new Rect(0, 0, Math.max(w, 0), Math.max(h, 0));
    }

    /** Widens the line's metrics so an image of this height fits. */
    static void fontMetrics(Paint paint, Paint.FontMetricsInt fm, int height, boolean center) {
        if (fm == null) {
            return;
        }
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        if (center) {
            int middle = (pfm.descent + pfm.ascent) / 2;
            int imageTop = middle - height / 2;
            fm.ascent = Math.min(pfm.ascent, imageTop);
            fm.descent = Math.max(pfm.descent, imageTop + height);
        } else {
            fm.ascent = Math.min(pfm.ascent, -height);
            fm.descent = pfm.descent;
        }
        fm.top = Math.min(pfm.top, fm.ascent);
        fm.bottom = Math.max(pfm.bottom, fm.descent);
    }

    /** Top of the image for a line whose baseline is at y. */
    static float drawTop(Paint paint, int y, int height, boolean center) {
        if (center) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            return y + (pfm.descent + pfm.ascent) / 2f - height / 2f;
        }
        return y - height;
    }
}
