/*
 * Butter Knife view binding for TuijianfanliActivitk: it finds three clickable views in the window
 * and routes their clicks to target.onViewClicked. It keeps the views so that unbind can detach
 * the listeners. Unlike the TuijianfanliActivity binding, it injects no fields into the target.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public final class TuijianfanliActivitk_ViewBinding implements Unbinder {
  private TuijianfanliActivitk target;

  private View fuzhiView;

  private View chakanwodetuijianView;

  private View baocuntupianView;

  public TuijianfanliActivitk_ViewBinding(TuijianfanliActivitk target) {
    // With no source view given, the whole window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TuijianfanliActivitk_ViewBinding(final TuijianfanliActivitk target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onViewClicked'");
    fuzhiView = view;
    // A debouncing listener ignores further clicks until the main thread next runs its queue, so a
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanwodetuijian, "method 'onViewClicked'");
    chakanwodetuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baocuntupian, "method 'onViewClicked'");
    baocuntupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    chakanwodetuijianView.setOnClickListener(null);
    chakanwodetuijianView = null;
    baocuntupianView.setOnClickListener(null);
    baocuntupianView = null;
  }
}
