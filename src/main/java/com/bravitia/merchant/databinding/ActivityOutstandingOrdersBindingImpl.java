/*
 * Concrete binding for activity_outstanding_orders: it finds the views, wires one click listener
 * and tracks pending work in the bit set mDirtyFlags. The constructor maps the view tree into a
 * five-slot array, hands three views to the parent and keeps the root and one TextView privately.
 * It then calls invalidateAll, so the first executeBindings pass attaches mCallback115 to that
 * TextView. setClick only stores the handler and marks bit 0x1. The listener reads mClick when the
 * view is tapped, so a tap calls contactCustomerService on whichever handler is current. Every
 * read and write of the dirty flags is synchronized on the binding.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityOutstandingOrdersBindingImpl extends ActivityOutstandingOrdersBinding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 2 to 4 go to
        // the parent constructor. Slots 0 and 1, the root and mboundView1, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 2);
        sViewsWithIds.put(R.id.tv_top_cue, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback115;
    // Inverse Binding Event Handlers

    public ActivityOutstandingOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root, the TextView in slot 1 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOutstandingOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is tracked, which is why onFieldChange handles no
        // case.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback115 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 and requests a pass, so executeBindings attaches the click listener once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings acts
                // only on 0x2, so dropping it skips no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false and changes nothing. A
        // non-ClickEvent value makes the cast throw ClassCastException.
        if (BR.click == variableId) {
            setClick((com.bravitia.merchant.module.activity.account.OutstandingOrdersActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.bravitia.merchant.module.activity.account.OutstandingOrdersActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: after setClick the flags become 0x1, and executeBindings tests only 0x2, so
            // the listener is not set again. It does not need to be, because it reads mClick on
            // each tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the @Bindable click property changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a flag set during the pass
            // stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.account.OutstandingOrdersActivity.ClickEvent click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback115);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId identifies which listener fired; this binding creates only id 1.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.OutstandingOrdersActivity.ClickEvent click = mClick;



                // The test runs on the local copy taken just above, so a setClick(null) arriving
                // between test and call cannot cause a NullPointerException. With a null handler
                // the tap does nothing.
                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.contactCustomerService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
