/*
 * Connects an inflated client-info layout tree to typed view references held by its base binding
 * class. The public constructor has the data binding runtime walk the tree into a 49-slot array
 * using the static id table. The private constructor casts each slot and passes it up. Two
 * variables, a ClientInfoActivity and a PlaceOrderViewModel, can be set by BR id, but no binding
 * expression reads them, so a binding pass only clears the dirty flags. Those flags are a single
 * long guarded by this object's monitor and shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActClientInfoBindingImpl extends ActClientInfoBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take 1 through 48, which is why the array size passed below is 49.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.iv_guide, 2);
        sViewsWithIds.put(R.id.ll_stick, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.tv_shibiedizhi, 5);
        sViewsWithIds.put(R.id.tv_customer, 6);
        sViewsWithIds.put(R.id.tv_customer_phone, 7);
        sViewsWithIds.put(R.id.tv_lishikehu, 8);
        sViewsWithIds.put(R.id.iv_virturl_btn, 9);
        sViewsWithIds.put(R.id.tv_virturl_tip, 10);
        sViewsWithIds.put(R.id.iv_virturl_question, 11);
        sViewsWithIds.put(R.id.et_phone_extension, 12);
        sViewsWithIds.put(R.id.ll_kehudizhi, 13);
        sViewsWithIds.put(R.id.tv_kehudizhi, 14);
        sViewsWithIds.put(R.id.et_address_detail, 15);
        sViewsWithIds.put(R.id.ll_elevator, 16);
        sViewsWithIds.put(R.id.tv_yes_elevator, 17);
        sViewsWithIds.put(R.id.tv_no_elevator, 18);
        sViewsWithIds.put(R.id.ll_floor, 19);
        sViewsWithIds.put(R.id.et_floor, 20);
        sViewsWithIds.put(R.id.ll_require, 21);
        sViewsWithIds.put(R.id.tv_require, 22);
        sViewsWithIds.put(R.id.tv_hope_time, 23);
        sViewsWithIds.put(R.id.iv_hope_time_arrow, 24);
        sViewsWithIds.put(R.id.iv_hope_time_clean, 25);
        sViewsWithIds.put(R.id.ll_logistics, 26);
        sViewsWithIds.put(R.id.tv_logistics, 27);
        sViewsWithIds.put(R.id.iv_logistics_arrow, 28);
        sViewsWithIds.put(R.id.iv_logistics_clean, 29);
        sViewsWithIds.put(R.id.ll_logistics_id, 30);
        sViewsWithIds.put(R.id.et_logistics, 31);
        sViewsWithIds.put(R.id.rl_remark, 32);
        sViewsWithIds.put(R.id.tv_remark, 33);
        sViewsWithIds.put(R.id.iv_remark, 34);
        sViewsWithIds.put(R.id.iv_remark_arrow, 35);
        sViewsWithIds.put(R.id.iv_remark_tips, 36);
        sViewsWithIds.put(R.id.tv_remark_service, 37);
        sViewsWithIds.put(R.id.ll_order_contact, 38);
        sViewsWithIds.put(R.id.tv_order_contactor, 39);
        sViewsWithIds.put(R.id.ll_spread, 40);
        sViewsWithIds.put(R.id.tv_spread, 41);
        sViewsWithIds.put(R.id.iv_spread, 42);
        sViewsWithIds.put(R.id.ll_order_from, 43);
        sViewsWithIds.put(R.id.ll_order_from_content, 44);
        sViewsWithIds.put(R.id.tv_order_from, 45);
        sViewsWithIds.put(R.id.et_orderid_from, 46);
        sViewsWithIds.put(R.id.tv_back, 47);
        sViewsWithIds.put(R.id.tv_next, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActClientInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root once. It puts each view whose id is a key here
        // into its slot and the root LinearLayout into slot 0. The size 49 is one more than the
        // highest slot, 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActClientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked. Slots are handed over
        // in the base constructor's parameter order, not slot order. For example, the toolbar is
        // slot 1, the first EditText argument is slot 4 (et_address), and the next is slot 15
        // (et_address_detail).
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // The root is kept as its own field. Its tag is cleared because the runtime only reads
        // that marker while mapping. setRootTag then records this binding on root, so the binding
        // can be looked up again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), the flag standing for a full rebind, then schedules
                // executeBindings through requestRebind. Because the constructor ends with this
                // call, every new binding starts with one pass pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings zeroes the flags. There are no
        // child bindings whose pending state would also need checking.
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
        // Dispatches on the generated BR id. Any other id leaves variableSet false, so generic
        // code that sets variables by id learns this layout does not declare that variable.
        if (BR.clientInfoActivity == variableId) {
            setClientInfoActivity((com.bravitia.merchant.module.fragment.placeorder.ClientInfoActivity) variable);
        }
        else if (BR.placeOrderViewModel == variableId) {
            setPlaceOrderViewModel((com.bravitia.merchant.viewmodel.PlaceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClientInfoActivity(@Nullable com.bravitia.merchant.module.fragment.placeorder.ClientInfoActivity ClientInfoActivity) {
        // Only stores the reference. Flag 0 (0x1) is never set and no rebind is requested, because
        // executeBindings reads neither variable.
        this.mClientInfoActivity = ClientInfoActivity;
    }

    public void setPlaceOrderViewModel(@Nullable com.bravitia.merchant.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Stored the same way as the activity. Flag 1 (0x2) is never set here, so changing the
        // view model alone schedules no pass.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered and no id reaches a case, so
        // every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a concurrent invalidateAll marks a
            // fresh pass instead of being lost. The copy is otherwise unused, since no view
            // receives a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clientInfoActivity
        flag 1 (0x2L): placeOrderViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
