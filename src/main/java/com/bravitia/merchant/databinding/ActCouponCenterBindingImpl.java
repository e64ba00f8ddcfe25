/*
 * Connects an inflated coupon-center layout tree to the view fields declared in
 * ActCouponCenterBinding. A static id table places 16 views into slots 1 through 16, with the root
 * LinearLayout at 0. The private constructor casts each slot into the base constructor's argument
 * order. The layout declares no variables and no expressions, so the only state is one dirty flag
 * guarded by this object's monitor. invalidateAll sets that flag, hasPendingBindings reports it,
 * and executeBindings clears it.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActCouponCenterBindingImpl extends ActCouponCenterBinding {

    /**
     * Null because no included binding layouts need child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. The highest slot is 16, so mapBindings is given an array
        // size of 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(R.id.rv_unreceived, 2);
        sViewsWithIds.put(R.id.rlt_rule, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.ll_tab1, 5);
        sViewsWithIds.put(R.id.tv_tab1, 6);
        sViewsWithIds.put(R.id.v_tab1, 7);
        sViewsWithIds.put(R.id.ll_tab2, 8);
        sViewsWithIds.put(R.id.tv_tab2, 9);
        sViewsWithIds.put(R.id.v_tab2, 10);
        sViewsWithIds.put(R.id.ll_tab3, 11);
        sViewsWithIds.put(R.id.tv_tab3, 12);
        sViewsWithIds.put(R.id.v_tab3, 13);
        sViewsWithIds.put(R.id.msv, 14);
        sViewsWithIds.put(R.id.srl, 15);
        sViewsWithIds.put(R.id.rv, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActCouponCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and fills slots by id, placing the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActCouponCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slots are cast in parameter order, not slot order:
        // for example, rv receives slot 16 and rvUnreceived receives slot 2.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.kennyc.view.MultiStateView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the root's mapping marker tag and stores this binding on root with setRootTag, so
        // the binding can be looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag, and it stands for a full rebind.
                // requestRebind schedules a pass that only clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the following executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and the method reports true
        // for any id.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no case can match and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag under the lock. The copy is unused because there is nothing
        // to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
