/*
 * Butter Knife binding for TuijianfanliActivity: it injects the three display views into the
 * activity's fields and routes clicks from the copy, view-referrals and save-image views to
 * onViewClicked. unbind reverses both steps: it nulls the injected fields and detaches the
 * listeners, so the activity and its views hold no references to each other after teardown.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class TuijianfanliActivity_ViewBinding implements Unbinder {
  private TuijianfanliActivity target;

  private View fuzhiView;

  private View chakanwodetuijianView;

  private View baocuntupianView;

  public TuijianfanliActivity_ViewBinding(TuijianfanliActivity target) {
    // Searches the window decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TuijianfanliActivity_ViewBinding(final TuijianfanliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted name identifies the field in that error.
    target.tvTuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tvTuijianma'", TextView.class);
    target.tv_geshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tv_geshu'", TextView.class);
    target.img_erweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'img_erweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onViewClicked'");
    fuzhiView = view;
    // With debouncing, any further tap on these views is ignored until the main thread has
    // finished handling the first one.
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
    // The local copy lets this.target be cleared first, so a second unbind throws
    // IllegalStateException instead of touching views that are already nulled.
    TuijianfanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuijianma = null;
    target.tv_geshu = null;
    target.img_erweima = null;

    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    chakanwodetuijianView.setOnClickListener(null);
    chakanwodetuijianView = null;
    baocuntupianView.setOnClickListener(null);
    baocuntupianView = null;
  }
}
