/*
 * Connects SangpinmobanActivity to its layout. The constructor casts five views into the
 * activity's fields. It then finds tv_quxiao, tv_queding and tianjiamoban and gives each a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in fields
 * so unbind can detach their listeners; unbind clears every reference and may run only once.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarSearch;

public class SangpinmobanActivity_ViewBinding implements Unbinder {
  private SangpinmobanActivity target;

  private View view7f090afc;

  private View view7f090af7;

  private View view7f09086a;

  @UiThread
  public SangpinmobanActivity_ViewBinding(SangpinmobanActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SangpinmobanActivity_ViewBinding(final SangpinmobanActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.abs = Utils.findRequiredViewAsType(source, R.id.abs, "field 'abs'", ActionBarSearch.class);
    target.re_dibu = Utils.findRequiredViewAsType(source, R.id.re_dibu, "field 're_dibu'", LinearLayout.class);
    view7f090afc = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap on confirm does
    // not run onViewClicked twice.
    view7f090afc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090af7 = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    view7f090af7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f09086a = Utils.findRequiredView(source, R.id.tianjiamoban, "method 'onViewClicked'");
    view7f09086a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SangpinmobanActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.abs = null;
    target.re_dibu = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090af7.setOnClickListener(null);
    view7f090af7 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
  }
}
