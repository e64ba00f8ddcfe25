/*
 * Connects Tianjiashangpin1Activity to its layout: the constructor puts the image and name views
 * into the activity's fields and attaches debounced click listeners to four views, all calling
 * onViewClicked, which switches on the view id. unbind reverses this; it may run once per binding
 * and leaves the activity's view fields null.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping1;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class Tianjiashangpin1Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that is already unbound.
     */
    private Tianjiashangpin1Activity target;

    /**
     * These keep the clicked views (tv_chongxinxuanzheleimu, lin_yikoujia, lin_baojia,
     * lin_xuansang in that order) so unbind can remove their listeners.
     */
    private View view7f090911;
    private View view7f09045a;
    private View view7f0903e0;
    private View view7f090453;

    /**
     * Binds against the window's decor view, so every id is looked up in the whole activity
     * content.
     */
    public Tianjiashangpin1Activity_ViewBinding(Tianjiashangpin1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Tianjiashangpin1Activity_ViewBinding(final Tianjiashangpin1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of another type; the quoted text
        // names the field in that error.
        target.imgFabutupian = Utils.findRequiredViewAsType(source, R.id.img_fabutupian, "field 'imgFabutupian'", AppCompatImageView.class);
        target.tvFuwumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_fuwumingcheng, "field 'tvFuwumingcheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chongxinxuanzheleimu, "method 'onViewClicked'");
        view7f090911 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_yikoujia, "method 'onViewClicked'");
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_baojia, "method 'onViewClicked'");
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_xuansang, "method 'onViewClicked'");
        view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tianjiashangpin1Activity target = this.target;
        // A second unbind call fails here rather than touching listeners that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFabutupian = null;
        target.tvFuwumingcheng = null;

        view7f090911.setOnClickListener(null);
        view7f090911 = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
    }
}
