/* Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the picked row of each column when the options picker is confirmed, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
