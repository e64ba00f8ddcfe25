/*
 * Folds long text to a line limit and appends a clickable action that toggles between the folded
 * and the full text. setCloseText stores the text and calls render, which measures it with a
 * StaticLayout at the available width. Clicking the action flips expanded and renders again from
 * the stored text. The collapsed limit comes from setMaxLines, while render applies its limits
 * through super.setMaxLines, so the stored limit is not overwritten by the unlimited value used
 * when expanded.
 */
package com.bravitia.merchant.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：超过最大行数时收起并在末尾显示"展开"，点开后显示全文和"收起"
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";

    /**
     * Field initializers run after the superclass constructor, so a limit that setMaxLines stored
     * during that constructor is kept; otherwise the limit is 2.
     */
    private int maxLinesClosed = this.maxLinesClosed > 0 ? this.maxLinesClosed : 2;
    private int initWidth;
    private CharSequence originText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLinesClosed = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * 文字可用的宽度（像素），用来计算是否超出行数
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * 设置文字，默认收起
     */
    public void setCloseText(CharSequence text) {
        originText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the view width is 0, so the text is shown unfolded unless initWidth was
        // called before setCloseText.
        if (width <= 0) {
            setText(originText);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout full = build(originText, paint, width);
        // Text that already fits needs no action, so it is shown whole with no line limit.
        if (full.getLineCount() <= maxLinesClosed) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originText);
            return;
        }
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // colour hides the tap highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            SpannableStringBuilder builder = new SpannableStringBuilder(originText);
            appendAction(builder, CLOSE);
            setText(builder);
            return;
        }
        // 收起：截到第 maxLines 行，末尾留出 "...展开" 的位置
        int end = full.getLineEnd(maxLinesClosed - 1);
        CharSequence cut = originText.subSequence(0, end);
        SpannableStringBuilder builder;
        do {
            builder = new SpannableStringBuilder(cut).append(ELLIPSIS);
            appendAction(builder, EXPAND);
            if (build(builder, paint, width).getLineCount() <= maxLinesClosed || cut.length() == 0) {
                break;
            }
            cut = cut.subSequence(0, cut.length() - 1);
        } while (true);
        super.setMaxLines(maxLinesClosed);
        setText(builder);
    }

    private void appendAction(SpannableStringBuilder builder, String action) {
        int start = builder.length();
        builder.append(action);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF1677FF);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the view's own line spacing and font padding, so the measured line counts match the
     * lines the view displays.
     */
    @SuppressWarnings("deprecation")
    private StaticLayout build(CharSequence text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
