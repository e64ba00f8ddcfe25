/*
 * Wraps the frag_system_pic layout, which exposes a single RecyclerView. The static factories
 * inflate the layout or bind an existing view. Overloads without a component forward with
 * DataBindingUtil's default component to the deprecated forms, which hand R.layout.frag_system_pic
 * to ViewDataBinding.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

public abstract class FragSystemPicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragSystemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {

    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is located by FragSystemPicBindingImpl before this constructor runs.
    this.rv = rv;
  }

  @NonNull
  public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragSystemPicBinding>inflateInternal(inflater, R.layout.frag_system_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and the caller must add it to a container.
    return ViewDataBinding.<FragSystemPicBinding>inflateInternal(inflater, R.layout.frag_system_pic, null, false, component);
  }

  public static FragSystemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSystemPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding build the matching binding for this view.
    return (FragSystemPicBinding)bind(component, view, R.layout.frag_system_pic);
  }
}
