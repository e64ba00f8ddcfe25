/*
 * Gives typed access to one LinearLayout and two TextViews of the act_sys_mainten layout through
 * Android data binding. New trees come from the inflate overloads and existing ones from bind. The
 * overloads without a component argument hand DataBindingUtil.getDefaultComponent() to the ones
 * that take it, and the subclass constructor fills the three view fields.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

public abstract class ActSysMaintenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimestr;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTimestr;

  /**
   * Views arrive ordered by field name, which differs from their slot order in the binding array,
   * so a subclass must pass each view under the parameter for its own id.
   */
  protected ActSysMaintenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimestr, TextView tvText2, TextView tvTimestr) {

    super(_bindingComponent, _root, _localFieldCount);
    this.llTimestr = llTimestr;
    this.tvText2 = tvText2;
    this.tvTimestr = tvTimestr;
  }

  @NonNull
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSysMaintenBinding>inflateInternal(inflater, R.layout.act_sys_mainten, root, attachToRoot, component);
  }

  @NonNull
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is not attached anywhere, and the caller has to add
    // it to a parent.
    return ViewDataBinding.<ActSysMaintenBinding>inflateInternal(inflater, R.layout.act_sys_mainten, null, false, component);
  }

  public static ActSysMaintenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSysMaintenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSysMaintenBinding)bind(component, view, R.layout.act_sys_mainten);
  }
}
