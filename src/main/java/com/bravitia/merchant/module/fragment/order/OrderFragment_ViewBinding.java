/*
 * Butter Knife binding for OrderFragment. It assigns the fragment's ViewPager and SlidingTabLayout
 * fields from the given root view, and sends taps on the search icon to onViewClicked through a
 * debouncing listener. unbind nulls those fields and detaches the listener; calling it a second
 * time throws.
 */
package com.bravitia.merchant.module.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravitia.merchant.R;

/**
 * Binds the order tab's pager and tab strip, and the search button to onViewClicked.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * The search icon, kept only so unbind can remove its listener.
   */
  private View view7f09034e;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f09034e = view;
    // Debounced, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpView = null;
    target.sliTab = null;

    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
  }
}
