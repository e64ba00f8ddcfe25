/*
 * Binds the msv, rv and srl views of ZengxiangbukuanxiexianglishiActivity into its fields and
 * nulls them in unbind; no listeners are set, so unbinding only drops the field references.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ZengxiangbukuanxiexianglishiActivity_ViewBinding implements Unbinder {
  private ZengxiangbukuanxiexianglishiActivity target;

  public ZengxiangbukuanxiexianglishiActivity_ViewBinding(
      ZengxiangbukuanxiexianglishiActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // contain all three ids.
    this(target, target.getWindow().getDecorView());
  }

  public ZengxiangbukuanxiexianglishiActivity_ViewBinding(
      ZengxiangbukuanxiexianglishiActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZengxiangbukuanxiexianglishiActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
