/*
 * Looks up each required view of the activity's layout under a root view, stores it in a field of
 * the target activity, and routes clicks on five of those views to the activity's single
 * onViewClicked(View) handler. The constructor does all lookups and listener wiring in one pass.
 * unbind() undoes this exactly once: it nulls the activity's fields and detaches the listeners it
 * attached. The five clicked views are also kept in this object's own fields so that unbind can
 * reach views that have no field on the activity.
 */
package com.bravitia.merchant.module.fragment.order.shenqingtuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingtuikuanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the bindings as
   * already cleared.
   */
  private ShenqingtuikuanActivity target;

  /**
   * This and the four view fields below exist only so unbind can remove click listeners; three of
   * those views have no field on the activity.
   */
  private View tvTuikuanliyouxianshiView;

  private View tvShenqingkefujieruView;

  private View tvTuikuanliyouView;

  private View linTuikuanliyouView;

  private View tvTijiaoshenqingView;

  public ShenqingtuikuanActivity_ViewBinding(ShenqingtuikuanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingtuikuanActivity_ViewBinding(final ShenqingtuikuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the text
    // argument only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi' and method 'onViewClicked'");
    // castView also throws if the found view is not a TextView, so a layout type change fails here
    // at bind time rather than later.
    target.tvTuikuanliyouxianshi = Utils.castView(view, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi'", TextView.class);
    tvTuikuanliyouxianshiView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click's
    // handling has finished, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_shenqingkefujieru = Utils.castView(view, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
    tvShenqingkefujieruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get fields and no click handling; v_tuikuanleixing below is kept as a plain
    // View with no cast.
    target.etTuikuanshuoming = Utils.findRequiredViewAsType(source, R.id.et_tuikuanshuoming, "field 'etTuikuanshuoming'", EditText.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.etTuikuanjiner = Utils.findRequiredViewAsType(source, R.id.et_tuikuanjiner, "field 'etTuikuanjiner'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanleixing, "field 'll_tuikuanleixing'", LinearLayout.class);
    target.tv_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanleixing, "field 'tv_tuikuanleixing'", TextView.class);
    target.v_tuikuanleixing = Utils.findRequiredView(source, R.id.v_tuikuanleixing, "field 'v_tuikuanleixing'");
    // Click-only binding: the view is required but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_tuikuanliyou, "method 'onViewClicked'");
    tvTuikuanliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuikuanliyou, "method 'onViewClicked'");
    linTuikuanliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiaoshenqing, "method 'onViewClicked'");
    tvTijiaoshenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before the fields are touched, so a second unbind call
    // throws at the check below instead of running twice.
    ShenqingtuikuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that still uses them
    // after unbind gets a NullPointerException.
    target.tvTuikuanliyouxianshi = null;
    target.tv_shenqingkefujieru = null;
    target.etTuikuanshuoming = null;
    target.abc = null;
    target.etTuikuanjiner = null;
    target.recycler = null;
    target.tvTishi = null;
    target.tv_tips = null;
    target.tv_tips2 = null;
    target.tv_tip = null;
    target.ll_tuikuanleixing = null;
    target.tv_tuikuanleixing = null;
    target.v_tuikuanleixing = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    tvTuikuanliyouxianshiView.setOnClickListener(null);
    tvTuikuanliyouxianshiView = null;
    tvShenqingkefujieruView.setOnClickListener(null);
    tvShenqingkefujieruView = null;
    tvTuikuanliyouView.setOnClickListener(null);
    tvTuikuanliyouView = null;
    linTuikuanliyouView.setOnClickListener(null);
    linTuikuanliyouView = null;
    tvTijiaoshenqingView.setOnClickListener(null);
    tvTijiaoshenqingView = null;
  }
}
