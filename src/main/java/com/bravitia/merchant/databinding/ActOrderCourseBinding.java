/*
 * Holds typed references to the views of the act_order_course layout and offers static ways to get
 * them, either by inflating that layout or by binding a view tree already inflated from it. Every
 * inflate and bind path ends in one of two ViewDataBinding helpers, inflateInternal or bind, keyed
 * by R.layout.act_order_course. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. The fields are final and set once in the
 * constructor, so callers read them straight off the returned instance, while the rebinding
 * behaviour is left to a subclass.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderCourseBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivCourse2;

  @NonNull
  public final AppCompatImageView ivCourse3;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llCourse1;

  @NonNull
  public final LinearLayout llCourse2;

  @NonNull
  public final LinearLayout llCourse3;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlPage1;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final NestedScrollView svPage2;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  @NonNull
  public final TextView tvCourse3;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrder2;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  /**
   * Stores each view that a subclass has already looked up. Arguments are matched by position, not
   * name, and many share a type. Swapping two LinearLayout or TextView arguments would still
   * compile but would point the fields at the wrong views.
   */
  protected ActOrderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivCourse2, AppCompatImageView ivCourse3,
      AppCompatImageView ivTitle, AppCompatImageView ivTop, LinearLayout llCourse1,
      LinearLayout llCourse2, LinearLayout llCourse3, LinearLayout llTab, LinearLayout llTab1,
      LinearLayout llTab2, LinearLayout llTop, RelativeLayout rlPage1, RelativeLayout rlPlay,
      NestedScrollView svPage2, TextView tvCourse1, TextView tvCourse2, TextView tvCourse3,
      TextView tvOrder, TextView tvOrder2, TextView tvTab1, TextView tvTab2, View vTab1,
      View vTab2) {
    // Hands the component, the root view and the count of observed fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.llCourse1 = llCourse1;
    this.llCourse2 = llCourse2;
    this.llCourse3 = llCourse3;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTop = llTop;
    this.rlPage1 = rlPage1;
    this.rlPlay = rlPlay;
    this.svPage2 = svPage2;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
    this.tvCourse3 = tvCourse3;
    this.tvOrder = tvOrder;
    this.tvOrder2 = tvOrder2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
  }

  /**
   * With attachToRoot true the inflated tree is added under root; with false, root only supplies
   * layout parameters. Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class inflateInternal builds, and the type argument casts
    // the result to this class.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment by going through the two-argument overload.
   */
  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the inflated tree detached from any view group.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from act_order_course instead of inflating a new one.
   */
  public static ActOrderCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ActOrderCourseBinding)bind(component, view, R.layout.act_order_course);
  }
}
