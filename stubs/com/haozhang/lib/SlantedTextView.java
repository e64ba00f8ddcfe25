/* Stand-in for SlantedTextView (com.haozhang.lib): a corner ribbon, a coloured band across the top
 * right corner with text along it, written for this app from its callers; not the library's code. */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFF8C1A);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float side = Math.min(w, h);
        float bandWidth = side / 3f;
        // 右上角的斜带
        band.reset();
        // Only the top-right band is drawn in this stub, while the library's SlantedTextView also
        // offers other corner and triangle modes chosen through its mode setting.
        band.moveTo(w - side, 0);
        band.lineTo(w - side + bandWidth, 0);
        band.lineTo(w, side - bandWidth);
        band.lineTo(w, side);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        float cx = w - side / 2f + bandWidth / 4f, cy = side / 2f - bandWidth / 4f;
        canvas.rotate(45, cx, cy);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restore();
    }
}
