/*
 * Concrete binding for act_income that finds all 32 views once, in the constructor, and then only
 * tracks a dirty flag, since it has no variables and observes no fields. The public constructor
 * has mapBindings fill a 33-slot array from the root view. The private constructor then reorders
 * those slots into the base constructor's alphabetical parameter list and keeps slot 0 as the root
 * LinearLayout. Each method that touches mDirtyFlags does so under synchronized(this).
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActIncomeBindingImpl extends ActIncomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is tied to a fixed array slot, with slot 0 reserved for the root; the
        // constructor below reads views by these slot numbers, so changing a number here means
        // changing the matching index there.
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(R.id.tab_income, 2);
        sViewsWithIds.put(R.id.tab_favourable, 3);
        sViewsWithIds.put(R.id.ll_today_title, 4);
        sViewsWithIds.put(R.id.tv_today_title, 5);
        sViewsWithIds.put(R.id.iv_favourable_tips, 6);
        sViewsWithIds.put(R.id.tv_last_money_title, 7);
        sViewsWithIds.put(R.id.tv_today, 8);
        sViewsWithIds.put(R.id.tv_last_money, 9);
        sViewsWithIds.put(R.id.tv_week_title, 10);
        sViewsWithIds.put(R.id.tv_week, 11);
        sViewsWithIds.put(R.id.tv_month_this_title, 12);
        sViewsWithIds.put(R.id.tv_month_this, 13);
        sViewsWithIds.put(R.id.tv_month_last_title, 14);
        sViewsWithIds.put(R.id.tv_month_last, 15);
        sViewsWithIds.put(R.id.ll_time, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.iv_arrow, 18);
        sViewsWithIds.put(R.id.iv_tips, 19);
        sViewsWithIds.put(R.id.ll_all, 20);
        sViewsWithIds.put(R.id.tv_all, 21);
        sViewsWithIds.put(R.id.v_all, 22);
        sViewsWithIds.put(R.id.ll_in, 23);
        sViewsWithIds.put(R.id.tv_in, 24);
        sViewsWithIds.put(R.id.v_in, 25);
        sViewsWithIds.put(R.id.ll_out, 26);
        sViewsWithIds.put(R.id.tv_out, 27);
        sViewsWithIds.put(R.id.v_out, 28);
        sViewsWithIds.put(R.id.msv, 29);
        sViewsWithIds.put(R.id.srl, 30);
        sViewsWithIds.put(R.id.rv, 31);
        // The highest slot is 32, so with slot 0 for the root the array must hold 33 entries.
        sViewsWithIds.put(R.id.title, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 must equal the highest slot in sViewsWithIds plus one, or the last mapped
        // view would have no entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // library can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1, which keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the all-ones initial value set
                // before invalidateAll first runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                // Returns true for every id and keeps nothing, since this class has no variable
                // fields.
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields the switch has no cases and nothing is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Capturing and zeroing the flags under one lock keeps a concurrent invalidateAll from
            // being lost; the captured value is not used since no view depends on data.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
