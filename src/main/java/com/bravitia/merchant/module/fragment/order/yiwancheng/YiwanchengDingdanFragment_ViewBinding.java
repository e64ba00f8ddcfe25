/*
 * Connects the fragment's three view fields to views found by id in the given root view, and later
 * clears them. The constructor uses ButterKnife's required lookup, so a missing or mistyped view
 * fails at bind time rather than leaving a null field. unbind can run only once: it drops the
 * target reference first, and a second call throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class YiwanchengDingdanFragment_ViewBinding implements Unbinder {
    private YiwanchengDingdanFragment target;

    public YiwanchengDingdanFragment_ViewBinding(YiwanchengDingdanFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YiwanchengDingdanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
