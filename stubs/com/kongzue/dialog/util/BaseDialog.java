/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog): only the ALIGN choice the
 * app passes to CustomDialog, written for this app; not the library's code. */
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    /**
     * Where a custom dialog sits: DEFAULT centres it, BOTTOM docks it to the bottom edge.
     */
    public enum ALIGN {
        DEFAULT, BOTTOM
    }
}
