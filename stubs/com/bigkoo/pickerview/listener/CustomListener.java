/* Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the app's own layout given to setLayoutRes once it is inflated, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
