/* Stand-in for EasyDialog (kale.ui.view.dialog): a DialogFragment made by a Builder, written for this
 * app from its callers; not the library's code. */
package kale.ui.view.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseEasyDialog extends DialogFragment {

    /** Shows the dialog under a tag made from its class name. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /**
     * Builds a dialog; subclasses create the fragment (with its arguments) in createDialog().
     */
    public abstract static class Builder<T extends Builder> {
        protected final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        protected abstract BaseEasyDialog createDialog();

        public BaseEasyDialog build() {
            return createDialog();
        }
    }
}
