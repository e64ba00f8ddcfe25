/*
 * Binds the order progress activity's required views to its fields under a root view and routes
 * clicks on the call image to its onClick(View). unbind() clears those fields and detaches that
 * one listener, and it may run only once.
 */
package com.bravitia.merchant.module.fragment.order.shigongjindu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class ShigongjinduActivity_ViewBinding implements Unbinder {
  private ShigongjinduActivity target;

  private View imgBadadianhuaView;

  public ShigongjinduActivity_ViewBinding(ShigongjinduActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShigongjinduActivity_ViewBinding(final ShigongjinduActivity target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tv_lianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tv_lianxidianhua'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws IllegalStateException if the id is missing; castView throws if the
    // view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.img_badadianhua, "field 'img_badadianhua' and method 'onClick'");
    target.img_badadianhua = Utils.castView(view, R.id.img_badadianhua, "field 'img_badadianhua'", AppCompatImageView.class);
    imgBadadianhuaView = view;
    // The debouncing listener drops a repeat tap made before the previous one is handled, so one
    // tap opens one call dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.worker_phone_layout, "field 'workerPhoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShigongjinduActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvShijian = null;
    target.tvMingcheng = null;
    target.tv_lianxidianhua = null;
    target.recyclerView = null;
    target.img_badadianhua = null;
    target.workerPhoneLayout = null;

    // Detaching the listener drops its reference to the activity.
    imgBadadianhuaView.setOnClickListener(null);
    imgBadadianhuaView = null;
  }
}
