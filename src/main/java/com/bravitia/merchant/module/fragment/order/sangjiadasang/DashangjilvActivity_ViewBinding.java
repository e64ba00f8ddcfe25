/*
 * Looks up DashangjilvActivity's list and refresh layout by id. When only the activity is passed,
 * the window's decor view is used as the root. unbind clears both fields and the target; a second
 * call throws IllegalStateException because the target is already null.
 */
package com.bravitia.merchant.module.fragment.order.sangjiadasang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class DashangjilvActivity_ViewBinding implements Unbinder {
  private DashangjilvActivity target;

  public DashangjilvActivity_ViewBinding(DashangjilvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashangjilvActivity_ViewBinding(DashangjilvActivity target, View source) {
    this.target = target;

    target.rvWodetuijian = Utils.findRequiredViewAsType(source, R.id.rv_wodetuijian, "field 'rvWodetuijian'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DashangjilvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWodetuijian = null;
    target.srl = null;
  }
}
