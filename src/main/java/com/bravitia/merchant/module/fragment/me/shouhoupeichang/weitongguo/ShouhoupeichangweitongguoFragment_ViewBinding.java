/*
 * Connects the fragment's msv, rv and srl fields to the views with those ids under the source
 * view, and clears the fields again when unbind is called.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.weitongguo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ShouhoupeichangweitongguoFragment_ViewBinding implements Unbinder {
  private ShouhoupeichangweitongguoFragment target;

  public ShouhoupeichangweitongguoFragment_ViewBinding(
      ShouhoupeichangweitongguoFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is not found under source or the view is
    // of another class.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouhoupeichangweitongguoFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears the three
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
