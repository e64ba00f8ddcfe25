/*
 * Holds final typed references to the four views of the frag_order_manage layout: an action bar, a
 * frame container, a tab strip and a tag flow layout. Static factories either inflate that layout
 * or bind a view that already exists. The plain inflate and bind overloads add DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding with the
 * layout id.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class FragOrderManageBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TagFlowLayout tflService;

  /**
   * Only stores the views that FragOrderManageBindingImpl has already found in the inflated tree.
   */
  protected FragOrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, FrameLayout flList, TabLayout tab, TagFlowLayout tflService) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.flList = flList;
    this.tab = tab;
    this.tflService = tflService;
  }

  @NonNull
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragOrderManageBinding>inflateInternal(inflater, R.layout.frag_order_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragOrderManageBinding>inflateInternal(inflater, R.layout.frag_order_manage, null, false, component);
  }

  public static FragOrderManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragOrderManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for the view. The result is then
    // cast to this type.
    return (FragOrderManageBinding)bind(component, view, R.layout.frag_order_manage);
  }
}
