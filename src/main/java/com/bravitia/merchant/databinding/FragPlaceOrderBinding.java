/*
 * Holds the seven views of the frag_place_order layout as final fields. These are a search row, a
 * tip row with its close view, a RecyclerView, and a continue-order row with its title and close
 * icon. Static factories create the binding by inflating the layout or by binding an existing
 * view. The overloads without a component forward to the deprecated ones using DataBindingUtil's
 * default component, and those deprecated ones call ViewDataBinding with
 * R.layout.frag_place_order.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

public abstract class FragPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aivContinueClose;

  @NonNull
  public final LinearLayout llTipSearch;

  @NonNull
  public final RelativeLayout rlContinueOrder;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContinueTitle;

  @NonNull
  public final View vTipClose;

  /**
   * Only assigns the views already located by FragPlaceOrderBindingImpl. vTipClose is typed as a
   * plain View, so callers get no widget-specific methods on it.
   */
  protected FragPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aivContinueClose, LinearLayout llTipSearch, RelativeLayout rlContinueOrder,
      RelativeLayout rlSearch, RecyclerView rv, TextView tvContinueTitle, View vTipClose) {

    super(_bindingComponent, _root, _localFieldCount);
    this.aivContinueClose = aivContinueClose;
    this.llTipSearch = llTipSearch;
    this.rlContinueOrder = rlContinueOrder;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.tvContinueTitle = tvContinueTitle;
    this.vTipClose = vTipClose;
  }

  @NonNull
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragPlaceOrderBinding>inflateInternal(inflater, R.layout.frag_place_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, but using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is detached, so the caller must add it to a container.
    return ViewDataBinding.<FragPlaceOrderBinding>inflateInternal(inflater, R.layout.frag_place_order, null, false, component);
  }

  public static FragPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding choose the binding to build for this view, and the result is
    // cast to this type.
    return (FragPlaceOrderBinding)bind(component, view, R.layout.frag_place_order);
  }
}
