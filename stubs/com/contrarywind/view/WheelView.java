/* Stand-in for Android-PickerView (com.contrarywind): one scrolling column of a picker, written for
 * this app from its callers; not the library's code. It is the platform NumberPicker, which also
 * draws its selection lines in a chosen colour. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    /** Draws the two lines around the selected row in this colour instead of the platform's. */
    public void setDividerColor(int color) {
        dividerColor = color;
        if (Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(0);
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (dividerColor != 0) {
            dividerPaint.setColor(dividerColor);
            float top = getHeight() / 3f, bottom = getHeight() * 2 / 3f;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
    }
}
