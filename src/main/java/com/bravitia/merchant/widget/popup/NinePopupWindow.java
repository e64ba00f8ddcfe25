/*
 * Wraps a PopupWindow that is sized to its content, takes focus and closes on outside touches. The
 * bubble direction is only a stored flag here, set by setBubbleDown and read through isBubbleDown.
 */
package com.bravitia.merchant.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 气泡菜单弹窗：内容由 setBubbleView 给出，点外部关闭
 */
public class NinePopupWindow extends PopupWindow {

    private final Context context;
    private boolean bubbleDown;

    public NinePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent drawable gives the window no visible background of its own, so only
        // the bubble view is seen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setBubbleView(View view) {
        setContentView(view);
    }

    /**
     * 气泡的箭头朝下（菜单显示在锚点上方）
     */
    public void setBubbleDown() {
        bubbleDown = true;
    }

    public boolean isBubbleDown() {
        return bubbleDown;
    }
}
