/*
 * Binds the act_history_client layout to a typed object with three view fields: the action bar
 * abc, the RecyclerView rv and the TextView tvOk. Each inflate overload resolves to
 * inflateInternal with R.layout.act_history_client. Each bind overload resolves to the library's
 * bind with that id, giving callers an ActHistoryClientBinding with no cast on their side.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActHistoryClientBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOk;

  protected ActHistoryClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, RecyclerView rv, TextView tvOk) {

    // The subclass must pass the three views in parameter order abc, rv, tvOk; each field is then
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.rv = rv;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActHistoryClientBinding>inflateInternal(inflater, R.layout.act_history_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActHistoryClientBinding>inflateInternal(inflater, R.layout.act_history_client, null, false, component);
  }

  public static ActHistoryClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActHistoryClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an act_history_client layout.
    return (ActHistoryClientBinding)bind(component, view, R.layout.act_history_client);
  }
}
