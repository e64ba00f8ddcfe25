/* Stand-in for Android-PickerView (com.bigkoo.pickerview): called whenever a column of the options picker turns to another row, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
