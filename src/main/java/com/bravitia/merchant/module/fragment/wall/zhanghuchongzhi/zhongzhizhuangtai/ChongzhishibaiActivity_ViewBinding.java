/*
 * Binds ChongzhishibaiActivity's reason text and action bar and forwards clicks on re_queding to
 * its no-argument onViewClicked(). unbind() nulls both fields, detaches the listener and throws on
 * a second call.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ChongzhishibaiActivity_ViewBinding implements Unbinder {
  private ChongzhishibaiActivity target;

  private View reQueDingView;

  public ChongzhishibaiActivity_ViewBinding(ChongzhishibaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhishibaiActivity_ViewBinding(final ChongzhishibaiActivity target, View source) {
    this.target = target;

    View view;
    target.tvShibaiyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shibaiyuanyin, "field 'tvShibaiyuanyin'", TextView.class);
    // abc's id comes from the other package's R, matching the activity's annotation; the lookup
    // throws if that id is missing from this layout.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    // re_queding has no field in the activity; it is kept in reQueDingView only so unbind() can
    // detach it.
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhishibaiActivity target = this.target;
    // Because target is checked and cleared first, a repeated unbind() fails here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShibaiyuanyin = null;
    target.abc = null;

    reQueDingView.setOnClickListener(null);
    reQueDingView = null;
  }
}
