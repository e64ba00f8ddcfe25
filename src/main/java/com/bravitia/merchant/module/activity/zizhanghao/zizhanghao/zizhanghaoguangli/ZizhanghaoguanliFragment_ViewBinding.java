/*
 * Binds the sub-account management fragment's refresh layout and list into its fields and sends
 * taps on the add view to onViewClicked. Only the constructor that takes an explicit root view
 * exists, so the fragment must pass its own inflated view. unbind clears the fields and the
 * listener and throws on a second call.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, the list and the add button (onViewClicked).
 */
public class ZizhanghaoguanliFragment_ViewBinding implements Unbinder {
    private ZizhanghaoguanliFragment target;

    private View tianjiaView;

    public ZizhanghaoguanliFragment_ViewBinding(final ZizhanghaoguanliFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tianjia, "method 'onViewClicked'");
        tianjiaView = view;
        // DebouncingOnClickListener drops a tap that arrives while a previous debounced tap is
        // still being handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZizhanghaoguanliFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;

        tianjiaView.setOnClickListener(null);
        tianjiaView = null;
    }
}
