/*
 * Finds the sub-account screen's title bar, sliding tab layout and view pager in the activity's
 * view tree and assigns them to its fields. unbind sets those fields back to null and throws if it
 * is called a second time.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;
import com.flyco.tablayout.SlidingTabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binds the title bar, the tabs and their pager.
 */
public class ZizhanghaoActivity_ViewBinding implements Unbinder {
    private ZizhanghaoActivity target;

    public ZizhanghaoActivity_ViewBinding(ZizhanghaoActivity target) {
        // The decor view is the root of the search, so this constructor only works after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ZizhanghaoActivity_ViewBinding(final ZizhanghaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must hold all three views.
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZizhanghaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.sliTab = null;
        target.vpView = null;
    }
}
