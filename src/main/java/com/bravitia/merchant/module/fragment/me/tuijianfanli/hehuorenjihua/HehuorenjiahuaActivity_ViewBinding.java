/*
 * Butter Knife binding for HehuorenjiahuaActivity: it injects the two text views into the activity
 * and sends clicks from the two rows to onViewClicked, where the view id decides which screen
 * opens. unbind clears the injected fields and listeners and can run only once.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.hehuorenjihua;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class HehuorenjiahuaActivity_ViewBinding implements Unbinder {
  private HehuorenjiahuaActivity target;

  private View linTuijianyonghuView;

  private View linTuijianshifouView;

  public HehuorenjiahuaActivity_ViewBinding(HehuorenjiahuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HehuorenjiahuaActivity_ViewBinding(final HehuorenjiahuaActivity target, View source) {
    this.target = target;

    View view;
    // Both text views are required; a layout missing either id makes the constructor throw, naming
    // the field.
    target.tvTuijianyonghu = Utils.findRequiredViewAsType(source, R.id.tv_tuijianyonghu, "field 'tvTuijianyonghu'", TextView.class);
    target.tvTuijianshifu = Utils.findRequiredViewAsType(source, R.id.tv_tuijianshifu, "field 'tvTuijianshifu'", TextView.class);
    // The clickable rows are containers separate from the text views injected above.
    view = Utils.findRequiredView(source, R.id.lin_tuijianyonghu, "method 'onViewClicked'");
    linTuijianyonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuijianshifou, "method 'onViewClicked'");
    linTuijianshifouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HehuorenjiahuaActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuijianyonghu = null;
    target.tvTuijianshifu = null;

    linTuijianyonghuView.setOnClickListener(null);
    linTuijianyonghuView = null;
    linTuijianshifouView.setOnClickListener(null);
    linTuijianshifouView = null;
  }
}
