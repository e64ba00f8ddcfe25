/*
 * Connects seven views of the claim application activity to its single onViewClicked(View)
 * handler, and that handler tells the views apart by the View it receives. Each bound view is kept
 * in a field so that unbind can remove its listener later. The one-argument constructor uses the
 * window's decor view as the root for the lookups. unbind can run only once and must come after
 * construction.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public final class ShouhoupeichangshenqingActivity_ViewBinding implements Unbinder {
  private ShouhoupeichangshenqingActivity target;

  /**
   * These view fields exist only so unbind can reach the views again; none of the activity's
   * fields are set.
   */
  private View view7f090428;

  private View view7f09046b;

  private View view7f09045b;

  private View view7f0903dc;

  private View view7f0900ee;

  private View view7f0906ed;

  private View view7f09010f;

  /**
   * The decor view covers the whole window, so lookups can find any id in the activity's content.
   */
  public ShouhoupeichangshenqingActivity_ViewBinding(ShouhoupeichangshenqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouhoupeichangshenqingActivity_ViewBinding(final ShouhoupeichangshenqingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all seven ids; the
    // quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.lin_shenqingyuanyin, "method 'onViewClicked'");
    view7f090428 = view;
    // The debouncing listener filters out rapid repeat clicks before doClick forwards the clicked
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "method 'onViewClicked'");
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yinghangka, "method 'onViewClicked'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linZhanghuqianbao, "method 'onViewClicked'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
    view7f0906ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_xuanzheyinhang2, "method 'onViewClicked'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener objects, which hold the final target
    // activity.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0906ed.setOnClickListener(null);
    view7f0906ed = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
  }
}
