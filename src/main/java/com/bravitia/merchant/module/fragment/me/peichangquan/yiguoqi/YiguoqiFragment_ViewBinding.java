/*
 * Finds the msv, rv and srl views by id in the given root view and stores them in a
 * YiguoqiFragment's fields. unbind sets those fields back to null and drops the target.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan.yiguoqi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class YiguoqiFragment_ViewBinding implements Unbinder {
  private YiguoqiFragment target;

  public YiguoqiFragment_ViewBinding(YiguoqiFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name, which is used in the message when the view is missing or
    // has another type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiguoqiFragment target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
