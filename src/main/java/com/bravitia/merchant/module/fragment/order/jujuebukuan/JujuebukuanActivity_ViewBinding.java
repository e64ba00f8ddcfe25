/*
 * Wires the refuse-fee screen to its layout. The constructor looks up the title bar, fee label,
 * reason box and submit button in the given root view, assigns them to the activity's fields, and
 * forwards debounced clicks on the button to onViewClicked. unbind clears those fields and removes
 * the listener again.
 */
package com.bravitia.merchant.module.fragment.order.jujuebukuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binds this activity's views and click handler to its fields. unbind() may be called only once
 * per instance.
 */
public class JujuebukuanActivity_ViewBinding implements Unbinder {
  private JujuebukuanActivity target;

  private View tijiaoView;

  public JujuebukuanActivity_ViewBinding(JujuebukuanActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JujuebukuanActivity_ViewBinding(final JujuebukuanActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has another view type, so a layout that
    // drops one of these views fails here at bind time.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.etJujueyuanyin = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.et_jujueyuanyin, "field 'etJujueyuanyin'", EditText.class);
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, com.bravitia.merchant.R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    // The button is kept here so unbind can remove its listener after the activity's own field has
    // been nulled.
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JujuebukuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.tvFeiyong = null;
    target.etJujueyuanyin = null;
    target.tvTijiao = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
