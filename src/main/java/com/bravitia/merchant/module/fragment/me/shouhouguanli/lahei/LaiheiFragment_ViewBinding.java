/*
 * Binds the msv, rv and srl fields of LaiheiFragment from the inflated layout and sets them back
 * to null in unbind, following the ButterKnife Unbinder contract.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.lahei;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class LaiheiFragment_ViewBinding implements Unbinder {
  private LaiheiFragment target;

  public LaiheiFragment_ViewBinding(LaiheiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain all three views.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LaiheiFragment target = this.target;
    // A second unbind call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
