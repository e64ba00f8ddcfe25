/*
 * Connects a DaipaidancuhaopingActivity to its views. The one-argument constructor uses the
 * window's decor view as the search root. The other constructor stores the money field and the
 * four preset TextViews in the activity's fields, and sends clicks from those four plus the help
 * icon and confirm row to onViewClicked. unbind clears the fields and removes all six listeners,
 * and it may run only once.
 */
package com.bravitia.merchant.module.fragment.order.daipaidan.cuhaoping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

public class DaipaidancuhaopingActivity_ViewBinding implements Unbinder {
    private DaipaidancuhaopingActivity target;

    /**
     * These six references let unbind detach listeners even from views that have no field on the
     * activity.
     */
    private View tv5View;
    private View tv10View;
    private View tv20View;
    private View tv30View;
    private View imgWenhaoView;
    private View reQuedingzhifuView;

    public DaipaidancuhaopingActivity_ViewBinding(DaipaidancuhaopingActivity target) {
        // The decor view holds the content only after the layout is set, so this constructor must
        // be used after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public DaipaidancuhaopingActivity_ViewBinding(final DaipaidancuhaopingActivity target, View source) {
        this.target = target;

        // The money field is bound without any listener, so the activity reads it only through
        // etQian.
        target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", MoneyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
        target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
        target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewClicked'");
        target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
        tv20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'onViewClicked'");
        target.tv30 = Utils.castView(view, R.id.tv_30, "field 'tv30'", TextView.class);
        tv30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_wenhao and re_quedingzhifu get click handling only, and no activity field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
        imgWenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_quedingzhifu, "method 'onViewClicked'");
        reQuedingzhifuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DaipaidancuhaopingActivity target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etQian = null;
        target.tv5 = null;
        target.tv10 = null;
        target.tv20 = null;
        target.tv30 = null;

        // Removing each listener drops the captured activity reference. The view fields are nulled
        // after it, so the binding holds no views.
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv20View.setOnClickListener(null);
        tv20View = null;
        tv30View.setOnClickListener(null);
        tv30View = null;
        imgWenhaoView.setOnClickListener(null);
        imgWenhaoView = null;
        reQuedingzhifuView.setOnClickListener(null);
        reQuedingzhifuView = null;
    }
}
