/*
 * Animates a view's layout height between 0 and its content height over 250 ms. Expand ends at
 * WRAP_CONTENT, and collapse ends at GONE with WRAP_CONTENT restored, so the view can resize
 * normally between animations. Both need a view that already has layout params.
 */
package com.bravitia.merchant.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起动画（改变高度）
 */
public class AnimUtils {

    private static final long DURATION = 250;

    public static void expand(final View view) {
        if (view == null) {
            return;
        }
        // Measuring at the parent's exact width with unbounded height gives the height the content
        // needs at that width; without a parent view, the width is unconstrained.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0,
                view.getParent() instanceof View ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view is shown, so it does not flash at full size
        // before the first frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            if (animation.getAnimatedFraction() >= 1f) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            view.requestLayout();
        });
        animator.setDuration(DURATION);
        animator.start();
    }

    public static void collapse(final View view) {
        if (view == null) {
            return;
        }
        // Starts from the last measured height, so the view should already be laid out; the final
        // frame hides the view instead of setting the height to 0.
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(animation -> {
            if (animation.getAnimatedFraction() >= 1f) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.setDuration(DURATION);
        animator.start();
    }
}
