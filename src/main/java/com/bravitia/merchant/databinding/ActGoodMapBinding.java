/*
 * Gives typed access to the act_good_map layout through its action bar, tab strip and pager, and
 * carries two layout variables: an activity and a view model. The variables live in protected
 * fields that expose getters here, while their setters are abstract so the concrete subclass
 * decides how a change is recorded. Static inflate and bind overloads without a component fetch
 * the default DataBindingComponent and delegate, so every route uses the act_good_map layout id.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.placeorder.GoodMapStorageActivity;
import com.bravitia.merchant.viewmodel.GoodMapViewModel;

import com.google.android.material.tabs.TabLayout;
import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActGoodMapBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpView;

  /**
   * Holds whatever the last setGoodMapStorageActivity call passed; it stays null until that call
   * is made.
   */
  @Bindable
  protected GoodMapStorageActivity mGoodMapStorageActivity;

  /**
   * Filled only through setGoodMapViewModel or setVariable in the subclass; until then the getter
   * returns null.
   */
  @Bindable
  protected GoodMapViewModel mGoodMapViewModel;

  /**
   * Stores the three views the subclass already cast from its bindings array.
   */
  protected ActGoodMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, TabLayout tabLayout, ViewPager vpView) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.tabLayout = tabLayout;
    this.vpView = vpView;
  }

  /**
   * Declared abstract so the subclass both stores the value and handles any dirty-flag
   * bookkeeping.
   */
  public abstract void setGoodMapStorageActivity(@Nullable GoodMapStorageActivity goodMapStorageActivity);

  @Nullable
  public GoodMapStorageActivity getGoodMapStorageActivity() {
    return mGoodMapStorageActivity;
  }

  public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel goodMapViewModel);

  @Nullable
  public GoodMapViewModel getGoodMapViewModel() {
    return mGoodMapViewModel;
  }

  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_good_map and returns the binding typed as this class.
    return ViewDataBinding.<ActGoodMapBinding>inflateInternal(inflater, R.layout.act_good_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root leaves the returned view unattached, so the caller must add binding.getRoot()
    // to a parent itself.
    return ViewDataBinding.<ActGoodMapBinding>inflateInternal(inflater, R.layout.act_good_map, null, false, component);
  }

  public static ActGoodMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGoodMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast here, matching the layout id passed in.
    return (ActGoodMapBinding)bind(component, view, R.layout.act_good_map);
  }
}
