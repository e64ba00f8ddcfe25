/*
 * Binds msv and rv from the activity's window decor view or from a given root, and attaches a
 * debounced click listener on re_queding that calls onViewClicked. unbind clears the view fields,
 * removes that listener and drops the held view. It throws IllegalStateException if called again
 * after the target has been cleared.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.baojiayouhuijuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.bravitia.merchant.R;

public class BaojiadaijinjuanActivity_ViewBinding implements Unbinder {
  private BaojiadaijinjuanActivity target;

  private View reQuedingView;

  @UiThread
  public BaojiadaijinjuanActivity_ViewBinding(BaojiadaijinjuanActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojiadaijinjuanActivity_ViewBinding(final BaojiadaijinjuanActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingView = view;
    // The debouncing listener suppresses rapid repeat taps, so onViewClicked is not run twice from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojiadaijinjuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;

    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
  }
}
