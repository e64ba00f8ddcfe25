/* Stand-in for Toasty, written for this app; not the library's code.
 * error(..) gives a plain short Toast of the text; the caller shows it. */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
