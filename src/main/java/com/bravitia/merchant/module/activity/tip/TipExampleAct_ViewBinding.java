/*
 * Attaches the tip example activity's tv_content field to its view under a root view. unbind
 * clears it, and a second unbind throws.
 */
package com.bravitia.merchant.module.activity.tip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipExampleAct_ViewBinding implements Unbinder {
  private TipExampleAct target;

  public TipExampleAct_ViewBinding(TipExampleAct target) {
    // Defaults the root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TipExampleAct_ViewBinding(TipExampleAct target, View source) {
    this.target = target;
    target.tv_content = Utils.findRequiredViewAsType(source, com.didi.chameleon.sdk.R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    TipExampleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
