/*
 * Binds the fragment's RecyclerView, MultiStateView and SmartRefreshLayout from the inflated view
 * and sends debounced ivSearch clicks to the fragment's onClick. unbind reverses each step.
 */
package com.bravitia.merchant.module.fragment.pushorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class PushOrderFragment_ViewBinding implements Unbinder {
  private PushOrderFragment target;

  /**
   * Holds the ivSearch view so that unbind can remove its click listener.
   */
  private View view7f090753;

  public PushOrderFragment_ViewBinding(final PushOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    view7f090753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushOrderFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.msv = null;
    target.srl = null;

    view7f090753.setOnClickListener(null);
    view7f090753 = null;
  }
}
