/*
 * Shows the loading layout in a dialog styled by dialogOfLoading, and clears the window background
 * so only the layout's own drawing is visible.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import quaralix.esaisj.basic_ui.R;

/**
 * <pre>
 *     desc   : 加载进度弹窗
 * </pre>
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context) {
        super(context, R.style.dialogOfLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.basic_ui_dialog_loading);
        Window window = getWindow();
        // requireNonNull makes a dialog without a window fail here, not at a later window call.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
    }
}
