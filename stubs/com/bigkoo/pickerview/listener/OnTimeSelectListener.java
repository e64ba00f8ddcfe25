/* Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the picked date when the time picker is confirmed, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
