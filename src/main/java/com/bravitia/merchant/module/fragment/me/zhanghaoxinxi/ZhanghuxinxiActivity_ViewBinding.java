/*
 * Butter Knife binding for ZhanghuxinxiActivity. The constructor looks up each required view under
 * the source view and assigns it to the activity's matching field. It also routes taps on the save
 * button to the activity's onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every bound field and detaching the click listener. It works only once; a second call
 * throws.
 */
package com.bravitia.merchant.module.fragment.me.zhanghaoxinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

/**
 * Binds the account fields and rows; the save button calls onViewClicked.
 */
public class ZhanghuxinxiActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ZhanghuxinxiActivity target;

    /**
     * Kept only so unbind can remove the click listener, which holds a reference to the activity.
     */
    private View btnBaocunView;

    public ZhanghuxinxiActivity_ViewBinding(ZhanghuxinxiActivity target) {
        // Binds against the window's decor view, so every id is looked up across the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing or the view has another type, the constructor
     * stops with an exception whose message carries the quoted field or method description.
     */
    public ZhanghuxinxiActivity_ViewBinding(final ZhanghuxinxiActivity target, View source) {
        this.target = target;

        target.tvYonghuleixing = Utils.findRequiredViewAsType(source, R.id.tv_yonghuleixing, "field 'tvYonghuleixing'", TextView.class);
        target.tvYonghunicheng = Utils.findRequiredViewAsType(source, R.id.tv_yonghunicheng, "field 'tvYonghunicheng'", EditText.class);
        target.linGongshimingcheng = Utils.findRequiredViewAsType(source, R.id.lin_gongshimingcheng, "field 'linGongshimingcheng'", LinearLayout.class);
        target.tvGongshimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_gongshimingcheng, "field 'tvGongshimingcheng'", EditText.class);
        target.tvShoujihaoma = Utils.findRequiredViewAsType(source, R.id.tv_shoujihaoma, "field 'tvShoujihaoma'", EditText.class);
        target.tvDianziyouxiang = Utils.findRequiredViewAsType(source, R.id.tv_dianziyouxiang, "field 'tvDianziyouxiang'", EditText.class);
        target.tvLianxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_lianxidizhi, "field 'tvLianxidizhi'", EditText.class);
        target.et_farenxingming = Utils.findRequiredViewAsType(source, R.id.et_farenxingming, "field 'et_farenxingming'", EditText.class);
        target.et_farendianhua = Utils.findRequiredViewAsType(source, R.id.et_farendianhua, "field 'et_farendianhua'", EditText.class);
        target.et_jishudianhua = Utils.findRequiredViewAsType(source, R.id.et_jishudianhua, "field 'et_jishudianhua'", EditText.class);
        target.re_baocun = Utils.findRequiredViewAsType(source, R.id.re_baocun, "field 're_baocun'", RelativeLayout.class);
        target.ll_farenxingming = Utils.findRequiredViewAsType(source, R.id.ll_farenxingming, "field 'll_farenxingming'", LinearLayout.class);
        target.ll_farendianhua = Utils.findRequiredViewAsType(source, R.id.ll_farendianhua, "field 'll_farendianhua'", LinearLayout.class);
        target.ll_jishudianhua = Utils.findRequiredViewAsType(source, R.id.ll_jishudianhua, "field 'll_jishudianhua'", LinearLayout.class);
        target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
        // These three are bound as plain View, so the activity can only toggle things like their
        // visibility, not read typed content.
        target.v_farenxingming = Utils.findRequiredViewAsType(source, R.id.v_farenxingming, "field 'v_farenxingming'", View.class);
        target.v_farendianhua = Utils.findRequiredViewAsType(source, R.id.v_farendianhua, "field 'v_farendianhua'", View.class);
        target.v_jishudianhua = Utils.findRequiredViewAsType(source, R.id.v_jishudianhua, "field 'v_jishudianhua'", View.class);
        View view;
        // The save button is not stored on the activity; only its click is bound, as the
        // description string shows.
        view = Utils.findRequiredView(source, R.id.btn_baocun, "method 'onViewClicked'");
        btnBaocunView = view;
        // A debouncing listener, so a quick second tap does not call onViewClicked twice for one
        // press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZhanghuxinxiActivity target = this.target;
        // The field is copied to a local and cleared before the views are released. This makes any
        // later unbind call fail here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYonghuleixing = null;
        target.tvYonghunicheng = null;
        target.linGongshimingcheng = null;
        target.tvGongshimingcheng = null;
        target.tvShoujihaoma = null;
        target.tvDianziyouxiang = null;
        target.tvLianxidizhi = null;
        target.et_farenxingming = null;
        target.et_farendianhua = null;
        target.et_jishudianhua = null;
        target.re_baocun = null;
        target.ll_farenxingming = null;
        target.ll_farendianhua = null;
        target.ll_jishudianhua = null;
        target.ll_email = null;
        target.v_farenxingming = null;
        target.v_farendianhua = null;
        target.v_jishudianhua = null;

        // Detaching the listener drops the button's reference back to the activity, so the view no
        // longer keeps it alive.
        btnBaocunView.setOnClickListener(null);
        btnBaocunView = null;
    }
}
