/*
 * Finds srl and rv under a root view and assigns them to the activity's fields;
 * findRequiredViewAsType throws when either id is absent or of another type. unbind nulls both
 * fields and forgets the activity, and calling it twice throws IllegalStateException.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghumingxin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class ZhanghumingxiActivity_ViewBinding implements Unbinder {
  private ZhanghumingxiActivity target;

  public ZhanghumingxiActivity_ViewBinding(ZhanghumingxiActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhanghumingxiActivity_ViewBinding(ZhanghumingxiActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhanghumingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
