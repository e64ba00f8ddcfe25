/*
 * Connects BianjizizhanghaoActivity's annotated fields and click method to views found under a
 * source view, and undoes this on unbind. The one-argument constructor uses the window's decor
 * view as the source. Each of the three clickable views gets a listener that forwards to
 * target.onViewClicked, which tells them apart by view id. Those views are also kept in fields so
 * unbind can detach their listeners.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.bianjizizhanghao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class BianjizizhanghaoActivity_ViewBinding implements Unbinder {
    private BianjizizhanghaoActivity target;

    private View linJiaoseView;
    private View reDibuView;
    private View tvFuzezhanghaoheMimaView;

    public BianjizizhanghaoActivity_ViewBinding(BianjizizhanghaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BianjizizhanghaoActivity_ViewBinding(final BianjizizhanghaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field description, if the id is missing
        // or the view is not of the given class. Binding therefore fails at once instead of
        // leaving a null field.
        target.bindJiaose = Utils.findRequiredViewAsType(source, R.id.bind_jiaose, "field 'bindJiaose'", TextView.class);
        target.bindXingming = Utils.findRequiredViewAsType(source, R.id.bind_xingming, "field 'bindXingming'", EditText.class);
        target.bind_denglumima = Utils.findRequiredViewAsType(source, R.id.bind_denglumima, "field 'bind_denglumima'", EditText.class);
        target.bindShoujihao = Utils.findRequiredViewAsType(source, R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
        target.checkKaiqi = Utils.findRequiredViewAsType(source, R.id.check_kaiqi, "field 'checkKaiqi'", CheckBox.class);
        target.checkJinyong = Utils.findRequiredViewAsType(source, R.id.check_jinyong, "field 'checkJinyong'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_jiaose, "method 'onViewClicked'");
        linJiaoseView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
        reDibuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuzezhanghaohemima, "method 'onViewClicked'");
        tvFuzezhanghaoheMimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BianjizizhanghaoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindJiaose = null;
        target.bindXingming = null;
        target.bind_denglumima = null;
        target.bindShoujihao = null;
        target.checkKaiqi = null;
        target.checkJinyong = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // kept views no longer hold it after unbinding.
        linJiaoseView.setOnClickListener(null);
        linJiaoseView = null;
        reDibuView.setOnClickListener(null);
        reDibuView = null;
        tvFuzezhanghaoheMimaView.setOnClickListener(null);
        tvFuzezhanghaoheMimaView = null;
    }
}
