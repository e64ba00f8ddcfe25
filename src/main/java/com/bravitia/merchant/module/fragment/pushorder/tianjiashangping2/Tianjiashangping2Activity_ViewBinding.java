/*
 * Connects Tianjiashangping2Activity's fields to views in its layout and routes clicks on three
 * views to the activity's onViewClicked(View). The constructor looks each view up by id in the
 * given root, casts it to the field's type, stores it on the activity and then attaches click
 * listeners. unbind reverses this by nulling every field and detaching every listener. Views that
 * get a click listener are also remembered in this object's own fields so that unbind can reach
 * them. Binding must run after the activity's content is in its window, and unbind may run only
 * once.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tianjiashangping2Activity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here marks the binding as already released.
     */
    private Tianjiashangping2Activity target;

    /**
     * Each of these three fields keeps one clicked view so that unbind can remove its listener.
     */
    private View view7f090912;
    private View view7f090911;
    private View view7f090451;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's window.
     */
    public Tianjiashangping2Activity_ViewBinding(Tianjiashangping2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Tianjiashangping2Activity_ViewBinding(final Tianjiashangping2Activity target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing or the view has the wrong type, and the
        // quoted text names the field so the failure points to it.
        target.img_fabutupian = Utils.findRequiredViewAsType(source, R.id.img_fabutupian, "field 'img_fabutupian'", ImageView.class);
        target.lmagXiadanfangshi = Utils.findRequiredViewAsType(source, R.id.lmag_xiadanfangshi, "field 'lmagXiadanfangshi'", CircleImageView.class);
        target.tvXiadanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_xiadanfangshi, "field 'tvXiadanfangshi'", TextView.class);
        View view;
        // This view is both stored in an activity field and given a click listener, so its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_chongxuanxuanzhexiadanmoshi, "field 'tvChongxuanxuanzhexiadanmoshi' and method 'onViewClicked'");
        target.tvChongxuanxuanzhexiadanmoshi = Utils.castView(view, R.id.tv_chongxuanxuanzhexiadanmoshi, "field 'tvChongxuanxuanzhexiadanmoshi'", TextView.class);
        view7f090912 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap calls onViewClicked once. The clicked view is passed on so the
        // activity can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_xuanzheleimu = Utils.findRequiredViewAsType(source, R.id.tv_xuanzheleimu, "field 'tv_xuanzheleimu'", TextView.class);
        target.tv_hejijiner = Utils.findRequiredViewAsType(source, R.id.tv_hejijiner, "field 'tv_hejijiner'", TextView.class);
        target.tv_shangpinggeshu = Utils.findRequiredViewAsType(source, R.id.tv_shangpinggeshu, "field 'tv_shangpinggeshu'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.linHejibuju = Utils.findRequiredViewAsType(source, R.id.lin_hejibuju, "field 'linHejibuju'", LinearLayout.class);

        // This view is bound for clicks only: no activity field receives it, so this object
        // reaches it only through view7f090911.
        view = Utils.findRequiredView(source, R.id.tv_chongxinxuanzheleimu, "method 'onViewClicked'");

        view7f090911 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the view above, this one is bound for clicks only and kept just for unbind.
        view = Utils.findRequiredView(source, R.id.lin_xiayibu, "method 'onViewClicked'");
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tianjiashangping2Activity target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_fabutupian = null;
        target.lmagXiadanfangshi = null;
        target.tvXiadanfangshi = null;
        target.tvChongxuanxuanzhexiadanmoshi = null;
        target.tv_xuanzheleimu = null;
        target.tv_hejijiner = null;
        target.tv_shangpinggeshu = null;
        target.rv = null;
        target.linHejibuju = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer hold it.
        view7f090912.setOnClickListener(null);
        view7f090912 = null;
        view7f090911.setOnClickListener(null);
        view7f090911 = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
    }
}
