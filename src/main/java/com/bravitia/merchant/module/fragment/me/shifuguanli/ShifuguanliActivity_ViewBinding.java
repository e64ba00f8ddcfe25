/*
 * Connects ShifuguanliActivity's frame container to the layout and releases it in unbind. The
 * lookup runs from the window's decor view unless a root is given, and fails at once if the view
 * is missing. A second unbind throws because the target is already null.
 */
package com.bravitia.merchant.module.fragment.me.shifuguanli;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

/**
 * Binds the frame that holds the management fragment.
 */
public class ShifuguanliActivity_ViewBinding implements Unbinder {
    private ShifuguanliActivity target;

    public ShifuguanliActivity_ViewBinding(ShifuguanliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShifuguanliActivity_ViewBinding(final ShifuguanliActivity target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShifuguanliActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}
