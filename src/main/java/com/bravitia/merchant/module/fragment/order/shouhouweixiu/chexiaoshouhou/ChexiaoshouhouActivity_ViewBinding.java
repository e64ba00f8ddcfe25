/*
 * Binds the activity's views and clicks in Butter Knife's style. The constructor looks up each
 * required view, assigns nine activity fields, and attaches debouncing listeners that forward six
 * views' clicks to onViewClicked. unbind reverses this: it nulls the fields, removes the
 * listeners, and refuses a second call.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ChexiaoshouhouActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private ChexiaoshouhouActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, even for views with no
   * field on the activity.
   */
  private View imgZhifukongpaofeiView;

  private View linXuyaoweixiuView;

  private View imgBuyongzhifukongpaofeiView;

  private View linBunengweixiuView;

  private View linJujueliyouView;

  private View tvQuedingView;

  public ChexiaoshouhouActivity_ViewBinding(ChexiaoshouhouActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChexiaoshouhouActivity_ViewBinding(final ChexiaoshouhouActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvChexiaoliyouxianshi = Utils.findRequiredViewAsType(source, R.id.tv_chexiaoliyouxianshi, "field 'tvChexiaoliyouxianshi'", TextView.class);
    target.etJujueshuoming = Utils.findRequiredViewAsType(source, R.id.et_jujueshuoming, "field 'etJujueshuoming'", EditText.class);
    View view;
    // The view is fetched once, then cast for the field, because the same instance also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_zhifukongpaofei, "field 'imgZhifukongpaofei' and method 'onViewClicked'");
    target.imgZhifukongpaofei = Utils.castView(view, R.id.img_zhifukongpaofei, "field 'imgZhifukongpaofei'", ImageView.class);
    imgZhifukongpaofeiView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // debounced, so rapid taps do not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xuyaoweixiu, "field 'linXuyaoweixiu' and method 'onViewClicked'");
    target.linXuyaoweixiu = Utils.castView(view, R.id.lin_xuyaoweixiu, "field 'linXuyaoweixiu'", LinearLayout.class);
    linXuyaoweixiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_buyongzhifukongpaofei, "field 'imgBuyongzhifukongpaofei' and method 'onViewClicked'");
    target.imgBuyongzhifukongpaofei = Utils.castView(view, R.id.img_buyongzhifukongpaofei, "field 'imgBuyongzhifukongpaofei'", ImageView.class);
    imgBuyongzhifukongpaofeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bunengweixiu, "field 'linBunengweixiu' and method 'onViewClicked'");
    target.linBunengweixiu = Utils.castView(view, R.id.lin_bunengweixiu, "field 'linBunengweixiu'", LinearLayout.class);
    linBunengweixiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDingbutishi = Utils.findRequiredViewAsType(source, R.id.lin_dingbutishi, "field 'linDingbutishi'", LinearLayout.class);
    target.lin_shuomingqingkuang = Utils.findRequiredViewAsType(source, R.id.lin_shuomingqingkuang, "field 'lin_shuomingqingkuang'", LinearLayout.class);
    // lin_jujueliyou and tv_queding have no activity field; they are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.lin_jujueliyou, "method 'onViewClicked'");
    linJujueliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChexiaoshouhouActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an unbind that fails midway still counts as done.
    this.target = null;

    target.abc = null;
    target.tvChexiaoliyouxianshi = null;
    target.etJujueshuoming = null;
    target.imgZhifukongpaofei = null;
    target.linXuyaoweixiu = null;
    target.imgBuyongzhifukongpaofei = null;
    target.linBunengweixiu = null;
    target.linDingbutishi = null;
    target.lin_shuomingqingkuang = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    imgZhifukongpaofeiView.setOnClickListener(null);
    imgZhifukongpaofeiView = null;
    linXuyaoweixiuView.setOnClickListener(null);
    linXuyaoweixiuView = null;
    imgBuyongzhifukongpaofeiView.setOnClickListener(null);
    imgBuyongzhifukongpaofeiView = null;
    linBunengweixiuView.setOnClickListener(null);
    linBunengweixiuView = null;
    linJujueliyouView.setOnClickListener(null);
    linJujueliyouView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
