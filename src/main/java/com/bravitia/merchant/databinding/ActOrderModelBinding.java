/*
 * Declares typed, final handles for the twenty-six id-bearing views of the act_order_model layout,
 * plus the static factories that build or attach a binding for it. Callers either go through
 * inflate, which ends in inflateInternal with this layout resource and uses the default binding
 * component unless one is given, or through bind for a view tree that is already inflated. Because
 * the class is abstract, the instance returned is a subclass whose constructor hands every view to
 * the constructor here. After that the fields never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderModelBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView aivAdvertiseFloat;

  @NonNull
  public final AppCompatImageView aivClose;

  @NonNull
  public final AppCompatImageView ivGoodsPic;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final CircleImageView ivYikoujia;

  @NonNull
  public final LinearLayout linBaojia;

  @NonNull
  public final LinearLayout linYikoujia;

  @NonNull
  public final LinearLayout llAdvertisement;

  @NonNull
  public final LinearLayout llBaojia;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llMerchantCount;

  @NonNull
  public final LinearLayout llXianshiZhekou;

  @NonNull
  public final LinearLayout llXuanshang;

  @NonNull
  public final LinearLayout llYikoujia;

  @NonNull
  public final RelativeLayout rlBaojia;

  @NonNull
  public final RelativeLayout rlXuanshang;

  @NonNull
  public final RelativeLayout rlYikoujia;

  @NonNull
  public final TextView tvCoupon1;

  @NonNull
  public final TextView tvCoupon2;

  @NonNull
  public final TextView tvCoupon3;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMerchantCount;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvXianshiZhekou;

  /**
   * The 26 views come in alphabetical order of field name, so a subclass must pass them in that
   * same sequence. Types interleave as the names fall: for example, the CircleImageView ivYikoujia
   * sits right after the image view ivGuide.
   */
  protected ActOrderModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView aivAdvertiseFloat, AppCompatImageView aivClose,
      AppCompatImageView ivGoodsPic, AppCompatImageView ivGuide, CircleImageView ivYikoujia,
      LinearLayout linBaojia, LinearLayout linYikoujia, LinearLayout llAdvertisement,
      LinearLayout llBaojia, LinearLayout llChoice, LinearLayout llMerchantCount,
      LinearLayout llXianshiZhekou, LinearLayout llXuanshang, LinearLayout llYikoujia,
      RelativeLayout rlBaojia, RelativeLayout rlXuanshang, RelativeLayout rlYikoujia,
      TextView tvCoupon1, TextView tvCoupon2, TextView tvCoupon3, TextView tvGoodsName,
      TextView tvMerchantCount, TextView tvRechoose, TextView tvTips, TextView tvXianshiZhekou) {
    // _localFieldCount goes straight to ViewDataBinding; each view is stored as given, with no
    // null checks here.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.aivAdvertiseFloat = aivAdvertiseFloat;
    this.aivClose = aivClose;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGuide = ivGuide;
    this.ivYikoujia = ivYikoujia;
    this.linBaojia = linBaojia;
    this.linYikoujia = linYikoujia;
    this.llAdvertisement = llAdvertisement;
    this.llBaojia = llBaojia;
    this.llChoice = llChoice;
    this.llMerchantCount = llMerchantCount;
    this.llXianshiZhekou = llXianshiZhekou;
    this.llXuanshang = llXuanshang;
    this.llYikoujia = llYikoujia;
    this.rlBaojia = rlBaojia;
    this.rlXuanshang = rlXuanshang;
    this.rlYikoujia = rlYikoujia;
    this.tvCoupon1 = tvCoupon1;
    this.tvCoupon2 = tvCoupon2;
    this.tvCoupon3 = tvCoupon3;
    this.tvGoodsName = tvGoodsName;
    this.tvMerchantCount = tvMerchantCount;
    this.tvRechoose = tvRechoose;
    this.tvTips = tvTips;
    this.tvXianshiZhekou = tvXianshiZhekou;
  }

  @NonNull
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root only
    // lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the explicit type argument fixes the return type without a
    // cast.
    return ViewDataBinding.<ActOrderModelBinding>inflateInternal(inflater, R.layout.act_order_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in an inflate with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActOrderModelBinding>inflateInternal(inflater, R.layout.act_order_model, null, false, component);
  }

  public static ActOrderModelBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one; the view should be the root of
    // act_order_model.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a base binding, so the cast to this type is needed.
    return (ActOrderModelBinding)bind(component, view, R.layout.act_order_model);
  }
}
