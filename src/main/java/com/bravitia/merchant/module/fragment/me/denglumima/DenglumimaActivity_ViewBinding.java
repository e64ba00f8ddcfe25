/*
 * Binds the activity's annotated fields to views under the given root and routes clicks on the
 * submit row and the voice-code link to onViewClicked. The single-argument constructor uses the
 * window's decor view as root. Each lookup is required, so a missing id or wrong view type fails
 * during construction. unbind clears every field and both listeners, and may run only once.
 */
package com.bravitia.merchant.module.fragment.me.denglumima;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_core.utils.CountDownTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DenglumimaActivity_ViewBinding implements Unbinder {
  private DenglumimaActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View tvTishiView;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View reWanchengView;

  public DenglumimaActivity_ViewBinding(DenglumimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DenglumimaActivity_ViewBinding(final DenglumimaActivity target, View source) {
    this.target = target;

    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.bindShoujihao = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
    target.bindYanzhengma = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.bind_yanzhengma, "field 'bindYanzhengma'", EditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tvCountDown, "field 'tvCountDown'", CountDownTextView.class);
    // One lookup serves both the field and the click binding, which is why its description names
    // both.
    View view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_tishi, "field 'tvTishi' and method 'onViewClicked'");
    target.tvTishi = Utils.castView(view, com.bravitia.merchant.R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    tvTishiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not submit or
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhifumimatishi = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_zhifumimatishi, "field 'tv_zhifumimatishi'", TextView.class);
    target.bindXinmima = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.bind_xinmima, "field 'bindXinmima'", EditText.class);
    target.bindJiumima = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.bind_jiumima, "field 'bindJiumima'", EditText.class);
    target.bindQuerenmima = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.bind_querenmima, "field 'bindQuerenmima'", EditText.class);
    target.linJiumima = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_jiumima, "field 'linJiumima'", LinearLayout.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.viewJiumima = Utils.findRequiredView(source, com.bravitia.merchant.R.id.view_jiumima, "field 'viewJiumima'");
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.re_wancheng, "method 'onViewClicked'");
    reWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DenglumimaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.bindShoujihao = null;
    target.bindYanzhengma = null;
    target.tvCountDown = null;
    target.tvTishi = null;
    target.tv_zhifumimatishi = null;
    target.bindXinmima = null;
    target.bindJiumima = null;
    target.bindQuerenmima = null;
    target.linJiumima = null;
    target.viewJiumima = null;

    // Listeners are removed so the views no longer reference the activity.
    tvTishiView.setOnClickListener(null);
    tvTishiView = null;
    reWanchengView.setOnClickListener(null);
    reWanchengView = null;
  }
}
