/* Stand-in for Android-PickerView (com.bigkoo.pickerview): the panel the options and time pickers
 * share (a title bar with cancel and submit, or the app's own layout, above a row of wheel columns),
 * shown inside the given decor view or as a dialog, written for this app from its callers; not the
 * library's code. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final LinearLayout wheelsRow;
    protected final List<WheelView> wheels = new ArrayList<>();
    protected View submitView;
    private final LinearLayout content;
    private FrameLayout overlay;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(createTitleBar());
        }
        wheelsRow = new LinearLayout(options.context);
        wheelsRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelsRow.setGravity(Gravity.CENTER);
        wheelsRow.setPadding(0, dp(8), 0, dp(8));
        content.addView(wheelsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createTitleBar() {
        RelativeLayout bar = new RelativeLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setMinimumHeight(dp(44));

        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44));
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, lpCancel);

        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        // The title is always black in this stub, whatever title colour the builder was given; the
        // library colours the title from that option.
        title.setTextColor(0xFF000000);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);

        TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        submit.setGravity(Gravity.CENTER);
        submit.setPadding(dp(16), 0, dp(16), 0);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44));
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, lpSubmit);
        submitView = submit;
        return bar;
    }

    /** Adds a wheel column styled from the options. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setDividerColor(options.dividerColor);
        // Below API level 29 this stub leaves each column's text size and colour at the platform's
        // own, ignoring contentTextSize and textColorCenter; the library's wheels take both on
        // every API level.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    options.context.getResources().getDisplayMetrics()));
            wheel.setTextColor(options.textColorCenter);
        }
        wheelsRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    /** Shows the given texts in a column and selects a row (kept within the list). */
    protected static void fill(WheelView wheel, String[] texts, int selected) {
        wheel.setDisplayedValues(null);
        if (texts.length == 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    /**
     * This stub shows the panel at once, and dismiss removes it at once, with no slide or fade
     * animation; the library animates the panel in and out.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.decorView != null && !options.isDialog) {
            if (overlay == null) {
                overlay = new FrameLayout(options.context);
                overlay.setBackgroundColor(0x60000000);
                overlay.setOnClickListener(v -> {
                    if (options.outSideCancelable) {
                        dismiss();
                    }
                });
                overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            options.decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(content);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                }
            }
            dialog.show();
        }
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private boolean isShowing() {
        return (overlay != null && overlay.getParent() != null) || (dialog != null && dialog.isShowing());
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, options.context.getResources().getDisplayMetrics());
    }
}
