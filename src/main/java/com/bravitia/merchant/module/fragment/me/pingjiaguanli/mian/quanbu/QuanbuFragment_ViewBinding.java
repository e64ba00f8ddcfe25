/*
 * Binds QuanbuFragment's three views from a root view and releases them again. The constructor
 * looks up msv, rv and srl by id and casts each to its field type. unbind nulls the three fields
 * so the fragment stops referring to the views.
 */
package com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.quanbu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class QuanbuFragment_ViewBinding implements Unbinder {
  private QuanbuFragment target;

  @UiThread
  public QuanbuFragment_ViewBinding(QuanbuFragment target, View source) {
    this.target = target;

    // A required lookup fails right away if the layout lacks this id or holds another view type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanbuFragment target = this.target;
    // A second unbind fails here with IllegalStateException, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
