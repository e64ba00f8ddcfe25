/*
 * Wires YiwanchengshenqingtuikuanActivity to its layout. Each annotated field is looked up by
 * resource id and assigned, and five views get a debounced click listener that forwards to the
 * activity's onViewClicked. Those five clickable views are also kept here, so unbind can detach
 * their listeners after clearing the activity's fields. Binding must happen after the activity's
 * content view is set, and unbind may run only once.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class YiwanchengshenqingtuikuanActivity_ViewBinding implements Unbinder {
  private YiwanchengshenqingtuikuanActivity target;

  /**
   * Views that hold click listeners. They are kept so unbind can remove the listeners, even though
   * two of them have no field on the activity.
   */
  private View viewShenqingkefujieru;

  private View viewTijiao;

  private View viewLinDianhua;

  private View viewTuikuanliyou;

  private View viewLinTuikuanliyou;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content can
   * be found.
   */
  public YiwanchengshenqingtuikuanActivity_ViewBinding(YiwanchengshenqingtuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here at bind time, not
   * later as a null field.
   */
  public YiwanchengshenqingtuikuanActivity_ViewBinding(final YiwanchengshenqingtuikuanActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the view can be cast into its field and also stored for
    // later unbinding.
    View view;
    target.etTuikuanjiner = Utils.findRequiredViewAsType(source, R.id.et_tuikuanjiner, "field 'etTuikuanjiner'", EditText.class);
    target.tvTuikuanliyouxianshi = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_shenqingkefujieru = Utils.castView(view, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
    viewShenqingkefujieru = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap reaches onViewClicked once. All five listeners share that one handler,
    // which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tv_dianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao' and method 'onViewClicked'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTuikuanshuoming = Utils.findRequiredViewAsType(source, R.id.et_tuikuanshuoming, "field 'etTuikuanshuoming'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_dianhua, "field 'lin_dianhua' and method 'onViewClicked'");
    target.lin_dianhua = Utils.castView(view, R.id.lin_dianhua, "field 'lin_dianhua'", LinearLayout.class);
    viewLinDianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanleixing, "field 'll_tuikuanleixing'", LinearLayout.class);
    target.tv_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanleixing, "field 'tv_tuikuanleixing'", TextView.class);
    target.v_tuikuanleixing = Utils.findRequiredView(source, R.id.v_tuikuanleixing, "field 'v_tuikuanleixing'");
    // tv_tuikuanliyou and lin_tuikuanliyou are bound only for their clicks; the activity has no
    // field for either.
    view = Utils.findRequiredView(source, R.id.tv_tuikuanliyou, "method 'onViewClicked'");
    viewTuikuanliyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuikuanliyou, "method 'onViewClicked'");
    viewLinTuikuanliyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields and listeners drops the
   * references between the views and the activity.
   */
  @Override
  public void unbind() {
    YiwanchengshenqingtuikuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTuikuanjiner = null;
    target.tvTuikuanliyouxianshi = null;
    target.tv_shenqingkefujieru = null;
    target.tv_dianhua = null;
    target.tv_tijiao = null;
    target.etTuikuanshuoming = null;
    target.recycler = null;
    target.lin_dianhua = null;
    target.tv_tips = null;
    target.tv_tips2 = null;
    target.tv_tip = null;
    target.ll_tuikuanleixing = null;
    target.tv_tuikuanleixing = null;
    target.v_tuikuanleixing = null;

    viewShenqingkefujieru.setOnClickListener(null);
    viewShenqingkefujieru = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
    viewLinDianhua.setOnClickListener(null);
    viewLinDianhua = null;
    viewTuikuanliyou.setOnClickListener(null);
    viewTuikuanliyou = null;
    viewLinTuikuanliyou.setOnClickListener(null);
    viewLinTuikuanliyou = null;
  }
}
