/*
 * Holds the views of the act_order_mark layout as final fields: an action bar, a text input, a
 * list, count and submit labels, and a set of colour rows, each made of a LinearLayout and an
 * AppCompatImageView. Static factories either inflate that layout or bind a tree already inflated
 * from it. Overloads without a component supply DataBindingUtil.getDefaultComponent(), and every
 * path ends in a ViewDataBinding helper keyed by R.layout.act_order_mark. Field values are fixed
 * once the constructor returns.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivBlue;

  @NonNull
  public final AppCompatImageView ivGray;

  @NonNull
  public final AppCompatImageView ivGreen;

  @NonNull
  public final AppCompatImageView ivPurple;

  @NonNull
  public final AppCompatImageView ivRed;

  @NonNull
  public final AppCompatImageView ivUsally;

  @NonNull
  public final AppCompatImageView ivYellow;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llColor;

  /**
   * Typed RelativeLayout, unlike the other ll fields, so code that handles it as a LinearLayout
   * will not compile.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llGray;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llPurple;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llUsallyMark;

  @NonNull
  public final LinearLayout llYellow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Assigns views by argument position. The nine LinearLayout and seven AppCompatImageView
   * parameters share types, so misordering them compiles but points fields at the wrong views.
   */
  protected ActOrderMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, AppCompatImageView ivBlue, AppCompatImageView ivGray,
      AppCompatImageView ivGreen, AppCompatImageView ivPurple, AppCompatImageView ivRed,
      AppCompatImageView ivUsally, AppCompatImageView ivYellow, LinearLayout llBlue,
      LinearLayout llColor, RelativeLayout llContent, LinearLayout llContent2, LinearLayout llGray,
      LinearLayout llGreen, LinearLayout llPurple, LinearLayout llRed, LinearLayout llUsallyMark,
      LinearLayout llYellow, RecyclerView rv, TextView tvCount, TextView tvSubmit) {
    // Passes the component, the root and the number of observed fields to ViewDataBinding before
    // the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.ivBlue = ivBlue;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivPurple = ivPurple;
    this.ivRed = ivRed;
    this.ivUsally = ivUsally;
    this.ivYellow = ivYellow;
    this.llBlue = llBlue;
    this.llColor = llColor;
    this.llContent = llContent;
    this.llContent2 = llContent2;
    this.llGray = llGray;
    this.llGreen = llGreen;
    this.llPurple = llPurple;
    this.llRed = llRed;
    this.llUsallyMark = llUsallyMark;
    this.llYellow = llYellow;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  /**
   * attachToRoot true adds the tree under root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderMarkBinding>inflateInternal(inflater, R.layout.act_order_mark, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the two-argument overload.
   */
  @NonNull
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag: the inflated tree is returned detached.
    return ViewDataBinding.<ActOrderMarkBinding>inflateInternal(inflater, R.layout.act_order_mark, null, false, component);
  }

  /**
   * Reuses views already inflated from act_order_mark.
   */
  public static ActOrderMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding is produced, and the result is cast to this type.
    return (ActOrderMarkBinding)bind(component, view, R.layout.act_order_mark);
  }
}
