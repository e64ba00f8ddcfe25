/* Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings the builders collect and the
 * picker views read, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean isDialog;
    public boolean outSideCancelable = true;

    public String titleText = "";
    public int titleBgColor = 0xFFF5F5F5;
    public int titleSize = 18;
    public int subCalSize = 17;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int contentTextSize = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColor = Color.WHITE;

    public int option1, option2, option3;
    public boolean restoreItem;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    /**
     * This stub's constructor only stores the context, so layoutRes stays 0 until setLayoutRes is
     * called. The library's constructor instead takes a build type and picks its own options or
     * time layout.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
