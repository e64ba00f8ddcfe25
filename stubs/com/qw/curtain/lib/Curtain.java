/* Stand-in for Curtain (com.qw.curtain.lib): a full-screen guide layer that dims the screen except
 * around the highlighted view and shows a layout of the app on top, written for this app from its
 * callers; not the library's code. */
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Curtain {

    public interface OnViewInTopClickListener {
        void onClick(View view, IGuide guide);
    }

    private final FragmentActivity activity;
    private final List<View> hollows = new ArrayList<>();
    private final SparseArray<OnViewInTopClickListener> topViewClickListeners = new SparseArray<>();
    private int topLayoutRes;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    /** A view left bright under the dimmed layer. */
    public Curtain with(View view) {
        hollows.add(view);
        return this;
    }

    /** The app's layout drawn over the dimmed screen. */
    public Curtain setTopView(int layoutRes) {
        this.topLayoutRes = layoutRes;
        return this;
    }

    public Curtain addOnTopViewClickListener(int viewId, OnViewInTopClickListener listener) {
        topViewClickListeners.put(viewId, listener);
        return this;
    }

    /**
     * A finishing activity gets no guide. Otherwise the guide is a translucent full-screen Dialog
     * that the back key cancels, and IGuide.dismissGuide closes it. Listener ids not found in the
     * top layout are skipped silently.
     */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        IGuide guide = dialog::dismiss;
        FrameLayout root = new FrameLayout(activity);
        root.addView(new HollowView(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (topLayoutRes != 0) {
            View top = LayoutInflater.from(activity).inflate(topLayoutRes, root, false);
            root.addView(top);
            for (int i = 0; i < topViewClickListeners.size(); i++) {
                final OnViewInTopClickListener listener = topViewClickListeners.valueAt(i);
                View target = top.findViewById(topViewClickListeners.keyAt(i));
                if (target != null) {
                    target.setOnClickListener(v -> listener.onClick(v, guide));
                }
            }
        }
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /** Dims everything but rounded holes over the highlighted views. */
    private class HollowView extends View {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] self = new int[2];

        HollowView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xAA000000);
            getLocationOnScreen(self);
            float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            // Views that are null or not yet laid out (width 0) get no hole. Each hole is the
            // view's bounds grown by 4 dp on every side with 8 dp corners, placed relative to this
            // view's own position on screen.
            for (View v : hollows) {
                if (v == null || v.getWidth() == 0) {
                    continue;
                }
                v.getLocationOnScreen(location);
                float left = location[0] - self[0] - pad, top = location[1] - self[1] - pad;
                canvas.drawRoundRect(new RectF(left, top, left + v.getWidth() + 2 * pad, top + v.getHeight() + 2 * pad),
                        pad * 2, pad * 2, clearPaint);
            }
        }
    }
}
