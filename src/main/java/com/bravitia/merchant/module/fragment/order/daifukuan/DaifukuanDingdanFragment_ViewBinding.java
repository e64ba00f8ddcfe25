/*
 * Binds the fragment's six annotated views into its fields, and attaches click listeners to the
 * batch-cancel and batch-pay buttons, both of which forward to onViewClicked. unbind reverses all
 * of this. It nulls the fields and removes both listeners through the two view references kept
 * here.
 */
package com.bravitia.merchant.module.fragment.order.daifukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class DaifukuanDingdanFragment_ViewBinding implements Unbinder {
  private DaifukuanDingdanFragment target;

  /**
   * Holds the batch-cancel button so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View view7f0909d8;

  /**
   * Holds the batch-pay button for the same reason.
   */
  private View view7f0909d7;

  public DaifukuanDingdanFragment_ViewBinding(final DaifukuanDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // The untyped view is fetched first so the same reference can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan' and method 'onViewClicked'");
    target.tvHebingquxiaodingdan = Utils.castView(view, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan'", TextView.class);
    view7f0909d8 = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan' and method 'onViewClicked'");
    target.tvHebingfukuan = Utils.castView(view, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
    view7f0909d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DaifukuanDingdanFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.tvHebingquxiaodingdan = null;
    target.tvHebingfukuan = null;
    target.linHebingbuju = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    view7f0909d8.setOnClickListener(null);
    view7f0909d8 = null;
    view7f0909d7.setOnClickListener(null);
    view7f0909d7 = null;
  }
}
