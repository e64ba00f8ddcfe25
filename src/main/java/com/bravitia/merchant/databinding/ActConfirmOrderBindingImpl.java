/*
 * Connects an inflated confirm-order layout tree to the view fields declared in
 * ActConfirmOrderBinding. A static id table places 51 views into slots 1 through 51 of a 52-slot
 * array, with the root at 0. The private constructor casts each slot into the base constructor's
 * argument order. The confirmOrderActivity and placeOrderViewModel variables can be set by BR id
 * but feed no expression, so each binding pass only resets the dirty flags. Those flags are a long
 * guarded by this object's monitor and shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActConfirmOrderBindingImpl extends ActConfirmOrderBinding {

    /**
     * Null because the layout has no included binding layouts, so mapping creates no child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to array slots. The highest slot is 51, which fixes the array
        // size of 52 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_goods_count, 6);
        sViewsWithIds.put(R.id.iv_quick_order, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
        sViewsWithIds.put(R.id.tv_gongjian, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_yikoujia_tip, 11);
        sViewsWithIds.put(R.id.tv_baojia_tip, 12);
        sViewsWithIds.put(R.id.tv_xuanshang_tip, 13);
        sViewsWithIds.put(R.id.ll_hope_price, 14);
        sViewsWithIds.put(R.id.et_hope_price, 15);
        sViewsWithIds.put(R.id.ll_reward_price, 16);
        sViewsWithIds.put(R.id.et_reward_price, 17);
        sViewsWithIds.put(R.id.tv_reward_count, 18);
        sViewsWithIds.put(R.id.ll_once_count, 19);
        sViewsWithIds.put(R.id.tv_total_count, 20);
        sViewsWithIds.put(R.id.ll_urgent, 21);
        sViewsWithIds.put(R.id.iv_addservice_tips, 22);
        sViewsWithIds.put(R.id.tv_jiaji_tips, 23);
        sViewsWithIds.put(R.id.ll_urgent_modify, 24);
        sViewsWithIds.put(R.id.et_urgent_price, 25);
        sViewsWithIds.put(R.id.ll_price_coupon, 26);
        sViewsWithIds.put(R.id.tv_coupon_title, 27);
        sViewsWithIds.put(R.id.tv_price_coupon_ic, 28);
        sViewsWithIds.put(R.id.tv_coupon_tips, 29);
        sViewsWithIds.put(R.id.tv_coupon_price, 30);
        sViewsWithIds.put(R.id.tv_coupon_sava_tips, 31);
        sViewsWithIds.put(R.id.ll_zhekou, 32);
        sViewsWithIds.put(R.id.tv_price_zhekou, 33);
        sViewsWithIds.put(R.id.ll_shangpin_zhekou, 34);
        sViewsWithIds.put(R.id.tv_shangpin_zhekou, 35);
        sViewsWithIds.put(R.id.ll_price_all, 36);
        sViewsWithIds.put(R.id.tv_price_all_title, 37);
        sViewsWithIds.put(R.id.ll_order_price, 38);
        sViewsWithIds.put(R.id.tv_price_goods, 39);
        sViewsWithIds.put(R.id.ll_price_fast, 40);
        sViewsWithIds.put(R.id.tv_price_fast, 41);
        sViewsWithIds.put(R.id.ll_price_freight, 42);
        sViewsWithIds.put(R.id.tv_price_freight, 43);
        sViewsWithIds.put(R.id.tv_price_coupon, 44);
        sViewsWithIds.put(R.id.ll_price_total, 45);
        sViewsWithIds.put(R.id.tv_price_total, 46);
        sViewsWithIds.put(R.id.tv_price_40_tip, 47);
        sViewsWithIds.put(R.id.tv_tips2, 48);
        sViewsWithIds.put(R.id.iv_change_auto, 49);
        sViewsWithIds.put(R.id.tv_price_paytotal, 50);
        sViewsWithIds.put(R.id.tv_submit, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, filling slot 0 with the root LinearLayout
        // and every id listed above into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked. The casts follow the base constructor's parameter order:
        // for example, etHopePrice receives slot 15 (et_hope_price), ivChangeAuto receives slot
        // 49, and tvCouponSavaTips receives slot 31, cast as a LinearLayout.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's mapping marker tag, then uses setRootTag to store this binding on root
        // so the binding can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) stands for a full rebind. requestRebind then schedules
                // executeBindings, and calling this at the end of the constructor leaves a new
                // binding with one pass pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a flag is set until executeBindings zeroes them. No child
        // bindings exist that would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against the generated BR ids. An unknown id returns false, so callers setting
        // variables generically can tell this layout lacks it.
        if (BR.confirmOrderActivity == variableId) {
            setConfirmOrderActivity((com.bravitia.merchant.module.fragment.placeorder.ConfirmOrderActivity) variable);
        }
        else if (BR.placeOrderViewModel == variableId) {
            setPlaceOrderViewModel((com.bravitia.merchant.viewmodel.PlaceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfirmOrderActivity(@Nullable com.bravitia.merchant.module.fragment.placeorder.ConfirmOrderActivity ConfirmOrderActivity) {
        // Assigns the inherited @Bindable field only. No flag bit changes and no rebind is
        // requested, since no expression reads the activity.
        this.mConfirmOrderActivity = ConfirmOrderActivity;
    }

    public void setPlaceOrderViewModel(@Nullable com.bravitia.merchant.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Stored the same way. Flag 1 (0x2) is never set, so replacing the view model schedules no
        // pass.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no local field id can match a case and every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidateAll arriving during a
            // pass marks a new pass instead of being cleared. The copy goes unused because nothing
            // is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmOrderActivity
        flag 1 (0x2L): placeOrderViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
