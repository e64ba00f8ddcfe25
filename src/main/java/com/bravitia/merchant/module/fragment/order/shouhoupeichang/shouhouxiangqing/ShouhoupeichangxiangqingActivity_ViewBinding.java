/*
 * Fills the activity's view fields with views found by id under a root view and routes clicks on
 * three views to onViewClicked. The one-argument constructor uses the activity's window decor view
 * as that root. unbind clears every field and listener. A second unbind call throws, because
 * target is nulled on the first.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class ShouhoupeichangxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private ShouhoupeichangxiangqingActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090c22;

  private View view7f090923;

  private View view7f090afd;

  public ShouhoupeichangxiangqingActivity_ViewBinding(ShouhoupeichangxiangqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouhoupeichangxiangqingActivity_ViewBinding(final ShouhoupeichangxiangqingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.linShifouyishangmen = Utils.findRequiredViewAsType(source, R.id.lin_shifouyishangmen, "field 'linShifouyishangmen'", LinearLayout.class);
    target.tvDierhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_dierhangtishi, "field 'tvDierhangtishi'", TextView.class);
    target.tvDisanhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disanhangtishi, "field 'tvDisanhangtishi'", TextView.class);
    target.tvDisihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disihangtishi, "field 'tvDisihangtishi'", TextView.class);
    // The view is fetched once, then cast for the field, stored for unbind and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    view7f090c22 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_congxinshenqing, "field 'tvCongxinshenqing' and method 'onViewClicked'");
    target.tvCongxinshenqing = Utils.castView(view, R.id.tv_congxinshenqing, "field 'tvCongxinshenqing'", TextView.class);
    view7f090923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReapply = Utils.findRequiredViewAsType(source, R.id.rl_reapply, "field 'rlReapply'", RelativeLayout.class);
    target.rvClaimApply = Utils.findRequiredViewAsType(source, R.id.rv_claim_apply, "field 'rvClaimApply'", RecyclerView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    // Only a listener is attached here, because the activity declares no field for tv_reapply.
    view = Utils.findRequiredView(source, R.id.tv_reapply, "method 'onViewClicked'");
    view7f090afd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouhoupeichangxiangqingActivity target = this.target;
    // Prevents unbinding twice, since the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.linShifouyishangmen = null;
    target.tvDierhangtishi = null;
    target.tvDisanhangtishi = null;
    target.tvDisihangtishi = null;
    target.tvWoyaoliuyan = null;
    target.tvCongxinshenqing = null;
    target.rlReapply = null;
    target.rvClaimApply = null;
    target.ll_phone = null;
    target.ll_wechat = null;
    target.tv_phone = null;
    target.tv_wechat = null;
    target.ll_contact = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous classes.
    view7f090c22.setOnClickListener(null);
    view7f090c22 = null;
    view7f090923.setOnClickListener(null);
    view7f090923 = null;
    view7f090afd.setOnClickListener(null);
    view7f090afd = null;
  }
}
