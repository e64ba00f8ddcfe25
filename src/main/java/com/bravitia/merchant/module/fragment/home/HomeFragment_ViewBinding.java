/*
 * Looks up every view the home tab uses, stores each one in a HomeFragment field, and attaches a
 * debounced click listener to twelve views. Each listener calls target.onViewClicked with the
 * tapped view. Four of the clickable views are also fragment fields: tv_coupon_get, cv_course,
 * aiv_advertise_float and aiv_close. The other eight only get listeners. Every clickable view is
 * also kept in a private field so that unbind can detach its listener. unbind sets all
 * twenty-eight fragment fields to null, clears the twelve listeners and throws if it runs a second
 * time.
 */
package com.bravitia.merchant.module.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.bravitia.merchant.R;

/**
 * Binds the home tab's views and the taps that go to onViewClicked. unbind reverses both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private HomeFragment target;
  /**
   * Each of these twelve private fields holds one clickable view. They exist only so that unbind
   * can remove that view's listener, and nothing else in this class reads them.
   */
  private View view7f090d0a;
  private View view7f090d0b;
  private View view7f090079;
  private View view7f090081;
  private View view7f090d01;
  private View view7f090d03;
  private View view7f090d15;
  private View view7f090d13;
  private View view7f090d11;
  private View view7f090d17;
  private View view7f090d0d;
  private View view7f090d19;

  /**
   * Takes the fragment's root view as the source, because a fragment has no window of its own.
   * Every lookup below throws from ButterKnife's Utils if its id is missing or the view has the
   * wrong type, so the layout must contain each of these views.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The local view is reused for each clickable lookup. The same instance is cast into the
    // field, cached for unbind and given its listener.
    View view;
    // Views that are only displayed are bound with findRequiredViewAsType, which finds and casts
    // the view in one step.
    target.rv_quick_order = Utils.findRequiredViewAsType(source, R.id.rv_quick_order, "field 'rv_quick_order'", RecyclerView.class);
    target.tv_pending_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", TextView.class);
    target.tv_yichang_count = Utils.findRequiredViewAsType(source, R.id.tv_yichang_count, "field 'tv_yichang_count'", TextView.class);
    target.tv_shouhou_count = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_count, "field 'tv_shouhou_count'", TextView.class);
    target.tv_bukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_bukuan_count, "field 'tv_bukuan_count'", TextView.class);
    target.tv_daifukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan_count, "field 'tv_daifukuan_count'", TextView.class);
    target.tv_daibukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_daibukuan_count, "field 'tv_daibukuan_count'", TextView.class);
    target.tv_coupon_number = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tv_coupon_number'", TextView.class);
    target.tv_coupon_tips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tv_coupon_tips'", TextView.class);
    target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
    target.cv_pending_order = Utils.findRequiredViewAsType(source, R.id.cv_pending_order, "field 'cv_pending_order'", CardView.class);
    target.cv_quick_order = Utils.findRequiredViewAsType(source, R.id.cv_quick_order, "field 'cv_quick_order'", CardView.class);
    target.rl_pending_bottom = Utils.findRequiredViewAsType(source, R.id.rl_pending_bottom, "field 'rl_pending_bottom'", RelativeLayout.class);
    target.tv_spread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tv_spread'", TextView.class);
    target.aiv_coupon_dot = Utils.findRequiredViewAsType(source, R.id.aiv_coupon_dot, "field 'aiv_coupon_dot'", AppCompatImageView.class);
    target.tv_daiguyong_count = Utils.findRequiredViewAsType(source, R.id.tv_daiguyong_count, "field 'tv_daiguyong_count'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_coupon_not_get = Utils.findRequiredViewAsType(source, R.id.tv_coupon_not_get, "field 'tv_coupon_not_get'", TextView.class);
    target.rl_coupon_already_get = Utils.findRequiredViewAsType(source, R.id.rl_coupon_already_get, "field 'rl_coupon_already_get'", RelativeLayout.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView then checks its type. That way the field, the cached reference and the listener all
    // use the same object. The description string names the field and the method in the exception
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "field 'tv_coupon_get' and method 'onViewClicked'");
    target.tv_coupon_get = Utils.castView(view, R.id.tv_coupon_get, "field 'tv_coupon_get'", TextView.class);
    view7f090d0a = view;
    // Each listener passes the tapped view itself, so HomeFragment.onViewClicked must tell its
    // twelve sources apart by id. A new clickable view needs its id handled there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.cv_course, "field 'cv_course' and method 'onViewClicked'");
    target.cv_course = Utils.castView(view, R.id.cv_course, "field 'cv_course'", CardView.class);
    view7f090d0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aiv_frist_order_float = Utils.findRequiredViewAsType(source, R.id.aiv_frist_order_float, "field 'aiv_frist_order_float'", AppCompatImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // aiv_advertise_float and aiv_close both go to the same handler as every other tap, and this
    // class gives them no behaviour of their own.
    view = Utils.findRequiredView(source, R.id.aiv_advertise_float, "field 'aiv_advertise_float' and method 'onViewClicked'");
    target.aiv_advertise_float = Utils.castView(view, R.id.aiv_advertise_float, "field 'aiv_advertise_float'", AppCompatImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_advertisement = Utils.findRequiredViewAsType(source, R.id.ll_advertisement, "field 'll_advertisement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aiv_close, "field 'aiv_close' and method 'onViewClicked'");
    target.aiv_close = Utils.castView(view, R.id.aiv_close, "field 'aiv_close'", AppCompatImageView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the clickable views are not stored in the fragment, only in the private
    // fields. The fragment can react to their taps but cannot reach them through a field.
    view = Utils.findRequiredView(source, R.id.aiv_find_master, "method 'onViewClicked'");
    view7f090d01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_couponcenter, "method 'onViewClicked'");
    view7f090d03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six order-status rows ll_bukuan, ll_daifukuan, ll_daiguyong, ll_shouhou, ll_pending and
    // ll_yichang are looked up in this order. If one is missing, binding stops there with an
    // exception, and the rows after it get no listener.
    view = Utils.findRequiredView(source, R.id.ll_bukuan, "method 'onViewClicked'");
    view7f090d15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "method 'onViewClicked'");
    view7f090d13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiguyong, "method 'onViewClicked'");
    view7f090d11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "method 'onViewClicked'");
    view7f090d17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pending, "method 'onViewClicked'");
    view7f090d0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yichang, "method 'onViewClicked'");
    view7f090d19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, after the bound views are no longer used. Any HomeFragment code that touches
   * these fields afterwards will find null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call throws, while the local copy is still used
    // for the steps below.
    this.target = null;

    // Setting the fields to null means the fragment no longer keeps the old view tree reachable
    // through them.
    target.rv_quick_order = null;
    target.tv_pending_count = null;
    target.tv_yichang_count = null;
    target.tv_shouhou_count = null;
    target.tv_bukuan_count = null;
    target.tv_daifukuan_count = null;
    target.tv_daibukuan_count = null;
    target.tv_coupon_number = null;
    target.tv_coupon_tips = null;
    target.tv_coupon_amount = null;
    target.cv_pending_order = null;
    target.cv_quick_order = null;
    target.rl_pending_bottom = null;
    target.tv_spread = null;
    target.aiv_coupon_dot = null;
    target.tv_daiguyong_count = null;
    target.tv_username = null;
    target.tv_coupon_not_get = null;
    target.rl_coupon_already_get = null;
    target.tv_coupon_get = null;
    target.rl_content = null;
    target.banner_view = null;
    target.cv_course = null;
    target.aiv_frist_order_float = null;
    target.srl = null;
    target.aiv_advertise_float = null;
    target.ll_advertisement = null;
    target.aiv_close = null;

    // Listeners are removed before the cached references are dropped. Each anonymous listener
    // captures target, so a view that outlives the binding would otherwise keep the fragment
    // reachable.
    view7f090d0a.setOnClickListener(null);
    view7f090d0a = null;
    view7f090d0b.setOnClickListener(null);
    view7f090d0b = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090d01.setOnClickListener(null);
    view7f090d01 = null;
    view7f090d03.setOnClickListener(null);
    view7f090d03 = null;
    view7f090d15.setOnClickListener(null);
    view7f090d15 = null;
    view7f090d13.setOnClickListener(null);
    view7f090d13 = null;
    view7f090d11.setOnClickListener(null);
    view7f090d11 = null;
    view7f090d17.setOnClickListener(null);
    view7f090d17 = null;
    view7f090d0d.setOnClickListener(null);
    view7f090d0d = null;
    view7f090d19.setOnClickListener(null);
    view7f090d19 = null;
  }
}
