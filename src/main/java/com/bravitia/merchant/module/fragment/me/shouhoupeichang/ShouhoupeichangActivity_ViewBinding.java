/*
 * Connects ShouhoupeichangActivity's tab strip, pager and title bar fields to the layout, and
 * releases them in unbind. Each view is looked up by id from the given root, the decor view by
 * default. The lookup fails at once if a view is missing or has another type.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;
import com.flyco.tablayout.SlidingTabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binds the tabs, their pager and the title bar.
 */
public class ShouhoupeichangActivity_ViewBinding implements Unbinder {
    private ShouhoupeichangActivity target;

    public ShouhoupeichangActivity_ViewBinding(ShouhoupeichangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouhoupeichangActivity_ViewBinding(final ShouhoupeichangActivity target, View source) {
        this.target = target;

        target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    }

    @Override
    public void unbind() {
        ShouhoupeichangActivity target = this.target;
        // The target is nulled before the fields, so calling unbind a second time throws here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliTab = null;
        target.vpView = null;
        target.abc = null;
    }
}
