/*
 * Connects the layout views of CuhaopingActivity to its fields and sends clicks on two views to
 * its onViewClicked handler. The constructor fills every field and attaches the listeners. unbind
 * undoes this in the same order, first clearing the fields and then detaching the listeners. After
 * that, the activity's view fields are null. A second call to unbind throws.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CuhaopingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null value is how a repeated unbind is detected.
     */
    private CuhaopingActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View tvButongguo;
    private View tvTongguo;

    public CuhaopingActivity_ViewBinding(CuhaopingActivity target) {
        // Lookups start at the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CuhaopingActivity_ViewBinding(final CuhaopingActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not of the given class. The
        // quoted text names the field in that error message.
        target.tvShenhedaojishi = Utils.findRequiredViewAsType(source, R.id.tv_shenhedaojishi, "field 'tvShenhedaojishi'", TextView.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        target.linShenhetishi = Utils.findRequiredViewAsType(source, R.id.lin_shenhetishi, "field 'linShenhetishi'", LinearLayout.class);
        target.tvHaopingpingzheng = Utils.findRequiredViewAsType(source, R.id.tv_haopingpingzheng, "field 'tvHaopingpingzheng'", TextView.class);
        // Bound as a TagFlowLayout, so the layout must declare that class at this id.
        target.imgHaopingtupian = Utils.findRequiredViewAsType(source, R.id.img_haopingtupian, "field 'imgHaopingtupian'", TagFlowLayout.class);
        target.tvShenhejieguo = Utils.findRequiredViewAsType(source, R.id.tv_shenhejieguo, "field 'tvShenhejieguo'", TextView.class);
        target.tvShenheweitongguoyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shenheweitongguoyuanyin, "field 'tvShenheweitongguoyuanyin'", TextView.class);
        target.linWeitongguoyuanyin = Utils.findRequiredViewAsType(source, R.id.lin_weitongguoyuanyin, "field 'linWeitongguoyuanyin'", LinearLayout.class);
        target.liDibubuju = Utils.findRequiredViewAsType(source, R.id.li_dibubuju, "field 'liDibubuju'", LinearLayout.class);
        target.lltAuditResult = Utils.findRequiredViewAsType(source, R.id.llt_audit_result, "field 'lltAuditResult'", LinearLayout.class);
        target.tvNoPics = Utils.findRequiredViewAsType(source, R.id.tv_no_pics, "field 'tvNoPics'", TextView.class);
        View view;
        // Both views call the same handler, which gets the clicked view as its argument to tell
        // them apart.
        view = Utils.findRequiredView(source, R.id.tv_butongguo, "method 'onViewClicked'");
        tvButongguo = view;
        // The debouncing listener drops a second click that arrives while an earlier one is still
        // being handled, so one tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tongguo, "method 'onViewClicked'");
        tvTongguo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CuhaopingActivity target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShenhedaojishi = null;
        target.tvDaojishi = null;
        target.linShenhetishi = null;
        target.tvHaopingpingzheng = null;
        target.imgHaopingtupian = null;
        target.tvShenhejieguo = null;
        target.tvShenheweitongguoyuanyin = null;
        target.linWeitongguoyuanyin = null;
        target.liDibubuju = null;
        target.lltAuditResult = null;
        target.tvNoPics = null;

        // The anonymous listeners capture target, so detaching them removes the views' last
        // reference to the activity.
        tvButongguo.setOnClickListener(null);
        tvButongguo = null;
        tvTongguo.setOnClickListener(null);
        tvTongguo = null;
    }
}
