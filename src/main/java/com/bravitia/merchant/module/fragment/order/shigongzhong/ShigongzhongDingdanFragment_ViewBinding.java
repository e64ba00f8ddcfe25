/*
 * Fills the fragment's msv, rv and srl fields with required views found by id under the given root
 * view, and sets them back to null in unbind. unbind works only once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.order.shigongzhong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ShigongzhongDingdanFragment_ViewBinding implements Unbinder {
  private ShigongzhongDingdanFragment target;

  public ShigongzhongDingdanFragment_ViewBinding(ShigongzhongDingdanFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name is used in that message.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShigongzhongDingdanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
