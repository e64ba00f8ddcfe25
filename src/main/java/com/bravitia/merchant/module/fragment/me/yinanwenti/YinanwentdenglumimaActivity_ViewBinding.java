/*
 * Binds and clears the imgFangshi image view of YinanwentdenglumimaActivity. The constructor looks
 * it up by id in the source view, by default the window's decor view. unbind nulls the field and
 * throws if bindings were already cleared.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class YinanwentdenglumimaActivity_ViewBinding implements Unbinder {
  private YinanwentdenglumimaActivity target;

  public YinanwentdenglumimaActivity_ViewBinding(YinanwentdenglumimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinanwentdenglumimaActivity_ViewBinding(YinanwentdenglumimaActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an AppCompatImageView.
    target.imgFangshi = Utils.findRequiredViewAsType(source, R.id.img_fangshi, "field 'imgFangshi'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    YinanwentdenglumimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFangshi = null;
  }
}
