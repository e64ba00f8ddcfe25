/*
 * Looks up the title bar and the content RecyclerView in the given root view and assigns them to
 * the activity; unbind clears both.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binds the title bar and the button list.
 */
public class ShenqingshouhouActivity_ViewBinding implements Unbinder {
    private ShenqingshouhouActivity target;

    public ShenqingshouhouActivity_ViewBinding(ShenqingshouhouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShenqingshouhouActivity_ViewBinding(final ShenqingshouhouActivity target, View source) {
        this.target = target;

        // The title bar is stored in actionBarCommon, although its id is abc.
        target.actionBarCommon = Utils.findRequiredViewAsType(source, R.id.abc, "field 'actionBarCommon'", ActionBarCommon.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShenqingshouhouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarCommon = null;
        target.rvContent = null;
    }
}
