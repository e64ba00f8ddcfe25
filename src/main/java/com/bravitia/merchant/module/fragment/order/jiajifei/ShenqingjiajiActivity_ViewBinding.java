/*
 * Binds ShenqingjiajiActivity's six view fields and wires clicks on re_queding and img_wenhao to
 * its onViewClicked, matching the ids listed in that method's @OnClick. Both listeners are stored
 * here so unbind can remove them, and unbind also sets every bound field to null. Construction
 * must follow layout inflation, because each lookup is required and throws when the id is absent.
 */
package com.bravitia.merchant.module.fragment.order.jiajifei;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class ShenqingjiajiActivity_ViewBinding implements Unbinder {
  private ShenqingjiajiActivity target;

  /**
   * Held only so unbind can clear its listener; re_queding is also stored in the activity's field.
   */
  private View reQuedingView;

  /**
   * img_wenhao has no activity field, so this is the only reference to it.
   */
  private View wenhaoView;

  public ShenqingjiajiActivity_ViewBinding(ShenqingjiajiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingjiajiActivity_ViewBinding(final ShenqingjiajiActivity target, View source) {
    this.target = target;

    View view;
    target.tvJiajijiner = Utils.findRequiredViewAsType(source, R.id.tv_jiajijiner, "field 'tvJiajijiner'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.et_urgent_price = Utils.findRequiredViewAsType(source, R.id.et_urgent_price, "field 'et_urgent_price'", EditText.class);
    target.ll_urgent_modify = Utils.findRequiredViewAsType(source, R.id.ll_urgent_modify, "field 'll_urgent_modify'", LinearLayout.class);
    target.rl_urgent = Utils.findRequiredViewAsType(source, R.id.rl_urgent, "field 'rl_urgent'", RelativeLayout.class);
    // Fetched once as a plain View, so the same instance serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.re_queding, "field 're_queding' and method 'onViewClicked'");
    target.re_queding = Utils.castView(view, R.id.re_queding, "field 're_queding'", RelativeLayout.class);
    reQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    wenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenqingjiajiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiajijiner = null;
    target.tv_tips = null;
    target.et_urgent_price = null;
    target.ll_urgent_modify = null;
    target.rl_urgent = null;
    target.re_queding = null;

    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
    wenhaoView.setOnClickListener(null);
    wenhaoView = null;
  }
}
