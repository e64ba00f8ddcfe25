/*
 * Connects the activity's two view fields and its confirm click to the inflated layout, and undoes
 * all of that in unbind.
 */
package com.bravitia.merchant.module.fragment.pushorder.daijinjuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.bravitia.merchant.R;

public class XuanzedaijinjuanActivity_ViewBinding implements Unbinder {
  private XuanzedaijinjuanActivity target;

  private View reQuedingView;

  public XuanzedaijinjuanActivity_ViewBinding(XuanzedaijinjuanActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public XuanzedaijinjuanActivity_ViewBinding(final XuanzedaijinjuanActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked does not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XuanzedaijinjuanActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;

    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
  }
}
