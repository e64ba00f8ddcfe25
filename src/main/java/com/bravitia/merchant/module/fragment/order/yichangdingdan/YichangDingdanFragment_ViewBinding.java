/*
 * Connects YichangDingdanFragment's five view fields to views found by id in the inflated source.
 * Utils.findRequiredViewAsType fails when an id is missing or the view has another type, so the
 * layout must contain all five ids. unbind nulls every field and the stored target, so the
 * fragment keeps no stale view references.
 */
package com.bravitia.merchant.module.fragment.order.yichangdingdan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class YichangDingdanFragment_ViewBinding implements Unbinder {
  private YichangDingdanFragment target;

  public YichangDingdanFragment_ViewBinding(YichangDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvHebingfukuan = Utils.findRequiredViewAsType(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
    target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YichangDingdanFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.tvHebingfukuan = null;
    target.linHebingbuju = null;
  }
}
