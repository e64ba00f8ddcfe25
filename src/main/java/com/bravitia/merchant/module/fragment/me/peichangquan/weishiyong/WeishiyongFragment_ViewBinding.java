/*
 * Looks up the fragment's msv, rv and srl views by id in the given root view and assigns them to
 * its fields; any missing or wrongly typed view makes the lookup fail. unbind sets those fields to
 * null and drops the target, and a second call throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan.weishiyong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class WeishiyongFragment_ViewBinding implements Unbinder {
  private WeishiyongFragment target;

  public WeishiyongFragment_ViewBinding(WeishiyongFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeishiyongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check instead of clearing
    // the fields again.
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
