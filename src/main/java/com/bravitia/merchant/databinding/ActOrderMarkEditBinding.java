/*
 * Exposes the six id-bearing views of the act_order_mark_edit layout as final fields and gives
 * static ways to inflate or bind that layout. Each inflate overload ends in inflateInternal with
 * the same layout resource. The overloads without a component pass the default one. Because the
 * class is abstract, the object returned is a subclass whose constructor fills the fields.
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

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkEditBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSave;

  /**
   * Views arrive in alphabetical order of field name and are stored as given; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActOrderMarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, TextView tvCount, TextView tvDelete,
      TextView tvPeople, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvPeople = tvPeople;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderMarkEditBinding>inflateInternal(inflater, R.layout.act_order_mark_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActOrderMarkEditBinding>inflateInternal(inflater, R.layout.act_order_mark_edit, null, false, component);
  }

  public static ActOrderMarkEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderMarkEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an act_order_mark_edit layout; the lookup result is cast to
    // this type.
    return (ActOrderMarkEditBinding)bind(component, view, R.layout.act_order_mark_edit);
  }
}
