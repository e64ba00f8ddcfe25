/*
 * Connects YituikuanDingdanFragment's msv, rv and srl fields to views found by id in the inflated
 * source. Utils.findRequiredViewAsType fails when an id is missing or has another type. unbind
 * nulls those fields and the stored target.
 */
package com.bravitia.merchant.module.fragment.order.yituikuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class YituikuanDingdanFragment_ViewBinding implements Unbinder {
  private YituikuanDingdanFragment target;

  public YituikuanDingdanFragment_ViewBinding(YituikuanDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YituikuanDingdanFragment target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
