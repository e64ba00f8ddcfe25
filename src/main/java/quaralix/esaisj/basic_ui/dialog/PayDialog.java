/*
 * Bottom-sheet payment picker that lets the user choose among WeChat, Alipay, balance and UnionPay
 * rows, and reports the result as an int code through OnPayClickListener. Callers configure it
 * with the have* options and setData before the first show(), because onCreate reads them to hide
 * rows, preselect a method and fill the amount texts. Each row click checks its own radio button,
 * unchecks the other three and mirrors the choice in payType. The pay button, the cancel button
 * and a back-press cancel report codes to the listener. When built from a LifecycleOwner, every
 * resume asks OnClickYuEListener to refresh the balance until dismiss() unregisters the observer.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import quaralix.esaisj.basic_ui.R;
import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * Implements OnClickListener so that a single onClick handles every clickable view registered in
 * onCreate.
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    /**
     * Codes passed to onPayClick. QUXIAO is sent on cancel and YUER_PAY from the recharge link.
     * The pay button sends 999 instead of any of these when neither Alipay, balance nor UnionPay
     * is checked.
     */
    public static final int WX_PAY = 0;
    public static final int ALI_PAY = 1;
    public static final int BALANCE_PAY = 2;
    public static final int YUER_PAY = 3;
    public static final int QUXIAO = 4;
    public static final int UNION_PAY = 5;
    private AppCompatImageView tvCancel;
    private TextView tvPayMoney;
    private TextView tvYuerchongzhi;
    private RadioButton rbWxPay;
    private RadioButton rbAliPay;

    public Boolean isAutoPay = false;

    private ImageView ivBalanceIcon;
    private TextView tvBalancePayContext;
    private TextView tvBalance;
    private RadioButton rbBalancePay;
    private RelativeLayout rlBalancePay;
    private Button btnPay;
    private RelativeLayout rlWxPay;
    private RelativeLayout rlAliPay;
    private RelativeLayout rl_union_pay;
    private RadioButton rlUnionPay;
    /**
     * Starts at WX_PAY. onCreate changes it to UNION_PAY when the UnionPay row is offered, and
     * setDefaultPayType may change it to BALANCE_PAY.
     */
    private int payType = WX_PAY;
    private OnPayClickListener listener;
    /**
     * Read in onCreate to hide rows and in show() to close the dialog when all four are false, so
     * set them before the first show().
     */
    private Boolean haveBalance = true;
    private Boolean haveAliPay = true;
    private Boolean haveWXPay = true;
    private Boolean haveUnion = true;
    private Context context;
    private double payMoney = 0.00;
    private double balance = 0.00;
    private String isYuer;
    /**
     * When true, setAutoPay changes only the texts and leaves the auto-pay row's visibility as it
     * was.
     */
    public Boolean isChildAccount = false;

    /**
     * 免密支付设置布局
     */
    private LinearLayout ll_auto_pay;
    private TextView tv_tip1;
    private TextView tv_tip2;

    /**
     * Touches views created in onCreate, so call it after the first show(). For a non-child
     * account both states make the row visible; only the prompt and link texts differ.
     */
    public void setAutoPay(Boolean isAutoPay) {
        this.isAutoPay = isAutoPay;
        if (isAutoPay) {
            if (!isChildAccount) {
                ll_auto_pay.setVisibility(View.VISIBLE);
            }
            tv_tip1.setText("您已开启免密支付。");
            tv_tip2.setText("去关闭>");
        } else {
            if (!isChildAccount) {
                ll_auto_pay.setVisibility(View.VISIBLE);
            }
            tv_tip1.setText("开启免密支付，提高支付效率。");
            tv_tip2.setText("去开启>");
        }
    }



    public interface OnPayClickListener {
        void onPayClick(int payType);
    }

    private OnClickYuEListener yueEListener;

    public interface OnClickYuEListener {
        void togetSkipPassword();

        void refreshBalance();

        void toPaySettingActivity();
    }

    /**
     * The listener is called without a null check on cancel, pay and recharge, so it must be set
     * before the dialog can be shown or tapped.
     */
    public PayDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needed before the balance row is tapped, before setBalanceClick is called and before the
     * auto-pay row is tapped; only the lifecycle observer checks it for null.
     */
    public PayDialog setYueLisener(OnClickYuEListener listener) {
        this.yueEListener = listener;
        return this;
    }

    public PayDialog haveUnion(Boolean option) {
        this.haveUnion = option;
        return this;
    }

    public PayDialog haveBalance(Boolean option) {
        this.haveBalance = option;
        return this;
    }

    public PayDialog haveAliPay(Boolean option) {
        this.haveAliPay = option;
        return this;
    }

    public PayDialog haveWXPay(Boolean option) {
        this.haveWXPay = option;
        return this;
    }

    /**
     * This helper and the two below it touch radio buttons that onCreate creates, so they only
     * work after the dialog has been shown once.
     */
    public PayDialog setAliPayDefault() {
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(true);
        rbBalancePay.setChecked(false);
        rlUnionPay.setChecked(false);
        payType = ALI_PAY;
        ll_auto_pay.setVisibility(View.GONE);
        return this;
    }

    /**
     * Does the same as tapping the balance row: selects balance and calls togetSkipPassword, which
     * needs yueEListener.
     */
    public PayDialog setBalanceClick() {
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(false);
        rbBalancePay.setChecked(true);
        rlUnionPay.setChecked(false);
        payType = BALANCE_PAY;
        yueEListener.togetSkipPassword();
        return this;
    }

    /**
     * Unchecks every option but sets payType back to WX_PAY, so a pay click right afterwards
     * reports 999 until a row is chosen.
     */
    public PayDialog resetButton() {
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(false);
        rbBalancePay.setChecked(false);
        rlUnionPay.setChecked(false);
        payType = WX_PAY;
        //隐藏设置免密布局
        ll_auto_pay.setVisibility(View.GONE);
        return this;
    }

    /**
     * Field initializers run before this body, so lifecycleEventObserver already exists when it is
     * registered. For a context that is not a LifecycleOwner, lifecycleOwner stays null and no
     * resume callbacks arrive.
     */
    public PayDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = ((LifecycleOwner) context).getLifecycle();
            lifecycleOwner.addObserver(lifecycleEventObserver);
        }
    }

    /**
     * Only stores the values for onCreate. isYuer must be non-null before the first show(),
     * because onCreate calls equals on it.
     */
    public PayDialog setData(double money, double balance, String isYuer) {
        this.isYuer = isYuer;
        payMoney = money;
        this.balance = balance;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_layout);
        ll_auto_pay = findViewById(R.id.ll_auto_pay);
        tv_tip1 = findViewById(R.id.tv_tip1);
        tv_tip2 = findViewById(R.id.tv_tip2);
        tvCancel = findViewById(R.id.tv_cancel);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvYuerchongzhi = findViewById(R.id.tv_yuerchongzhi);
        rbWxPay = findViewById(R.id.rb_wx_pay);
        rbAliPay = findViewById(R.id.rb_ali_pay);
        ivBalanceIcon = findViewById(R.id.iv_balance_icon);
        tvBalancePayContext = findViewById(R.id.tv_balance_pay_context);
        tvBalance = findViewById(R.id.tv_balance);
        rbBalancePay = findViewById(R.id.rb_balance_pay);
        rlBalancePay = findViewById(R.id.rl_balance_pay);
        btnPay = findViewById(R.id.btn_pay);
        rlWxPay = findViewById(R.id.rl_wx_pay);
        rlAliPay = findViewById(R.id.rl_ali_pay);
        rl_union_pay = findViewById(R.id.rl_union_pay);
        rlUnionPay = findViewById(R.id.rb_union_pay);
        rl_union_pay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        rlBalancePay.setOnClickListener(this);
        tvYuerchongzhi.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Both amounts are formatted by ArithUtil.doubleToString; only the balance text gets the ¥
        // prefix.
        String payMoneyString = ArithUtil.doubleToString(payMoney);
        String balanceString = ArithUtil.doubleToString(balance);
        tvPayMoney.setText(payMoneyString);
        tvBalance.setText("¥" + balanceString);
        // Only the exact text "显示" shows the recharge link; any other value hides it.
        if (isYuer.equals("显示")) {
            tvYuerchongzhi.setVisibility(View.VISIBLE);
        } else {
            tvYuerchongzhi.setVisibility(View.GONE);
        }

        if (!haveWXPay) {
            rlWxPay.setVisibility(View.GONE);
        }
        if (!haveAliPay) {
            rlAliPay.setVisibility(View.GONE);
        }
        if (!haveBalance) {
            rlBalancePay.setVisibility(View.GONE);
        }

        // When UnionPay is offered it becomes the initial choice. Otherwise payType stays WX_PAY
        // with no radio checked, unless setDefaultPayType picks balance.
        if (!haveUnion) {
            rl_union_pay.setVisibility(View.GONE);
        } else {
            payType = UNION_PAY;
            rlUnionPay.setChecked(true);
        }


        // Runs after the UnionPay check, so it can only act when the UnionPay row is hidden.
        setDefaultPayType();
        //免密支付跳转
        ll_auto_pay.setOnClickListener(view -> yueEListener.toPaySettingActivity());
    }

    /**
     * onCreate runs inside super.show() on the first display, so the window is adjusted after the
     * layout exists.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            // Full width, content height and bottom gravity give the sheet its bottom-anchored
            // shape.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wlp);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            // A back press cancels the dialog and cancel() fires this listener, which reports
            // QUXIAO; a plain dismiss() does not fire it.
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.onPayClick(QUXIAO);
                }
            });
        }
        // With every method switched off, the dialog closes right after appearing and reports
        // nothing to the listener.
        if (!haveWXPay && !haveAliPay && !haveBalance && !haveUnion) {
            dismiss();
        }
    }

    /**
     * The id checks are independent ifs. Each row branch unchecks the other three radios. Example:
     * tapping the Alipay row sets payType to ALI_PAY and hides the auto-pay row, while tapping the
     * balance row leaves that row as it is and calls togetSkipPassword.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_wx_pay) {
            rbWxPay.setChecked(true);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(false);
            payType = WX_PAY;
            //隐藏设置免密布局
            ll_auto_pay.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.rl_ali_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(true);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(false);
            payType = ALI_PAY;
            //隐藏设置免密布局
            ll_auto_pay.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.rl_balance_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(true);
            rlUnionPay.setChecked(false);
            payType = BALANCE_PAY;
            yueEListener.togetSkipPassword();
        }
        if (v.getId() == R.id.rl_union_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(true);
            payType = UNION_PAY;
            //隐藏设置免密布局
            ll_auto_pay.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.btn_pay) {
            // A WeChat selection takes the else branch: with rbWxPay checked and the others
            // unchecked, the listener receives 999 rather than WX_PAY.
            if (rbAliPay.isChecked() || rbBalancePay.isChecked() || rlUnionPay.isChecked())
                listener.onPayClick(payType);
            else
                listener.onPayClick(999);
        }
        // QUXIAO is reported before dismissing. Because dismiss() does not fire the cancel
        // listener, the code arrives only once.
        if (v.getId() == R.id.tv_cancel) {
            listener.onPayClick(QUXIAO);
            dismiss();
        }
        // The dialog stays open after YUER_PAY is reported.
        if (v.getId() == R.id.tv_yuerchongzhi) {
            listener.onPayClick(PayDialog.YUER_PAY);
        }
    }


    /**
     * Preselects balance only when both Alipay and UnionPay are hidden and balance is shown.
     * Example: haveAliPay false, haveUnion false and haveBalance true give BALANCE_PAY.
     */
    private void setDefaultPayType() {
        if (!haveAliPay && !haveUnion && haveBalance) {
            payType = BALANCE_PAY;
            rbBalancePay.setChecked(true);
        }
    }

    /**
     * Requires onCreate to have run. Example: payMoney 50 with balance 30 shows the recharge link,
     * while balance 50 hides it because equality counts as enough.
     */
    public void setBalance(double balance) {
        if (this.payMoney > balance) {
            tvYuerchongzhi.setVisibility(View.VISIBLE);
        } else {
            tvYuerchongzhi.setVisibility(View.GONE);
        }
        this.balance = balance;
        tvBalance.setText("¥" + ArithUtil.doubleToString(balance));
    }

    /**
     * Both branches act on ON_RESUME. First the password-free check runs, if balance is selected,
     * and then the balance is refreshed. rbBalancePay is null before onCreate, so the first check
     * is skipped until then.
     */
    LifecycleEventObserver lifecycleEventObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (rbBalancePay != null && rbBalancePay.isChecked()) {
                    if (yueEListener != null) {
                        yueEListener.togetSkipPassword();
                    }
                }
            }
            if (event == Lifecycle.Event.ON_RESUME) {
                if (yueEListener != null) {
                    yueEListener.refreshBalance();
                }
            }
        }
    };
    Lifecycle lifecycleOwner;

    /**
     * Registration happens only in the constructor, so a dialog that is dismissed and shown again
     * no longer reacts to resume events.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (lifecycleOwner != null) {
            lifecycleOwner.removeObserver(lifecycleEventObserver);
        }
    }
}
