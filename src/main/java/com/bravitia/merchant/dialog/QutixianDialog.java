/*
 * Asks for a payment password in a bottom sheet that shows an amount, and reports the result
 * through one string callback. The callback receives one of two fixed messages, for the
 * set-password link or for cancel, or the trimmed password on confirm. The listener therefore
 * tells these cases apart by comparing text. setData and setListener must run before show, because
 * onCreate reads the flag and the amount.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.router.Yuertishi;

public class QutixianDialog extends Dialog {
    private Context context;
    private TextView tvCancel;
    private TextView tv_tixianjiner;
    private RelativeLayout re_queding;
    private TextView tv_forget;
    private EditText bind_password;
    private RelativeLayout rela;
    /**
     * When true, the set-password link is hidden. When false, it is shown.
     */
    private boolean isSetPassword;
    private String tixianjiner;

    public QutixianDialog setListener(OnYuermimaClickListener listener) {
        this.listener = listener;
        return this;
    }

    private OnYuermimaClickListener listener;

    public interface OnYuermimaClickListener {
        void OnYuermima(String yuermima);
    }

    public QutixianDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public QutixianDialog setData(boolean IsSetPassword,String mtixianjiner) {
        this.isSetPassword = IsSetPassword;
        this.tixianjiner = mtixianjiner;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qutixian_dialog_layout);

        tvCancel = findViewById(R.id.tv_cancel);
        tv_tixianjiner = findViewById(R.id.tv_tixianjiner);
        re_queding = findViewById(R.id.re_queding);
        tv_forget = findViewById(R.id.tv_forget);
        bind_password = findViewById(R.id.bind_password);
        // The amount string is shown as given after a currency sign, with no formatting.
        tv_tixianjiner.setText("¥ "+tixianjiner);


        if(isSetPassword){
            tv_forget.setVisibility(View.GONE);
        }else{
            tv_forget.setVisibility(View.VISIBLE);
        }
        // Sends a fixed message rather than a password, then closes.
        tv_forget.setOnClickListener(v -> {
                    listener.OnYuermima("设置支付密码");
                    dismiss();
                }
        );
        tvCancel.setOnClickListener(v -> {
                    listener.OnYuermima("用户取消支付");
                    dismiss();
                }
        );
        re_queding.setOnClickListener(v -> {
            // Whitespace-only input counts as empty: a prompt is sent through the router and the
            // dialog stays open. Input of "  123 " is reported as "123".
            if(!StringUtils.isEmpty(bind_password.getText().toString().trim())){
                listener.OnYuermima(bind_password.getText().toString().trim());
                dismiss();
            }else{
                Router.instance().getReceiver(Yuertishi.class).yuertishi("支付密码不能为空");
            }


        });
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the window exists: full width, bottom gravity, and the
        // dialog closes on an outside touch.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }


}
