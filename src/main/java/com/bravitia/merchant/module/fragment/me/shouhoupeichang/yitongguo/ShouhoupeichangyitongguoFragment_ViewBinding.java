/*
 * Connects the fragment's msv, rv and srl fields to the views with the same ids in the layout, and
 * clears those fields again on unbind.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.yitongguo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ShouhoupeichangyitongguoFragment_ViewBinding implements Unbinder {
  private ShouhoupeichangyitongguoFragment target;

  public ShouhoupeichangyitongguoFragment_ViewBinding(ShouhoupeichangyitongguoFragment target,
      View source) {
    this.target = target;

    // Butterknife's lookup throws if an id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouhoupeichangyitongguoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind a second time hits the check above
    // and throws.
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
