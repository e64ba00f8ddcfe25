/*
 * Connects ChulizhongFragment to its layout: the constructor finds the msv, rv and srl views by id
 * inside source and stores them in the fragment's fields. unbind clears those fields again and
 * refuses a second call.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.chulizhong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ChulizhongFragment_ViewBinding implements Unbinder {
  private ChulizhongFragment target;

  public ChulizhongFragment_ViewBinding(ChulizhongFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has a different type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChulizhongFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
