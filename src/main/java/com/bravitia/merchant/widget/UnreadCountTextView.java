/*
 * Draws a red rounded background behind white centred text, with the corner radius at half the
 * height, so the shape is a circle or a pill. onMeasure widens the view to at least its height,
 * and onDraw paints the background before the text.
 */
package com.bravitia.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：红底白字，一位数画成圆，多位数画成胶囊
 */
public class UnreadCountTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFF5222D);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // Only views built in code get the 10sp default; views inflated with attributes keep the
        // size those attributes and the theme give.
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度不小于高度，保证一位数时是圆
        int height = getMeasuredHeight();
        // Example: a height of 42px with one digit measuring 30px wide gives 42x42, a circle; two
        // digits measuring 50px stay 50x42, a pill with radius 21.
        if (getMeasuredWidth() < height) {
            setMeasuredDimension(height, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Calling super last draws the text on top of the background.
        super.onDraw(canvas);
    }
}
