/*
 * Gives typed access to nine views of the act_upload_video layout, from its ActionBarCommon to an
 * ImageView, a ProgressBar and several containers, through Android data binding. The inflate
 * overloads create the tree, and bind wraps one that is already inflated. The overloads without a
 * component delegate with DataBindingUtil.getDefaultComponent(). The subclass constructor supplies
 * every view field once, and none is reassigned because all of them are final.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActUploadVideoBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlUploading;

  @NonNull
  public final RelativeLayout rlWait;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * The nine views come in field-name order, not in the order of their array slots. For example,
   * tvTips is held in slot 2 but is the last argument, so each view must be passed under its own
   * parameter.
   */
  protected ActUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView imgVideo, LinearLayout llDel, ProgressBar pb,
      RelativeLayout rlCheck, RelativeLayout rlUploading, RelativeLayout rlWait, TextView tvSubmit,
      TextView tvTips) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.imgVideo = imgVideo;
    this.llDel = llDel;
    this.pb = pb;
    this.rlCheck = rlCheck;
    this.rlUploading = rlUploading;
    this.rlWait = rlWait;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUploadVideoBinding>inflateInternal(inflater, R.layout.act_upload_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActUploadVideoBinding>inflateInternal(inflater, R.layout.act_upload_video, null, false, component);
  }

  public static ActUploadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUploadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for act_upload_video, so view should be the root of a tree
    // inflated from that layout.
    return (ActUploadVideoBinding)bind(component, view, R.layout.act_upload_video);
  }
}
