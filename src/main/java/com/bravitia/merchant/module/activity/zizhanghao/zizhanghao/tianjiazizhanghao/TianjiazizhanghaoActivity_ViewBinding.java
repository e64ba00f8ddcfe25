/*
 * Connects TianjiazizhanghaoActivity's annotated fields and click handler to views found by id.
 * The constructor looks up each view under a root view, stores it in the target's field and
 * attaches click listeners to two views that forward to onViewClicked. unbind reverses this, so
 * the activity no longer holds the views or receives their clicks.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.utils.CountDownTextView;

public class TianjiazizhanghaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private TianjiazizhanghaoActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View view7f090412;

  private View view7f0906ed;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public TianjiazizhanghaoActivity_ViewBinding(TianjiazizhanghaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TianjiazizhanghaoActivity_ViewBinding(final TianjiazizhanghaoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.bindJiaose = Utils.findRequiredViewAsType(source, R.id.bind_jiaose, "field 'bindJiaose'", TextView.class);
    target.bindXingming = Utils.findRequiredViewAsType(source, R.id.bind_xingming, "field 'bindXingming'", EditText.class);
    target.bindShoujihao = Utils.findRequiredViewAsType(source, R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
    target.bindYanzhengma = Utils.findRequiredViewAsType(source, R.id.bind_yanzhengma, "field 'bindYanzhengma'", EditText.class);
    target.bind_denglumima = Utils.findRequiredViewAsType(source, R.id.bind_denglumima, "field 'bind_denglumima'", EditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", CountDownTextView.class);
    target.checkKaiqi = Utils.findRequiredViewAsType(source, R.id.check_kaiqi, "field 'checkKaiqi'", CheckBox.class);
    target.checkJinyong = Utils.findRequiredViewAsType(source, R.id.check_jinyong, "field 'checkJinyong'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_jiaose, "method 'onViewClicked'");
    view7f090412 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
    view7f0906ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TianjiazizhanghaoActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindJiaose = null;
    target.bindXingming = null;
    target.bindShoujihao = null;
    target.bindYanzhengma = null;
    target.bind_denglumima = null;
    target.tvCountDown = null;
    target.checkKaiqi = null;
    target.checkJinyong = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f0906ed.setOnClickListener(null);
    view7f0906ed = null;
  }
}
