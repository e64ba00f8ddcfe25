/*
 * Connects PeichangquanActivity's title bar, tab strip and pager fields to the layout, and
 * releases them again. The constructors look each view up by id in the given root, the window's
 * decor view by default. They fail at once if a view is missing or of another type. unbind nulls
 * the fields and the stored target, so a second call throws instead of clearing twice.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan;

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
public class PeichangquanActivity_ViewBinding implements Unbinder {
    private PeichangquanActivity target;

    public PeichangquanActivity_ViewBinding(PeichangquanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeichangquanActivity_ViewBinding(final PeichangquanActivity target, View source) {
        this.target = target;

        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PeichangquanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.sliTab = null;
        target.vpView = null;
    }
}
