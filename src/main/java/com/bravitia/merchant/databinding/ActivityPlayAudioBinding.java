/*
 * Gives typed access to the views of the activity_play_audio layout and holds one bindable click
 * handler. Static factories either inflate the layout or wrap a view that is already inflated. The
 * constructor only stores the views it is given; ActivityPlayAudioBindingImpl supplies them and
 * implements setClick, which is the only shown path that gives mClick a value. A caller gets an
 * instance from inflate or bind, then calls setClick so that taps can reach the handler.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.record.PlayAudioActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityPlayAudioBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Null until setClick runs. The tap callbacks read it at tap time, and getClick returns it
   * unchanged.
   */
  @Bindable
  protected PlayAudioActivity.ClickEvent mClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument lands in the field of
   * the same name, so callers must pass the views in exactly this order.
   */
  protected ActivityPlayAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView ivCenterPlay, ImageView ivMiddle, ImageView ivStatus,
      LinearLayout llControl, RelativeLayout rlAll, SeekBar sbProgress, TextView tvEndTime,
      TextView tvName, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCenterPlay = ivCenterPlay;
    this.ivMiddle = ivMiddle;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rlAll = rlAll;
    this.sbProgress = sbProgress;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setClick(@Nullable PlayAudioActivity.ClickEvent Click);

  @Nullable
  public PlayAudioActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, null, false, component);
  }

  public static ActivityPlayAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; view must be the root of activity_play_audio for the
    // cast to hold.
    return (ActivityPlayAudioBinding)bind(component, view, R.layout.activity_play_audio);
  }
}
