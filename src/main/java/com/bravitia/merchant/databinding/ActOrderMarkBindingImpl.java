/*
 * Connects the views of one inflated layout to the fields of its parent binding and keeps a flag
 * word that says whether a rebind is due. A static id-to-slot table drives mapBindings, which
 * fills an array with the root in slot 0 and each listed view in its own slot. The private
 * constructor then casts those slots into the parent constructor. Nothing is bound to data, so the
 * flag word is the only state: the constructor and invalidateAll set it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.bravitia.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActOrderMarkBindingImpl extends ActOrderMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        // Slots run from 1 to 22 and slot 0 is kept for the root, so each id must map to a
        // distinct slot inside the 23-entry array sized below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_color, 2);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_red, 3);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_red, 4);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_gray, 5);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_gray, 6);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_yellow, 7);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_yellow, 8);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_green, 9);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_green, 10);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_blue, 11);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_blue, 12);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_purple, 13);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_purple, 14);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_content, 15);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_usally, 16);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_content2, 17);
        sViewsWithIds.put(com.bravitia.merchant.R.id.et_content, 18);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_count, 19);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_usally_mark, 20);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rv, 21);
        sViewsWithIds.put(com.didi.chameleon.sdk.R.id.tv_submit, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActOrderMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 must stay one above the highest slot in the table, or there is no place for slot
        // 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActOrderMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields. The casts take slots in alphabetical order of
        // view id, not numeric order. Slot 18 comes second because its id sorts right after the
        // one in slot 1. Any edit to the table must be matched here, or a view reaches the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the root carried before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set all 64 flag bits; this narrows them to bit 0 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the word;
            // any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the flags, under the same lock that
            // invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
