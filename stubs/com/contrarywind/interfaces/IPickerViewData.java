/* Stand-in for Android-PickerView (com.contrarywind): an item that gives the text a picker column
 * shows for it, written for this app from its callers; not the library's code. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
