/*
 * Binds ChongzhichenggongActivity's two text views and forwards clicks on re_queding to its
 * no-argument onViewClicked(). unbind() clears both fields and the listener, and throws if it is
 * called a second time.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class ChongzhichenggongActivity_ViewBinding implements Unbinder {
  private ChongzhichenggongActivity target;

  private View reQueDingView;

  public ChongzhichenggongActivity_ViewBinding(ChongzhichenggongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhichenggongActivity_ViewBinding(final ChongzhichenggongActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvChongzhijiner = Utils.findRequiredViewAsType(source, R.id.tv_chongzhijiner, "field 'tvChongzhijiner'", TextView.class);
    target.tvZhanghuyuer = Utils.findRequiredViewAsType(source, R.id.tv_zhanghuyuer, "field 'tvZhanghuyuer'", TextView.class);
    // The activity has no field for re_queding; reQueDingView keeps it only so unbind() can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhichenggongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhijiner = null;
    target.tvZhanghuyuer = null;

    // Removing the listener drops its reference to the activity held by the view tree.
    reQueDingView.setOnClickListener(null);
    reQueDingView = null;
  }
}
