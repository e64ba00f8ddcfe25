/*
 * Binds the payment-success activity's views for ButterKnife. The constructor finds each required
 * view under the source root and stores it in the target's fields. It wires three clickable views
 * to the target's single onViewClicked handler. unbind must be called once; afterwards the
 * target's view fields are null and the three listeners are detached, and a second call throws.
 */
package com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DingdanzhifuchenggongActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DingdanzhifuchenggongActivity target;

  /**
   * These three fields keep the clickable views so that unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View view7f090da2;
  private View view7f090da4;
  private View view7f090da6;

  /**
   * This activity form searches from the window's decor view, so the content layout must already
   * be set.
   */
  public DingdanzhifuchenggongActivity_ViewBinding(DingdanzhifuchenggongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingdanzhifuchenggongActivity_ViewBinding(final DingdanzhifuchenggongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. A layout that lacks any of these views therefore fails at bind time rather than
    // later.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, com.didi.chameleon.sdk.R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tvJiner = Utils.findRequiredViewAsType(source, R.id.tv_jiner, "field 'tvJiner'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tv_retips = Utils.findRequiredViewAsType(source, R.id.tv_retips, "field 'tv_retips'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view for the listener field and
    // still gives the target a typed one.
    view = Utils.findRequiredView(source, R.id.tv_chakandingdan, "field 'tv_chakandingdan' and method 'onViewClicked'");
    target.tv_chakandingdan = Utils.castView(view, R.id.tv_chakandingdan, "field 'tv_chakandingdan'", TextView.class);
    view7f090da4 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // pending reset, which guards against double taps. The shared handler tells the three views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jixuxiadan, "field 'tv_jixuxiadan' and method 'onViewClicked'");
    target.tv_jixuxiadan = Utils.castView(view, R.id.tv_jixuxiadan, "field 'tv_jixuxiadan'", TextView.class);
    view7f090da2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tvTishi2'", TextView.class);
    target.tvTishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tvTishi1'", TextView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.lin_zhifujiner = Utils.findRequiredViewAsType(source, R.id.lin_zhifujiner, "field 'lin_zhifujiner'", LinearLayout.class);
    target.ll_tip_top = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'll_tip_top'", LinearLayout.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    target.re_chakandingdan = Utils.findRequiredViewAsType(source, R.id.re_chakandingdan, "field 're_chakandingdan'", LinearLayout.class);
    target.linDingdanhao = Utils.findRequiredViewAsType(source, R.id.lin_dingdanhao, "field 'linDingdanhao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_banner, "field 'iv_bottom_banner' and method 'onViewClicked'");
    target.iv_bottom_banner = Utils.castView(view, R.id.iv_bottom_banner, "field 'iv_bottom_banner'", AppCompatImageView.class);
    view7f090da6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DingdanzhifuchenggongActivity target = this.target;
    // A second call fails fast instead of nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.tv_tip = null;
    target.tv_success = null;
    target.tvJiner = null;
    target.tvDingdanhao = null;
    target.tv_retips = null;
    target.tv_chakandingdan = null;
    target.tv_jixuxiadan = null;
    target.tvTishi2 = null;
    target.tvTishi1 = null;
    target.ll_tips = null;
    target.lin_zhifujiner = null;
    target.ll_tip_top = null;
    target.cv_banner = null;
    target.tv_order_title = null;
    target.re_chakandingdan = null;
    target.linDingdanhao = null;
    target.iv_bottom_banner = null;

    // Removing the listeners drops the anonymous classes' references to the target, so these views
    // no longer keep the activity reachable.
    view7f090da2.setOnClickListener(null);
    view7f090da2 = null;
    view7f090da4.setOnClickListener(null);
    view7f090da4 = null;
    view7f090da6.setOnClickListener(null);
    view7f090da6 = null;
  }
}
