/*
 * Supplies the concrete binding for act_order_course. A static table maps view ids to array slots;
 * the constructor collects those views into an array and passes them to the abstract parent in a
 * fixed order. No variable is stored and no field change is observed, so the rebind cycle tracks a
 * single dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view. Every read and write of that bit
 * happens under the instance lock.
 */
package com.bravitia.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActOrderCourseBindingImpl extends ActOrderCourseBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 24, and slot 0
        // holds the root view kept in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_title, 2);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_tab, 3);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_tab1, 4);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_tab1, 5);
        sViewsWithIds.put(com.bravitia.merchant.R.id.v_tab1, 6);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_tab2, 7);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_tab2, 8);
        sViewsWithIds.put(com.bravitia.merchant.R.id.v_tab2, 9);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_play, 10);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_top, 11);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_course2, 12);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_page_1, 13);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_order, 14);
        sViewsWithIds.put(com.bravitia.merchant.R.id.sv_page_2, 15);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_course3, 16);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_top, 17);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_course_1, 18);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_course1, 19);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_course_2, 20);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_course2, 21);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_course_3, 22);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_course3, 23);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_order_2, 24);
    }
    /**
     * Root LinearLayout of the layout. It is kept here because the parent exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActOrderCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the bindings array: the root at slot 0 plus the 24 mapped ids. This
        // count must grow if an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActOrderCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are tracked. Each cast reads the slot
        // given in sViewsWithIds. For example, slot 12 is iv_course2 and is passed second to fill
        // ivCourse2, so both the slot and the argument position must agree with the parent
        // constructor.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag now that the view has been found.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so a plain assignment loses no other state.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the bit is the whole rebind; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
