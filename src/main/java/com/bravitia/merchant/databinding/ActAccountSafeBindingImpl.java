/*
 * Concrete binding for act_account_safe. Its constructor maps every view with an id into a
 * bindings array, hands each view to the parent constructor, and marks the binding for a first
 * pass. The two setters only store their variable, and executeBindings only clears the dirty
 * flags, so no view is written from a variable here. Dirty flags are read and written under the
 * instance lock, so invalidateAll and executeBindings can run on different threads.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActAccountSafeBindingImpl extends ActAccountSafeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 18 and the array needs 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.ll_change_phone, 3);
        sViewsWithIds.put(R.id.tv_change_phone, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.iv_change_phone_arrow, 6);
        sViewsWithIds.put(R.id.ll_login_pwd, 7);
        sViewsWithIds.put(R.id.tv_login_pwd, 8);
        sViewsWithIds.put(R.id.ll_pay_pwd, 9);
        sViewsWithIds.put(R.id.tv_pay_pwd, 10);
        sViewsWithIds.put(R.id.ll_identify_personal, 11);
        sViewsWithIds.put(R.id.iv_personal_status, 12);
        sViewsWithIds.put(R.id.tv_personal_status, 13);
        sViewsWithIds.put(R.id.ll_identify_enterprise, 14);
        sViewsWithIds.put(R.id.iv_enterprise_status, 15);
        sViewsWithIds.put(R.id.tv_enterprise_status, 16);
        sViewsWithIds.put(R.id.ll_logoff, 17);
        sViewsWithIds.put(R.id.tv_logout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and uses sViewsWithIds to fill a 19-entry
        // array. sIncludes is null because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // ivChangePhoneArrow is bindings[6] because R.id.iv_change_phone_arrow maps to 6, while
        // ivEnterpriseStatus is bindings[15].
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping. setRootTag then stores this binding on root,
        // so a later lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, which is tied to neither variable, so a full pass is pending
                // without marking either variable as changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Returns true only for the two BR ids of this layout. Any other id leaves both fields
        // untouched and returns false.
        if (BR.accountSaveActivity == variableId) {
            setAccountSaveActivity((com.bravitia.merchant.module.activity.account.AccountSaveActivity) variable);
        }
        else if (BR.accountSaveViewModel == variableId) {
            setAccountSaveViewModel((com.bravitia.merchant.viewmodel.AccountSaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccountSaveActivity(@Nullable com.bravitia.merchant.module.activity.account.AccountSaveActivity AccountSaveActivity) {
        // Only stores the reference: it sets no dirty flag and requests no rebind.
        this.mAccountSaveActivity = AccountSaveActivity;
    }

    public void setAccountSaveViewModel(@Nullable com.bravitia.merchant.viewmodel.AccountSaveViewModel AccountSaveViewModel) {
        this.mAccountSaveViewModel = AccountSaveViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because a local field count of 0 means no fields are observed, so
        // every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set by a concurrent
            // invalidateAll is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountSaveActivity
        flag 1 (0x2L): accountSaveViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
