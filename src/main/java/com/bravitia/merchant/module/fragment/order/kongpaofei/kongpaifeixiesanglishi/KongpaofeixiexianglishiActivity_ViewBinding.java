/*
 * Binds the record list screen's multi-state view, list and refresh layout into the activity's
 * fields, searching under the window's decor view by default. Each lookup throws if its view is
 * missing or has the wrong type. unbind clears the three fields and then marks the binding as
 * used.
 */
package com.bravitia.merchant.module.fragment.order.kongpaofei.kongpaifeixiesanglishi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class KongpaofeixiexianglishiActivity_ViewBinding implements Unbinder {
  private KongpaofeixiexianglishiActivity target;

  public KongpaofeixiexianglishiActivity_ViewBinding(KongpaofeixiexianglishiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KongpaofeixiexianglishiActivity_ViewBinding(KongpaofeixiexianglishiActivity target,
      View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KongpaofeixiexianglishiActivity target = this.target;
    // Calling unbind a second time throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
