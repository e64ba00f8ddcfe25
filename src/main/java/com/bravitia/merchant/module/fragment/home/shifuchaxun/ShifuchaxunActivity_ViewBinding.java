/*
 * Binds the search screen's views and click handlers onto a ShifuchaxunActivity and later releases
 * them. The constructor looks each view up by id under a root view, stores it in the activity's
 * fields, and attaches debouncing click listeners that all forward to the activity's single
 * onViewClicked(View). Views that carry a listener are also kept in this object's own fields so
 * that unbind() can detach the listeners and null every field it filled.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Holds the bound activity and the clickable views until unbind() is called. A second unbind()
 * call is an error.
 */
public class ShifuchaxunActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(). The null check there uses it to detect bindings that were already
   * cleared.
   */
  private ShifuchaxunActivity target;

  /**
   * Each of these five fields keeps a view whose click listener unbind() must remove later. Three
   * of those views have no field on the activity, so these references are the only way to reach
   * them.
   */
  private View view7f0a0167;

  private View view7f0a027b;

  private View view7f0a01b2;

  private View view7f0a00d8;

  private View view7f0a0418;

  public ShifuchaxunActivity_ViewBinding(ShifuchaxunActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShifuchaxunActivity_ViewBinding(final ShifuchaxunActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired* call fails if the id is missing or the view has the wrong type. The
    // quoted string names the field in that failure.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The view is fetched uncast first because it is needed twice: cast into the activity field,
    // and kept as the listener owner.
    view = Utils.findRequiredView(source, R.id.lin_chaxinleimu, "field 'linChaxinleimu' and method 'onViewClicked'");
    target.linChaxinleimu = Utils.castView(view, R.id.lin_chaxinleimu, "field 'linChaxinleimu'", LinearLayout.class);
    view7f0a0167 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.tv_fuwuleimu = Utils.findRequiredViewAsType(source, R.id.tv_fuwuleimu, "field 'tv_fuwuleimu'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rv_province = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rv_province'", RecyclerView.class);
    target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
    target.rv_town = Utils.findRequiredViewAsType(source, R.id.rv_town, "field 'rv_town'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.aiv_address_arrow = Utils.findRequiredViewAsType(source, R.id.aiv_address_arrow, "field 'aiv_address_arrow'", AppCompatImageView.class);
    target.aiv_fuwuleimu_arrow = Utils.findRequiredViewAsType(source, R.id.aiv_fuwuleimu_arrow, "field 'aiv_fuwuleimu_arrow'", AppCompatImageView.class);
    target.ll_goods_type = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'll_goods_type'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_goods_name, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_goodtype, "field 'tv_cancel_goodtype' and method 'onViewClicked'");
    target.tv_cancel_goodtype = Utils.castView(view, R.id.tv_cancel_goodtype, "field 'tv_cancel_goodtype'", TextView.class);
    view7f0a027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    // This view is bound only for its click, so it gets no activity field, just the local
    // reference used by unbind().
    view = Utils.findRequiredView(source, R.id.re_lijixiadan, "method 'onViewClicked'");
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_address, "method 'onViewClicked'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_master, "method 'onViewClicked'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShifuchaxunActivity target = this.target;
    // This check makes unbind() one-shot. Nulling target right after it turns any later call into
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views once the bindings are
    // dropped.
    target.srl = null;
    target.linChaxinleimu = null;
    target.rv = null;
    target.msv = null;
    target.tv_fuwuleimu = null;
    target.ll_address = null;
    target.tv_address = null;
    target.rv_province = null;
    target.rv_city = null;
    target.rv_town = null;
    target.tv_cancel = null;
    target.tv_submit = null;
    target.aiv_address_arrow = null;
    target.aiv_fuwuleimu_arrow = null;
    target.ll_goods_type = null;
    target.tagFlowLayout = null;
    target.tv_cancel_goodtype = null;
    target.abc = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable through them.
    view7f0a0167.setOnClickListener(null);
    view7f0a0167 = null;
    view7f0a027b.setOnClickListener(null);
    view7f0a027b = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
