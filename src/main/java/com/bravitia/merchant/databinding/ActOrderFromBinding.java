/*
 * Holds the four views of the act_order_from layout as final fields: an action bar, a text input,
 * a list and a confirm label. It also provides static factories that either inflate that layout or
 * bind an existing tree inflated from it. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), and every path ends in a ViewDataBinding helper keyed by
 * R.layout.act_order_from.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderFromBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the views in the order a subclass passes them, so each argument must sit in the
   * position this signature expects.
   */
  protected ActOrderFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, RecyclerView rv, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  /**
   * attachToRoot true adds the inflated tree under root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static ActOrderFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderFromBinding>inflateInternal(inflater, R.layout.act_order_from, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the tree comes back detached.
    return ViewDataBinding.<ActOrderFromBinding>inflateInternal(inflater, R.layout.act_order_from, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from act_order_from instead of creating a new one.
   */
  public static ActOrderFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, and the result is cast to this type.
    return (ActOrderFromBinding)bind(component, view, R.layout.act_order_from);
  }
}
