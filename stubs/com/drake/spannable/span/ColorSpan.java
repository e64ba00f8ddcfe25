/* Stand-in for Spannable (com.drake.spannable): a text colour span, written for this app from its
 * callers; not the library's code. */
package com.drake.spannable.span;

import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {
    public ColorSpan(int color) {
        super(color);
    }
}
