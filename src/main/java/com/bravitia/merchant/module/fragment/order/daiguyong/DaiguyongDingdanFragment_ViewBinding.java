/*
 * Looks up the msv, rv and srl views by id in a given root view and assigns them to the fragment's
 * fields, failing if any view is missing or has the wrong type. unbind nulls those fields and may
 * be called only once; a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class DaiguyongDingdanFragment_ViewBinding implements Unbinder {
  private DaiguyongDingdanFragment target;

  @UiThread
  public DaiguyongDingdanFragment_ViewBinding(DaiguyongDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiguyongDingdanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
