/*
 * Binds the fragment's msv, rv and srl fields to views found by id under the given source view,
 * and sets them back to null on unbind.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ShouhoupeichangquanbuFragment_ViewBinding implements Unbinder {
  private ShouhoupeichangquanbuFragment target;

  public ShouhoupeichangquanbuFragment_ViewBinding(ShouhoupeichangquanbuFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view has
    // another type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouhoupeichangquanbuFragment target = this.target;
    // unbind may run only once, because target is cleared before the fields and a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
