/*
 * Assigns the fragment's msv, rv and srl fields by looking each id up under the given root view.
 * unbind nulls those three fields and also drops its own target. Because the target is then null,
 * a second unbind throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.order.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class QuanbuDingdanFragment_ViewBinding implements Unbinder {
  private QuanbuDingdanFragment target;

  public QuanbuDingdanFragment_ViewBinding(QuanbuDingdanFragment target, View source) {
    this.target = target;

    // The quoted field text names the field in the error raised if the id is missing from the
    // layout.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuanbuDingdanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
