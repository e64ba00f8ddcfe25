/*
 * Holds typed references to the eleven views of the frag_good_pic layout and to two binding
 * variables, a GoodPicFragment and a GoodMapViewModel. It also provides static factories that
 * inflate or bind that layout. The setters for both variables are abstract and left to the
 * subclass. This class stores the values only so that the getters can return them. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which call ViewDataBinding with R.layout.frag_good_pic.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.placeorder.goodmap.GoodPicFragment;
import com.bravitia.merchant.viewmodel.GoodMapViewModel;

public abstract class FragGoodPicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEditing;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llToEdit;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditBack;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvUploadPicture;

  /**
   * Holds a GoodPicFragment. It is set through setGoodMapStorageActivity or through setVariable
   * with BR.goodMapStorageActivity, and is null until then.
   */
  @Bindable
  protected GoodPicFragment mGoodMapStorageActivity;

  /**
   * Null until it is set through setGoodMapViewModel or through setVariable with
   * BR.goodMapViewModel.
   */
  @Bindable
  protected GoodMapViewModel mGoodMapViewModel;

  /**
   * The views arrive in alphabetical field order, which differs from the slot order the subclass
   * reads them in. Each argument must therefore sit in its exact position, because a swap between
   * two same-typed views would compile without error.
   */
  protected FragGoodPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, LinearLayout llEditing, LinearLayout llEmpty, LinearLayout llToEdit,
      RecyclerView rvPic, TextView tvConfirm, TextView tvDelete, TextView tvEditBack,
      TextView tvSelectAll, TextView tvSelected, TextView tvUploadPicture) {

    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llEditing = llEditing;
    this.llEmpty = llEmpty;
    this.llToEdit = llToEdit;
    this.rvPic = rvPic;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvEditBack = tvEditBack;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
    this.tvUploadPicture = tvUploadPicture;
  }

  public abstract void setGoodMapStorageActivity(@Nullable GoodPicFragment goodMapStorageActivity);

  @Nullable
  public GoodPicFragment getGoodMapStorageActivity() {
    return mGoodMapStorageActivity;
  }

  public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel goodMapViewModel);

  @Nullable
  public GoodMapViewModel getGoodMapViewModel() {
    return mGoodMapViewModel;
  }

  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_good_pic. With attachToRoot false, a non-null root only supplies layout
    // params.
    return ViewDataBinding.<FragGoodPicBinding>inflateInternal(inflater, R.layout.frag_good_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragGoodPicBinding>inflateInternal(inflater, R.layout.frag_good_pic, null, false, component);
  }

  public static FragGoodPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragGoodPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from frag_good_pic.
    return (FragGoodPicBinding)bind(component, view, R.layout.frag_good_pic);
  }
}
