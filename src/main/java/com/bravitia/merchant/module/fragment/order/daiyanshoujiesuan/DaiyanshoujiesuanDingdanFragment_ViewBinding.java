/*
 * Binds the fragment's msv, rv and srl fields to the views with those ids under the given root,
 * and sets them back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.order.daiyanshoujiesuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class DaiyanshoujiesuanDingdanFragment_ViewBinding implements Unbinder {
  private DaiyanshoujiesuanDingdanFragment target;

  @UiThread
  public DaiyanshoujiesuanDingdanFragment_ViewBinding(DaiyanshoujiesuanDingdanFragment target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the layout must contain all three.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiyanshoujiesuanDingdanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of clearing
    // fields twice.
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
