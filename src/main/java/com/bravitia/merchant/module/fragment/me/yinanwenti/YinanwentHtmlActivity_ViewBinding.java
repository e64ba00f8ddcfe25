/*
 * Wires YinanwentHtmlActivity's views to its click handler and undoes that wiring. Construction
 * looks up each required view in the source (the window's decor view by default) and stores
 * lltUnregister into the activity. It gives every view a debouncing listener that forwards to
 * onViewClicked. The stored view references let unbind detach those listeners, and unbind may run
 * only once.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class YinanwentHtmlActivity_ViewBinding implements Unbinder {
  private YinanwentHtmlActivity target;

  /**
   * Each view field is kept so unbind can remove its listener; only lltUnregister is also written
   * into the activity.
   */
  private View lltUnregisterView;

  private View linXiadanzhaoshifuView;

  private View linBaojiadanguyongshifuView;

  private View linDuijiebumanyiView;

  private View linWangongyanzhengmaView;

  private View linDenglimimaView;

  private View linZhifumimaView;

  private View linDingdanmingxiView;

  private View linLianxikefuView;

  public YinanwentHtmlActivity_ViewBinding(YinanwentHtmlActivity target) {
    // Uses the activity's decor view as the search root, so it must run after the layout has been
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public YinanwentHtmlActivity_ViewBinding(final YinanwentHtmlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source; the quoted description names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.llt_unregister, "field 'lltUnregister' and method 'onViewClicked'");
    target.lltUnregister = view;
    lltUnregisterView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view to the shared handler, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows are bound the same way but without a target field, because the activity
    // declares none for them.
    view = Utils.findRequiredView(source, R.id.lin_xiadanzhaoshifu, "method 'onViewClicked'");
    linXiadanzhaoshifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baojiadanguyongshifu, "method 'onViewClicked'");
    linBaojiadanguyongshifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_duijiebumanyi, "method 'onViewClicked'");
    linDuijiebumanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wangongyanzhengma, "method 'onViewClicked'");
    linWangongyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_denglimima, "method 'onViewClicked'");
    linDenglimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifumima, "method 'onViewClicked'");
    linZhifumimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dingdanmingxi, "method 'onViewClicked'");
    linDingdanmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lianxikefu, "method 'onViewClicked'");
    linLianxikefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YinanwentHtmlActivity target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field first, then detaches and drops each listener so the views no
    // longer reference the activity through it.
    target.lltUnregister = null;

    lltUnregisterView.setOnClickListener(null);
    lltUnregisterView = null;
    linXiadanzhaoshifuView.setOnClickListener(null);
    linXiadanzhaoshifuView = null;
    linBaojiadanguyongshifuView.setOnClickListener(null);
    linBaojiadanguyongshifuView = null;
    linDuijiebumanyiView.setOnClickListener(null);
    linDuijiebumanyiView = null;
    linWangongyanzhengmaView.setOnClickListener(null);
    linWangongyanzhengmaView = null;
    linDenglimimaView.setOnClickListener(null);
    linDenglimimaView = null;
    linZhifumimaView.setOnClickListener(null);
    linZhifumimaView = null;
    linDingdanmingxiView.setOnClickListener(null);
    linDingdanmingxiView = null;
    linLianxikefuView.setOnClickListener(null);
    linLianxikefuView = null;
  }
}
