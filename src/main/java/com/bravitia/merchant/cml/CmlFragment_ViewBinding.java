/*
 * Binds CmlFragment's cmlWeexView field to the view with id cml_view in the given layout and
 * clears it again on unbind. The lookup fails if the layout has no cml_view of type CmlWeexView.
 */
package com.bravitia.merchant.cml;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.chameleon.weex.container.CmlWeexView;
import com.bravitia.merchant.R;

public class CmlFragment_ViewBinding implements Unbinder {
  private CmlFragment target;

  public CmlFragment_ViewBinding(CmlFragment target, View source) {
    this.target = target;

    target.cmlWeexView = Utils.findRequiredViewAsType(source, R.id.cml_view, "field 'cmlWeexView'", CmlWeexView.class);
  }

  @Override
  public void unbind() {
    CmlFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmlWeexView = null;
  }
}
