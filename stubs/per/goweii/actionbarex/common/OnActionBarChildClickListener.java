/* Stand-in for ActionBarEx (per.goweii.actionbarex): the click callback of a title bar's child view,
 * written for this app from its callers; not the library's code. */
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}
