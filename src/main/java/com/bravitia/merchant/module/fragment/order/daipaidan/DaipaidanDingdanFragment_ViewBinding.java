/*
 * Connects a DaipaidanDingdanFragment to its inflated view tree. The constructor finds each
 * required view by id, stores it in the fragment's package-visible fields, and routes clicks on
 * the two bar text views to onViewClicked through debouncing listeners. unbind reverses all of
 * this exactly once: it clears the fields, detaches the listeners and drops its own references.
 */
package com.bravitia.merchant.module.fragment.order.daipaidan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class DaipaidanDingdanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and doubles as the "already unbound" flag.
     */
    private DaipaidanDingdanFragment target;

    /**
     * Held here so unbind can still reach the view after it has nulled the fragment's field.
     */
    private View tvHebingquxiaodingdanView;
    private View tvHebingfukuanView;

    public DaipaidanDingdanFragment_ViewBinding(final DaipaidanDingdanFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given class. The quoted text names
        // the field in that error message.
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan' and method 'onViewClicked'");
        target.tvHebingquxiaodingdan = Utils.castView(view, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan'", TextView.class);
        tvHebingquxiaodingdanView = view;
        // The debouncing listener swallows rapid repeat taps, so a double tap opens the dialog
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan' and method 'onViewClicked'");
        target.tvHebingfukuan = Utils.castView(view, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
        tvHebingfukuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DaipaidanDingdanFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
        target.tvHebingquxiaodingdan = null;
        target.tvHebingfukuan = null;
        target.linHebingbuju = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the view tree no longer keeps it reachable.
        tvHebingquxiaodingdanView.setOnClickListener(null);
        tvHebingquxiaodingdanView = null;
        tvHebingfukuanView.setOnClickListener(null);
        tvHebingfukuanView = null;
    }
}
