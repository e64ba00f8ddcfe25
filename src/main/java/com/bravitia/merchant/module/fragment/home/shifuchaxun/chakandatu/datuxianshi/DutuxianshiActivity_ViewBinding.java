/*
 * Binds the image viewer's view pager, counter text and back icon, found from the activity's decor
 * view, into its fields. unbind sets them back to null and throws on a second call. The back icon
 * is bound only as a field, so any click handling for it is set up by the activity itself.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

/**
 * Binds the image pager, its counter and the back icon.
 */
public class DutuxianshiActivity_ViewBinding implements Unbinder {
    private DutuxianshiActivity target;

    public DutuxianshiActivity_ViewBinding(DutuxianshiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DutuxianshiActivity_ViewBinding(final DutuxianshiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or if the view is not of the given type.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.aiv_back = Utils.findRequiredViewAsType(source, R.id.aiv_back, "field 'aiv_back'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        DutuxianshiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tvNum = null;
        target.aiv_back = null;
    }
}
