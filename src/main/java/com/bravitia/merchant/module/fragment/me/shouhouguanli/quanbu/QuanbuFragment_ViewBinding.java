/*
 * Binds the three views QuanbuFragment needs from its inflated layout and releases them on unbind.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class QuanbuFragment_ViewBinding implements Unbinder {
    private QuanbuFragment target;

    /**
     * Each lookup is required: a missing view or a view of the wrong type fails here instead of
     * leaving the field null.
     */
    public QuanbuFragment_ViewBinding(QuanbuFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed. A second call finds target already null and throws, and the
        // view fields are nulled so the fragment stops holding them.
        QuanbuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
