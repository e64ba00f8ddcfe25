/*
 * Wires the recommendation screen's layout into its activity. The constructor looks up each
 * required view by id and casts it into the matching activity field. It also attaches debounced
 * click listeners that all forward to the activity's single onViewClicked(View) handler. unbind()
 * reverses this: it nulls the activity's view fields and detaches every listener it attached. The
 * binding must be created after the activity's content view is set, because the lookups search
 * that view tree, and unbind() may be called only once.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class WodetuijianActivity_ViewBinding implements Unbinder {
  private WodetuijianActivity target;

  /**
   * Views that received click listeners are kept here, apart from the activity fields, so unbind()
   * can remove the listeners; four of them (tv_fuzhi, tv_qutixian, lmag_wenhao, lmag_wenhao2) are
   * never given to the activity at all.
   */
  private View jianjietuijianView;

  private View zhijietuijianView;

  private View fuzhiView;

  private View qutixianView;

  private View lmagWenhaoView;

  private View lmagWenhao2View;

  /**
   * Uses the window's decor view as the search root, so any view id inside the activity's window
   * can be found.
   */
  public WodetuijianActivity_ViewBinding(WodetuijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WodetuijianActivity_ViewBinding(final WodetuijianActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredViewAsType throws an IllegalStateException naming the
    // quoted field, and a failed cast is reported with that name too, so a layout missing any of
    // these ids makes the whole binding fail at construction.
    target.tvTuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tvTuijianma'", TextView.class);
    target.tv_jinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_jinrishouyi, "field 'tv_jinrishouyi'", TextView.class);
    target.tv_benyueshouyi = Utils.findRequiredViewAsType(source, R.id.tv_benyueshouyi, "field 'tv_benyueshouyi'", TextView.class);
    target.tv_zongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'tv_zongshouyi'", TextView.class);
    target.tv_ketixianjiner = Utils.findRequiredViewAsType(source, R.id.tv_ketixianjiner, "field 'tv_ketixianjiner'", TextView.class);
    // Views that are both fields and click targets are fetched untyped first, so the same
    // reference can be cast into the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_jianjietuijian, "field 'tv_jianjietuijian' and method 'onViewClicked'");
    target.tv_jianjietuijian = Utils.castView(view, R.id.tv_jianjietuijian, "field 'tv_jianjietuijian'", TextView.class);
    jianjietuijianView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a quick double tap runs onViewClicked once. Every listener passes the
    // clicked view, so the handler must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhijietuijian, "field 'tv_zhijietuijian' and method 'onViewClicked'");
    target.tv_zhijietuijian = Utils.castView(view, R.id.tv_zhijietuijian, "field 'tv_zhijietuijian'", TextView.class);
    zhijietuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWodetuijian = Utils.findRequiredViewAsType(source, R.id.rv_wodetuijian, "field 'rvWodetuijian'", RecyclerView.class);
    target.rvYonghuduijian = Utils.findRequiredViewAsType(source, R.id.rv_yonghuduijian, "field 'rvYonghuduijian'", RecyclerView.class);
    target.lin_zhijietuijianyinchang = Utils.findRequiredViewAsType(source, R.id.lin_zhijietuijianyinchang, "field 'lin_zhijietuijianyinchang'", LinearLayout.class);
    target.lin_yonghutuijianyonghuyinchang = Utils.findRequiredViewAsType(source, R.id.lin_yonghutuijianyonghuyinchang, "field 'lin_yonghutuijianyonghuyinchang'", LinearLayout.class);
    target.lin_zhijiebiaoti = Utils.findRequiredViewAsType(source, R.id.lin_zhijiebiaoti, "field 'lin_zhijiebiaoti'", LinearLayout.class);
    target.lin_jianjiebiaoti = Utils.findRequiredViewAsType(source, R.id.lin_jianjiebiaoti, "field 'lin_jianjiebiaoti'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // Bound only for clicks: no activity field receives this view, so afterwards it is reachable
    // only through fuzhiView.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onViewClicked'");
    fuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qutixian, "method 'onViewClicked'");
    qutixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lmag_wenhao, "method 'onViewClicked'");
    lmagWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lmag_wenhao2, "method 'onViewClicked'");
    lmagWenhao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WodetuijianActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuijianma = null;
    target.tv_jinrishouyi = null;
    target.tv_benyueshouyi = null;
    target.tv_zongshouyi = null;
    target.tv_ketixianjiner = null;
    target.tv_jianjietuijian = null;
    target.tv_zhijietuijian = null;
    target.rvWodetuijian = null;
    target.rvYonghuduijian = null;
    target.lin_zhijietuijianyinchang = null;
    target.lin_yonghutuijianyonghuyinchang = null;
    target.lin_zhijiebiaoti = null;
    target.lin_jianjiebiaoti = null;
    target.srl = null;
    target.view2 = null;
    target.view1 = null;

    // The anonymous listeners capture the activity, so clearing them here stops the views from
    // holding on to the activity after unbinding.
    jianjietuijianView.setOnClickListener(null);
    jianjietuijianView = null;
    zhijietuijianView.setOnClickListener(null);
    zhijietuijianView = null;
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    qutixianView.setOnClickListener(null);
    qutixianView = null;
    lmagWenhaoView.setOnClickListener(null);
    lmagWenhaoView = null;
    lmagWenhao2View.setOnClickListener(null);
    lmagWenhao2View = null;
  }
}
