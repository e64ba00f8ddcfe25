/*
 * Gives typed access to the four views with ids in R.layout.act_msg_list and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins pass the layout id to ViewDataBinding, which builds the concrete
 * binding whose constructor fills the fields.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Called by the concrete subclass once it has found the views. The parameter order is abc, msv,
   * rv, srl, whatever position each view has in the layout.
   */
  protected ActMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv, SmartRefreshLayout srl) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given parent, which only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMsgListBinding>inflateInternal(inflater, R.layout.act_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root stays detached and its
   * layout params are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMsgListBinding>inflateInternal(inflater, R.layout.act_msg_list, null, false, component);
  }

  public static ActMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an act_msg_list inflation; the library looks up or creates its
   * binding, and the result is cast to this type.
   */
  @Deprecated
  public static ActMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActMsgListBinding)bind(component, view, R.layout.act_msg_list);
  }
}
