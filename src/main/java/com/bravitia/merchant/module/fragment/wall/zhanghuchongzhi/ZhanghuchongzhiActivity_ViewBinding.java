/*
 * Connects ZhanghuchongzhiActivity's layout to its fields. The constructor finds each required
 * view by id, stores it in the activity, and for eleven views attaches a debounced listener that
 * passes the clicked view to the single onViewClicked(View) handler, so the activity must tell
 * clicks apart by view id. unbind() undoes all of this: it clears the target, nulls the 22 view
 * fields and detaches the 11 listeners. The constructor must run after the activity's content view
 * is set, and unbind() may run only once.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

public class ZhanghuchongzhiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, and that null is how a
   * second unbind() is detected.
   */
  private ZhanghuchongzhiActivity target;

  /**
   * Each ...View field keeps the view a listener was attached to, so unbind() can remove that
   * listener later.
   */
  private View tv500View;

  private View tv1000View;

  private View tv3000View;

  private View tv5000View;

  private View tv10000View;

  private View tv20000View;

  private View tv30000View;

  private View tv50000View;

  private View imgZhifubaodagouView;

  private View reLijichongzhiView;

  private View linZhifubaozhifuView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise
   * every required lookup below throws.
   */
  public ZhanghuchongzhiActivity_ViewBinding(ZhanghuchongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when the id is missing from source, and castView throws when the view
   * has another type; the quoted text names the field or method in that error.
   */
  public ZhanghuchongzhiActivity_ViewBinding(final ZhanghuchongzhiActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done in two steps because the same view also needs a click
    // listener and must be kept in tv500View.
    view = Utils.findRequiredView(source, R.id.tv_500, "field 'tv500' and method 'onViewClicked'");
    target.tv500 = Utils.castView(view, R.id.tv_500, "field 'tv500'", TextView.class);
    tv500View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view, so
        // adding a view here also needs a new branch on its id in the activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1000, "field 'tv1000' and method 'onViewClicked'");
    target.tv1000 = Utils.castView(view, R.id.tv_1000, "field 'tv1000'", TextView.class);
    tv1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3000, "field 'tv3000' and method 'onViewClicked'");
    target.tv3000 = Utils.castView(view, R.id.tv_3000, "field 'tv3000'", TextView.class);
    tv3000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5000, "field 'tv5000' and method 'onViewClicked'");
    target.tv5000 = Utils.castView(view, R.id.tv_5000, "field 'tv5000'", TextView.class);
    tv5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10000, "field 'tv10000' and method 'onViewClicked'");
    target.tv10000 = Utils.castView(view, R.id.tv_10000, "field 'tv10000'", TextView.class);
    tv10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20000, "field 'tv20000' and method 'onViewClicked'");
    target.tv20000 = Utils.castView(view, R.id.tv_20000, "field 'tv20000'", TextView.class);
    tv20000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_30000, "field 'tv30000' and method 'onViewClicked'");
    target.tv30000 = Utils.castView(view, R.id.tv_30000, "field 'tv30000'", TextView.class);
    tv30000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50000, "field 'tv50000' and method 'onViewClicked'");
    target.tv50000 = Utils.castView(view, R.id.tv_50000, "field 'tv50000'", TextView.class);
    tv50000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhifubaodagou, "field 'imgZhifubaodagou' and method 'onViewClicked'");
    target.imgZhifubaodagou = Utils.castView(view, R.id.img_zhifubaodagou, "field 'imgZhifubaodagou'", AppCompatImageView.class);
    imgZhifubaodagouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lijichongzhi, "field 'reLijichongzhi' and method 'onViewClicked'");
    target.reLijichongzhi = Utils.castView(view, R.id.re_lijichongzhi, "field 'reLijichongzhi'", RelativeLayout.class);
    reLijichongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to et_money are only assigned; they get no listener and so no ...View
    // field of their own.
    target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", MoneyEditText.class);
    target.tvLijichongzhi = Utils.findRequiredViewAsType(source, R.id.tv_lijichongzhi, "field 'tvLijichongzhi'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_fuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhi, "field 'tv_fuzhi'", TextView.class);
    target.tv_xianxia_show2 = Utils.findRequiredViewAsType(source, R.id.tv_xianxia_show2, "field 'tv_xianxia_show2'", TextView.class);
    target.rl_zhifubao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rl_zhifubao'", RelativeLayout.class);
    target.rl_xianxia = Utils.findRequiredViewAsType(source, R.id.rl_xianxia, "field 'rl_xianxia'", RelativeLayout.class);
    target.iv_zhifubao_jiaobiao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_jiaobiao, "field 'iv_zhifubao_jiaobiao'", AppCompatImageView.class);
    target.iv_xianxia_jiaobiao = Utils.findRequiredViewAsType(source, R.id.iv_xianxia_jiaobiao, "field 'iv_xianxia_jiaobiao'", AppCompatImageView.class);
    target.ll_zhifubao_show = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_show, "field 'll_zhifubao_show'", LinearLayout.class);
    target.ll_xianxia_show = Utils.findRequiredViewAsType(source, R.id.ll_xianxia_show, "field 'll_xianxia_show'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // lin_zhifubaozhifu is bound only for its click; the activity has no field for it, so
    // linZhifubaozhifuView is its only reference.
    view = Utils.findRequiredView(source, R.id.lin_zhifubaozhifu, "method 'onViewClicked'");
    linZhifubaozhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any view is touched, so even if a later step throws, the binding is
    // already marked as cleared.
    ZhanghuchongzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the activity object is still alive.
    target.tv500 = null;
    target.tv1000 = null;
    target.tv3000 = null;
    target.tv5000 = null;
    target.tv10000 = null;
    target.tv20000 = null;
    target.tv30000 = null;
    target.tv50000 = null;
    target.imgZhifubaodagou = null;
    target.reLijichongzhi = null;
    target.etQian = null;
    target.tvLijichongzhi = null;
    target.tv_tips = null;
    target.tv_fuzhi = null;
    target.tv_xianxia_show2 = null;
    target.rl_zhifubao = null;
    target.rl_xianxia = null;
    target.iv_zhifubao_jiaobiao = null;
    target.iv_xianxia_jiaobiao = null;
    target.ll_zhifubao_show = null;
    target.ll_xianxia_show = null;
    target.et_money = null;

    // Each anonymous listener holds the activity, so it must be removed; otherwise the view tree
    // would keep the activity reachable.
    tv500View.setOnClickListener(null);
    tv500View = null;
    tv1000View.setOnClickListener(null);
    tv1000View = null;
    tv3000View.setOnClickListener(null);
    tv3000View = null;
    tv5000View.setOnClickListener(null);
    tv5000View = null;
    tv10000View.setOnClickListener(null);
    tv10000View = null;
    tv20000View.setOnClickListener(null);
    tv20000View = null;
    tv30000View.setOnClickListener(null);
    tv30000View = null;
    tv50000View.setOnClickListener(null);
    tv50000View = null;
    imgZhifubaodagouView.setOnClickListener(null);
    imgZhifubaodagouView = null;
    reLijichongzhiView.setOnClickListener(null);
    reLijichongzhiView = null;
    linZhifubaozhifuView.setOnClickListener(null);
    linZhifubaozhifuView = null;
  }
}
