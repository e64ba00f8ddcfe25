/*
 * Binds YijianfankuiActivity's text field and submit button, and undoes both in unbind. A tap on
 * the submit view runs target.onViewClicked through ButterKnife's debouncing listener, which
 * ignores taps that follow too closely on the previous one. The view is kept so unbind can detach
 * its listener.
 */
package com.bravitia.merchant.module.fragment.me.yijianfankui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class YijianfankuiActivity_ViewBinding implements Unbinder {
  private YijianfankuiActivity target;

  private View tvSubmitView;

  public YijianfankuiActivity_ViewBinding(YijianfankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YijianfankuiActivity_ViewBinding(final YijianfankuiActivity target, View source) {
    this.target = target;

    View view;
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YijianfankuiActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContent = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
