/*
 * Looks up the search screen's four views by id, in the decor view or a given root, and assigns
 * them to ShousuoActivity's fields. It throws if any view is missing or has the wrong type. unbind
 * nulls the fields again and may be called only once.
 */
package com.bravitia.merchant.module.fragment.order.shousuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ShousuoActivity_ViewBinding implements Unbinder {
  private ShousuoActivity target;

  public ShousuoActivity_ViewBinding(ShousuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShousuoActivity_ViewBinding(ShousuoActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.abs = Utils.findRequiredViewAsType(source, R.id.abs, "field 'abs'", ActionBarSearch.class);
  }

  /**
   * Clearing target first makes a second call fail at once with IllegalStateException.
   */
  @Override
  public void unbind() {
    ShousuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.abs = null;
  }
}
