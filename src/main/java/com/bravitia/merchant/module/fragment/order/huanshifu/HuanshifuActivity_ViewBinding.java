/*
 * Binds HuanshifuActivity's view fields from its layout and sends clicks on five views to the
 * activity's single onViewClicked(View) handler, which must tell them apart by id. The constructor
 * looks up each id under a root view and casts it. It stores the result either in the activity's
 * field or, for click-only views, in a private field here, and unbind later clears all of these.
 * Binding has to happen after the layout is inflated, because findRequiredView throws when an id
 * is missing.
 */
package com.bravitia.merchant.module.fragment.order.huanshifu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class HuanshifuActivity_ViewBinding implements Unbinder {
  private HuanshifuActivity target;

  /**
   * Each clicked view is kept here, not only on the activity, so unbind can remove its listener.
   * Three of them (lin_xuanzheyuanyin, tv_lijitijiao, img_tupian) have no activity field at all.
   */
  private View huanshifuyuanyinView;

  private View kefuView;

  private View linXuanzheyuanyinView;

  private View lijitijiaoView;

  private View tupianView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public HuanshifuActivity_ViewBinding(HuanshifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuanshifuActivity_ViewBinding(final HuanshifuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_huanshifuyuanyin, "field 'tvHuanshifuyuanyin' and method 'onViewClicked'");
    target.tvHuanshifuyuanyin = Utils.castView(view, R.id.tv_huanshifuyuanyin, "field 'tvHuanshifuyuanyin'", TextView.class);
    huanshifuyuanyinView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so one tap leads
    // to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHuanshifuyuanyin = Utils.findRequiredViewAsType(source, R.id.add_huanshifuyuanyin, "field 'addHuanshifuyuanyin'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_dot_detail = Utils.findRequiredViewAsType(source, R.id.tv_dot_detail, "field 'tv_dot_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the view must exist, but it is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.lin_xuanzheyuanyin, "method 'onViewClicked'");
    linXuanzheyuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lijitijiao, "method 'onViewClicked'");
    lijitijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tupian, "method 'onViewClicked'");
    tupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuanshifuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuanshifuyuanyin = null;
    target.addHuanshifuyuanyin = null;
    target.recycler = null;
    target.tv_tips = null;
    target.tv_dot_detail = null;
    target.tv_kefu = null;

    huanshifuyuanyinView.setOnClickListener(null);
    huanshifuyuanyinView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    linXuanzheyuanyinView.setOnClickListener(null);
    linXuanzheyuanyinView = null;
    lijitijiaoView.setOnClickListener(null);
    lijitijiaoView = null;
    tupianView.setOnClickListener(null);
    tupianView = null;
  }
}
