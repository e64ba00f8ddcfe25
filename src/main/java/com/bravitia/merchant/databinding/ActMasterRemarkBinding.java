/*
 * Declares the binding for act_master_remark, exposing three views from that layout: an
 * ActionBarCommon (abc), an EditText (etContent) and a TextView (tvSubmit). The static inflate and
 * bind overloads all resolve to R.layout.act_master_remark. Those without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). ActMasterRemarkBindingImpl finds the three views
 * and passes them to the protected constructor in the order declared here.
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

public abstract class ActMasterRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The view arguments are stored unchanged in the order abc, etContent, tvSubmit, matching the
   * subclass's casts of slots 1, 2 and 3.
   */
  protected ActMasterRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, TextView tvSubmit) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the inflater use root for layout
    // parameters without adding the view.
    return ViewDataBinding.<ActMasterRemarkBinding>inflateInternal(inflater, R.layout.act_master_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ActMasterRemarkBinding>inflateInternal(inflater, R.layout.act_master_remark, null, false, component);
  }

  public static ActMasterRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMasterRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated act_master_remark layout.
    return (ActMasterRemarkBinding)bind(component, view, R.layout.act_master_remark);
  }
}
