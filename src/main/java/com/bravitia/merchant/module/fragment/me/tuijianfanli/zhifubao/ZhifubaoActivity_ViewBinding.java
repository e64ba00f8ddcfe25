/*
 * Binds the two input fields and the confirm row of ZhifubaoActivity and routes debounced confirm
 * taps to the activity's no-argument onViewClicked. unbind() undoes all of this and throws if it
 * is called a second time.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.zhifubao;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class ZhifubaoActivity_ViewBinding implements Unbinder {
  private ZhifubaoActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no field for this row.
   */
  private View linQuedingView;

  public ZhifubaoActivity_ViewBinding(ZhifubaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhifubaoActivity_ViewBinding(final ZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_queding, "method 'onViewClicked'");
    linQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhifubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etZhanghao = null;

    linQuedingView.setOnClickListener(null);
    linQuedingView = null;
  }
}
