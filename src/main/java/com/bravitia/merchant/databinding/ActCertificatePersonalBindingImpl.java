/*
 * Binds the personal certification screen's views to its parent binding, with no data expressions
 * or listeners. The constructor resolves 23 view slots, passes them to the parent and calls
 * invalidateAll. executeBindings then only takes and clears the dirty bits, so a bind pass never
 * changes a view. The two variable setters store references for the parent's getters and mark
 * nothing dirty.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActCertificatePersonalBindingImpl extends ActCertificatePersonalBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 22. Slot 0, the root, is not listed; it is located by its
        // binding tag, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_must_input, 4);
        sViewsWithIds.put(R.id.rl_positive, 5);
        sViewsWithIds.put(R.id.aiv_positive, 6);
        sViewsWithIds.put(R.id.aiv_positive_cover, 7);
        sViewsWithIds.put(R.id.tv_right_tips, 8);
        sViewsWithIds.put(R.id.rl_negative, 9);
        sViewsWithIds.put(R.id.aiv_negative, 10);
        sViewsWithIds.put(R.id.aiv_negative_cover, 11);
        sViewsWithIds.put(R.id.tv_left_tips, 12);
        sViewsWithIds.put(R.id.ll_id_card_info, 13);
        sViewsWithIds.put(R.id.tv_id_card_name, 14);
        sViewsWithIds.put(R.id.tv_id_card_no, 15);
        sViewsWithIds.put(R.id.ll_content_pass, 16);
        sViewsWithIds.put(R.id.tv_id_name_pass, 17);
        sViewsWithIds.put(R.id.tv_id_no_pass, 18);
        sViewsWithIds.put(R.id.ll_content_fail, 19);
        sViewsWithIds.put(R.id.tv_submit, 20);
        sViewsWithIds.put(R.id.tv_resubmit, 21);
        sViewsWithIds.put(R.id.tv_back, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActCertificatePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the highest index, 22, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActCertificatePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. The casts follow the parent constructor's
        // parameter order, so slot numbers jump around.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag has served its purpose once the view is held in a field, so it is
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit ever set. executeBindings ignores the bit values, so the
                // bit only makes hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.personalCertificateViewModel == variableId) {
            setPersonalCertificateViewModel((com.bravitia.merchant.viewmodel.CertificationViewModel) variable);
        }
        else if (BR.personalCertificationActivity == variableId) {
            setPersonalCertificationActivity((com.bravitia.merchant.module.activity.certification.PersonalCertificationActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPersonalCertificateViewModel(@Nullable com.bravitia.merchant.viewmodel.CertificationViewModel PersonalCertificateViewModel) {
        // Only stores the reference for the parent's getter. No dirty bit is set and no rebind is
        // requested.
        this.mPersonalCertificateViewModel = PersonalCertificateViewModel;
    }

    public void setPersonalCertificationActivity(@Nullable com.bravitia.merchant.module.activity.certification.PersonalCertificationActivity PersonalCertificationActivity) {
        // Stores the reference only; the layout binds nothing to it, so no rebind is needed.
        this.mPersonalCertificationActivity = PersonalCertificationActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so each change report returns false and triggers nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Nothing reads the copy, so a bind
            // pass only clears pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalCertificateViewModel
        flag 1 (0x2L): personalCertificationActivity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
