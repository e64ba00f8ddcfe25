/*
 * Connects the leave-a-message screen's image list, text box and submit row to the activity's
 * fields. The constructor looks up each id in the given root view and casts it to the declared
 * type. unbind nulls the target and those three fields, and sets no listeners.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

/**
 * Binds this activity's views to its fields. unbind() may be called only once per instance.
 */
public class WoyaoliuyanActivity_ViewBinding implements Unbinder {
  private WoyaoliuyanActivity target;

  public WoyaoliuyanActivity_ViewBinding(WoyaoliuyanActivity target) {
    // All lookups use the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WoyaoliuyanActivity_ViewBinding(WoyaoliuyanActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    target.linTijiao = Utils.findRequiredViewAsType(source, R.id.lin_tijiao, "field 'linTijiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WoyaoliuyanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails fast instead of clearing the fields
    // twice.
    this.target = null;

    target.recycler = null;
    target.addContent = null;
    target.linTijiao = null;
  }
}
