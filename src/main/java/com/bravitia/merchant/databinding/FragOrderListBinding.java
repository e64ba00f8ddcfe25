/*
 * Gives typed access to the RecyclerView, the SmartRefreshLayout and the TextView tvHebingfukuan
 * of the frag_order_list layout, and offers static factories that inflate or bind it. It declares
 * no binding variables. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding with R.layout.frag_order_list.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvHebingfukuan;

  /**
   * The three views must arrive in the order rv, srl, tvHebingfukuan. _localFieldCount is the
   * number of observable fields tracked.
   */
  protected FragOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl, TextView tvHebingfukuan) {

    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.tvHebingfukuan = tvHebingfukuan;
  }

  @NonNull
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_order_list. With attachToRoot false, a non-null root only supplies layout
    // params.
    return ViewDataBinding.<FragOrderListBinding>inflateInternal(inflater, R.layout.frag_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the returned root is not yet in any container.
    return ViewDataBinding.<FragOrderListBinding>inflateInternal(inflater, R.layout.frag_order_list, null, false, component);
  }

  public static FragOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from frag_order_list, because the cast assumes this binding
    // type is registered for that layout.
    return (FragOrderListBinding)bind(component, view, R.layout.frag_order_list);
  }
}
