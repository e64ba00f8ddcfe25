/*
 * Connects ShenqingcuhaopingActivity to its layout by looking up each view by ID in a source view.
 * It stores the results in the activity's fields and routes clicks from the four presets, the
 * confirm button and the help icon to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind reverses the work, clearing the fields and listeners,
 * and may be called only once.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingcuhaopingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it there is what makes a second unbind
   * throw.
   */
  private ShenqingcuhaopingActivity target;

  /**
   * These views are kept only so unbind can remove the listeners it set.
   */
  private View tv5ClickView;
  private View tv10ClickView;
  private View tv20ClickView;
  private View tv30ClickView;
  private View reQuedingClickView;
  private View imgWenhaoClickView;

  public ShenqingcuhaopingActivity_ViewBinding(ShenqingcuhaopingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingcuhaopingActivity_ViewBinding(final ShenqingcuhaopingActivity target, View source) {
    this.target = target;

    View view;
    // The abc id is taken from the tencent tuiconversation R class rather than the app's R. The
    // description string names the field in the error raised if the view is missing or of the
    // wrong type.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", MoneyEditText.class);
    // tv_5 is both a bound field and a click source, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
    tv10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewClicked'");
    target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
    tv20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'onViewClicked'");
    target.tv30 = Utils.castView(view, R.id.tv_30, "field 'tv30'", TextView.class);
    tv30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_queding and img_wenhao are not bound to fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenqingcuhaopingActivity target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views.
    target.abc = null;
    target.etQian = null;
    target.tv5 = null;
    target.tv10 = null;
    target.tv20 = null;
    target.tv30 = null;

    // Removing each listener drops the reference it holds to the activity before the stored view
    // is released.
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv10ClickView.setOnClickListener(null);
    tv10ClickView = null;
    tv20ClickView.setOnClickListener(null);
    tv20ClickView = null;
    tv30ClickView.setOnClickListener(null);
    tv30ClickView = null;
    reQuedingClickView.setOnClickListener(null);
    reQuedingClickView = null;
    imgWenhaoClickView.setOnClickListener(null);
    imgWenhaoClickView = null;
  }
}
