/*
 * Connects DasangshifuActivity to its layout. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor looks up the four field views and attaches
 * debounced click listeners that pass both clickable views to onViewClicked. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind then nulls every field and
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.order.sangjiadasang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

public class DasangshifuActivity_ViewBinding implements Unbinder {
  private DasangshifuActivity target;

  /**
   * Held only so unbind can detach the listener set on tv_zhifushangjin.
   */
  private View view7f090c59;

  /**
   * Held only so unbind can detach the listener set on lin_dasangjinlv.
   */
  private View view7f0903f6;

  public DasangshifuActivity_ViewBinding(DasangshifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DasangshifuActivity_ViewBinding(final DasangshifuActivity target, View source) {
    this.target = target;

    View view;
    target.etDasangjiner = Utils.findRequiredViewAsType(source, R.id.et_dasangjiner, "field 'etDasangjiner'", MoneyEditText.class);
    target.etDasangshuoming = Utils.findRequiredViewAsType(source, R.id.et_dasangshuoming, "field 'etDasangshuoming'", EditText.class);
    target.tvDingdanbiaohao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbiaohao, "field 'tvDingdanbiaohao'", TextView.class);
    target.tvSasangshifu = Utils.findRequiredViewAsType(source, R.id.tv_sasangshifu, "field 'tvSasangshifu'", TextView.class);
    // The method text labels the error raised if this clickable view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_zhifushangjin, "method 'onViewClicked'");
    view7f090c59 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dasangjinlv, "method 'onViewClicked'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DasangshifuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDasangjiner = null;
    target.etDasangshuoming = null;
    target.tvDingdanbiaohao = null;
    target.tvSasangshifu = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f090c59.setOnClickListener(null);
    view7f090c59 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
