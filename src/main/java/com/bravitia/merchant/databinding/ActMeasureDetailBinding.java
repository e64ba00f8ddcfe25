/*
 * Declares the binding for act_measure_detail. It exposes 35 views as public final fields and
 * holds two bindable variables: an instance of MeasureDetailActivity and an OrderManageViewModel.
 * The variable setters are abstract and implemented by ActMeasureDetailBindingImpl, while the
 * getters here return the stored references. The static inflate and bind overloads all resolve to
 * R.layout.act_measure_detail. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass builds the view list and passes it to the
 * protected constructor in alphabetical order of field name.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.order.measure.MeasureDetailActivity;
import com.bravitia.merchant.viewmodel.OrderManageViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Of the 35 view fields, 16 are LinearLayout, 13 TextView and 3 AppCompatImageView, plus one each
 * of ActionBarCommon, ScrollView and RecyclerView.
 */
public abstract class ActMeasureDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final LinearLayout curtainBox;

  @NonNull
  public final LinearLayout curtainBoxHeight;

  @NonNull
  public final LinearLayout curtainBoxWidth;

  @NonNull
  public final ScrollView curtainMeasure;

  @NonNull
  public final LinearLayout curtainSizeName;

  @NonNull
  public final LinearLayout groundClearance;

  @NonNull
  public final LinearLayout handDrawPictureList;

  @NonNull
  public final LinearLayout inputDataPicture;

  @NonNull
  public final LinearLayout installWayName;

  /**
   * The three AppCompatImageView fields each share a name stem with a LinearLayout field, for
   * example ivInputDataPicture with inputDataPicture.
   */
  @NonNull
  public final AppCompatImageView ivHandDrawPictureList;

  @NonNull
  public final AppCompatImageView ivInputDataPicture;

  @NonNull
  public final AppCompatImageView ivScenePictureList;

  @NonNull
  public final LinearLayout plasterLine;

  @NonNull
  public final LinearLayout productName;

  @NonNull
  public final LinearLayout room;

  /**
   * The only RecyclerView; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCommonMeasure;

  @NonNull
  public final LinearLayout scenePictureList;

  @NonNull
  public final LinearLayout specialRequirement;

  /**
   * Each of the 13 tv-prefixed TextView fields shares a name stem with a LinearLayout field, for
   * example tvRoom with room.
   */
  @NonNull
  public final TextView tvCurtainBox;

  @NonNull
  public final TextView tvCurtainBoxHeight;

  @NonNull
  public final TextView tvCurtainBoxWidth;

  @NonNull
  public final TextView tvCurtainSizeName;

  @NonNull
  public final TextView tvGroundClearance;

  @NonNull
  public final TextView tvInstallWayName;

  @NonNull
  public final TextView tvPlasterLine;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSpecialRequirement;

  @NonNull
  public final TextView tvWallName;

  @NonNull
  public final TextView tvWindowOpeningDirection;

  @NonNull
  public final TextView tvWindowsTypeName;

  @NonNull
  public final LinearLayout wallName;

  @NonNull
  public final LinearLayout windowOpeningDirection;

  @NonNull
  public final LinearLayout windowsTypeName;

  @Bindable
  protected MeasureDetailActivity mMeasureDetailActivity;

  @Bindable
  protected OrderManageViewModel mOrderManageViewModel;

  /**
   * Parameters run in alphabetical order of field name and are stored unchanged. Many share a
   * type, so passing two in the wrong order would still compile but swap the fields.
   */
  protected ActMeasureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, LinearLayout curtainBox, LinearLayout curtainBoxHeight,
      LinearLayout curtainBoxWidth, ScrollView curtainMeasure, LinearLayout curtainSizeName,
      LinearLayout groundClearance, LinearLayout handDrawPictureList, LinearLayout inputDataPicture,
      LinearLayout installWayName, AppCompatImageView ivHandDrawPictureList,
      AppCompatImageView ivInputDataPicture, AppCompatImageView ivScenePictureList,
      LinearLayout plasterLine, LinearLayout productName, LinearLayout room,
      RecyclerView rvCommonMeasure, LinearLayout scenePictureList, LinearLayout specialRequirement,
      TextView tvCurtainBox, TextView tvCurtainBoxHeight, TextView tvCurtainBoxWidth,
      TextView tvCurtainSizeName, TextView tvGroundClearance, TextView tvInstallWayName,
      TextView tvPlasterLine, TextView tvProductName, TextView tvRoom,
      TextView tvSpecialRequirement, TextView tvWallName, TextView tvWindowOpeningDirection,
      TextView tvWindowsTypeName, LinearLayout wallName, LinearLayout windowOpeningDirection,
      LinearLayout windowsTypeName) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.curtainBox = curtainBox;
    this.curtainBoxHeight = curtainBoxHeight;
    this.curtainBoxWidth = curtainBoxWidth;
    this.curtainMeasure = curtainMeasure;
    this.curtainSizeName = curtainSizeName;
    this.groundClearance = groundClearance;
    this.handDrawPictureList = handDrawPictureList;
    this.inputDataPicture = inputDataPicture;
    this.installWayName = installWayName;
    this.ivHandDrawPictureList = ivHandDrawPictureList;
    this.ivInputDataPicture = ivInputDataPicture;
    this.ivScenePictureList = ivScenePictureList;
    this.plasterLine = plasterLine;
    this.productName = productName;
    this.room = room;
    this.rvCommonMeasure = rvCommonMeasure;
    this.scenePictureList = scenePictureList;
    this.specialRequirement = specialRequirement;
    this.tvCurtainBox = tvCurtainBox;
    this.tvCurtainBoxHeight = tvCurtainBoxHeight;
    this.tvCurtainBoxWidth = tvCurtainBoxWidth;
    this.tvCurtainSizeName = tvCurtainSizeName;
    this.tvGroundClearance = tvGroundClearance;
    this.tvInstallWayName = tvInstallWayName;
    this.tvPlasterLine = tvPlasterLine;
    this.tvProductName = tvProductName;
    this.tvRoom = tvRoom;
    this.tvSpecialRequirement = tvSpecialRequirement;
    this.tvWallName = tvWallName;
    this.tvWindowOpeningDirection = tvWindowOpeningDirection;
    this.tvWindowsTypeName = tvWindowsTypeName;
    this.wallName = wallName;
    this.windowOpeningDirection = windowOpeningDirection;
    this.windowsTypeName = windowsTypeName;
  }

  /**
   * Implemented by the subclass, which stores the value for getMeasureDetailActivity to return.
   */
  public abstract void setMeasureDetailActivity(@Nullable MeasureDetailActivity measureDetailActivity);

  @Nullable
  public MeasureDetailActivity getMeasureDetailActivity() {
    return mMeasureDetailActivity;
  }

  /**
   * Implemented by the subclass, which stores the value for getOrderManageViewModel to return.
   */
  public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

  /**
   * Returns the last value stored through the setter or setVariable, or null if none was.
   */
  @Nullable
  public OrderManageViewModel getOrderManageViewModel() {
    return mOrderManageViewModel;
  }

  @NonNull
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the inflater only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActMeasureDetailBinding>inflateInternal(inflater, R.layout.act_measure_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActMeasureDetailBinding>inflateInternal(inflater, R.layout.act_measure_detail, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was registered with DataBindingUtil.
   */
  public static ActMeasureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMeasureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated act_measure_detail layout.
    return (ActMeasureDetailBinding)bind(component, view, R.layout.act_measure_detail);
  }
}
