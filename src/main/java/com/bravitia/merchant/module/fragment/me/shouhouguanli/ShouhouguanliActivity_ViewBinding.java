/*
 * Connects ShouhouguanliActivity's title bar, tab strip and pager fields to the layout, and
 * releases them in unbind. Each view is looked up by id from the given root, the decor view by
 * default. The lookup fails at once if a view is missing or has another type.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli;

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
public class ShouhouguanliActivity_ViewBinding implements Unbinder {
    private ShouhouguanliActivity target;

    public ShouhouguanliActivity_ViewBinding(ShouhouguanliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouhouguanliActivity_ViewBinding(final ShouhouguanliActivity target, View source) {
        this.target = target;

        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShouhouguanliActivity target = this.target;
        // The target is nulled before the fields, so calling unbind a second time throws here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.sliTab = null;
        target.vpView = null;
    }
}
