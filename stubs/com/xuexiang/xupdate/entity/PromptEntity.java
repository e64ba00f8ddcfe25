/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.entity;

import android.graphics.drawable.Drawable;

/**
 * 更新提示框的样式：主题色、按钮文字颜色、顶部图片
 */
public class PromptEntity {

    private int themeColor;
    private int buttonTextColor;
    private Drawable topDrawable;

    public int getThemeColor() {
        return themeColor;
    }

    public PromptEntity setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public PromptEntity setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        return this;
    }

    public Drawable getTopDrawable() {
        return topDrawable;
    }

    public PromptEntity setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
        return this;
    }
}
