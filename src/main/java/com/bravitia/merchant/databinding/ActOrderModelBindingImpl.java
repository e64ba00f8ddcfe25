/*
 * Maps the twenty-six id-bearing views of a layout into its parent binding and tracks whether a
 * rebind is pending. The static table gives each view id a slot from 1 to 26. mapBindings fills a
 * 27-slot array with the root in slot 0, and the private constructor casts each slot into the
 * parent's constructor. No variables or observed fields exist, so the dirty-flag word is the only
 * state: construction and invalidateAll set it, and executeBindings clears it once requestRebind
 * has scheduled it.
 */
package com.bravitia.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActOrderModelBindingImpl extends ActOrderModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // Each id needs its own slot, and every slot must stay below the array size of 27. A slot
        // listed here with no matching cast below leaves that view without a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_choice, 2);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_goods_pic, 3);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_goods_name, 4);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_rechoose, 5);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_tips, 6);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_guide, 7);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_yikoujia, 8);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_coupon1, 9);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_yikoujia, 10);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_yikoujia, 11);
        sViewsWithIds.put(com.bravitia.merchant.R.id.lin_yikoujia, 12);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_baojia, 13);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_coupon2, 14);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_baojia, 15);
        sViewsWithIds.put(com.bravitia.merchant.R.id.lin_baojia, 16);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_xianshi_zhekou, 17);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_xianshi_zhekou, 18);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_xuanshang, 19);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_coupon3, 20);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_xuanshang, 21);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_merchant_count, 22);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_merchant_count, 23);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_advertisement, 24);
        sViewsWithIds.put(com.bravitia.merchant.R.id.aiv_close, 25);
        sViewsWithIds.put(com.bravitia.merchant.R.id.aiv_advertise_float, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActOrderModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than slot 26, the highest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActOrderModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the alphabetical order of view ids, so slot 26 comes second and
        // slot 25 third, because the id in slot 26 sorts before the one in slot 25. Editing the
        // table means moving the matching cast, or the cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 holds the root itself, which mapBindings fills without any table entry.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the initializer set all 64 bits, this leaves only bit 0 set and schedules a first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has nothing to evaluate and only zeroes the flags under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
