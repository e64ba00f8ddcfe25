/*
 * Butter Knife binder that fills TuikuanzhongDingdanFragment's msv, rv and srl fields from the
 * fragment's root view, and sets them back to null on unbind.
 */
package com.bravitia.merchant.module.fragment.order.tuikuanzhong;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class TuikuanzhongDingdanFragment_ViewBinding implements Unbinder {
  private TuikuanzhongDingdanFragment target;

  @UiThread
  public TuikuanzhongDingdanFragment_ViewBinding(TuikuanzhongDingdanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the inflated layout must hold all three views.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TuikuanzhongDingdanFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
