/*
 * Connects the repair request activity to its layout. It looks up each required view by id, stores
 * it in the activity's fields, and wires four clickable rows to onViewClicked. It also keeps
 * references to those rows so unbind can remove their listeners and clear every field.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingmianfeihefufeiweixiuActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    private ShenqingmianfeihefufeiweixiuActivity target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View llTijiaoshenqingView;
    private View linQiwangshangmenshijianView;
    private View linDianhuaView;
    private View linShohoulianxilianhuaView;

    /**
     * Uses the window's decor view as the root, so every bound id must be somewhere in the
     * activity's content.
     */
    public ShenqingmianfeihefufeiweixiuActivity_ViewBinding(ShenqingmianfeihefufeiweixiuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShenqingmianfeihefufeiweixiuActivity_ViewBinding(final ShenqingmianfeihefufeiweixiuActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, naming the field in the
        // message. Binding never leaves a required field null.
        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.rv = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.rv, "field 'rv'", RecyclerView.class);
        target.etWeixiushuoming = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.et_weixiushuoming, "field 'etWeixiushuoming'", EditText.class);
        target.tv_shohoulianxilianhua = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_shohoulianxilianhua, "field 'tv_shohoulianxilianhua'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_qiwangshangmenshijian = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_qiwangshangmenshijian, "field 'tv_qiwangshangmenshijian'", TextView.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.ll_tijiaoshenqing, "field 'll_tijiaoshenqing' and method 'onViewClicked'");
        target.ll_tijiaoshenqing = Utils.castView(view, com.bravitia.merchant.R.id.ll_tijiaoshenqing, "field 'll_tijiaoshenqing'", LinearLayout.class);
        llTijiaoshenqingView = view;
        // Click listeners of this type ignore a second click that follows the first too quickly.
        // This limits repeated submit presses, though each accepted press still reruns the full
        // upload and post sequence.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_tips, "field 'tv_tips'", TextView.class);
        view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_qiwangshangmenshijian, "method 'onViewClicked'");
        linQiwangshangmenshijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_dianhua, "method 'onViewClicked'");
        linDianhuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_shohoulianxilianhua, "method 'onViewClicked'");
        linShohoulianxilianhuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShenqingmianfeihefufeiweixiuActivity target = this.target;
        // A second unbind throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.rv = null;
        target.etWeixiushuoming = null;
        target.tv_shohoulianxilianhua = null;
        target.recycler = null;
        target.tv_qiwangshangmenshijian = null;
        target.tvDianhua = null;
        target.ll_tijiaoshenqing = null;
        target.tv_tips = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold on to it.
        llTijiaoshenqingView.setOnClickListener(null);
        llTijiaoshenqingView = null;
        linQiwangshangmenshijianView.setOnClickListener(null);
        linQiwangshangmenshijianView = null;
        linDianhuaView.setOnClickListener(null);
        linDianhuaView = null;
        linShohoulianxilianhuaView.setOnClickListener(null);
        linShohoulianxilianhuaView = null;
    }
}
