/*
 * Wraps the frag_play_video layout, which exposes a single SurfaceView. Static factories inflate
 * the layout or bind an existing view. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated forms, which pass R.layout.frag_play_video to
 * ViewDataBinding.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

public abstract class FragPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  protected FragPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {

    super(_bindingComponent, _root, _localFieldCount);
    // The SurfaceView is found by FragPlayVideoBindingImpl before this constructor runs.
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragPlayVideoBinding>inflateInternal(inflater, R.layout.frag_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a container.
    return ViewDataBinding.<FragPlayVideoBinding>inflateInternal(inflater, R.layout.frag_play_video, null, false, component);
  }

  public static FragPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for the view.
    return (FragPlayVideoBinding)bind(component, view, R.layout.frag_play_video);
  }
}
