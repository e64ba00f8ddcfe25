/*
 * Gives typed access to a MultiStateView, a RecyclerView and a SmartRefreshLayout from the
 * frag_msg layout, and offers static factories that inflate or bind it. It declares no binding
 * variables. The convenience overloads pass DataBindingUtil's default component on to the
 * deprecated overloads, which call ViewDataBinding with R.layout.frag_msg.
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

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragMsgBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Views arrive as msv, rv, srl. The subclass takes them from slots 2, 3 and 1.
   */
  protected FragMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView msv, RecyclerView rv, SmartRefreshLayout srl) {

    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_msg. With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<FragMsgBinding>inflateInternal(inflater, R.layout.frag_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragMsgBinding>inflateInternal(inflater, R.layout.frag_msg, null, false, component);
  }

  public static FragMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from frag_msg, since the cast assumes this binding type is
    // registered for that layout.
    return (FragMsgBinding)bind(component, view, R.layout.frag_msg);
  }
}
