/*
 * Binds the enterprise certification screen: it finds the screen's views once, hands them to the
 * parent binding, and routes taps on two text views to the activity variable. The constructor
 * fills a 28-slot view array, creates two click callbacks numbered 1 and 2, and marks the binding
 * dirty. executeBindings then attaches those callbacks, and each tap comes back through
 * _internalCallbackOnClick, which reads the current activity at tap time. mDirtyFlags is the
 * shared state: setters and invalidateAll set bits under the object's lock, and executeBindings
 * takes them and clears them.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActCertificateEnterpriseBindingImpl extends ActCertificateEnterpriseBinding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array given to the private constructor. Slots 0 to
        // 2 are not listed; those views are found by their binding tags, and the constructor
        // clears the tags on the root and on the two clickable text views afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_must_input, 6);
        sViewsWithIds.put(R.id.ll_enterprise, 7);
        sViewsWithIds.put(R.id.aiv_enterprise, 8);
        sViewsWithIds.put(R.id.aiv_enterprise_cover, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.ll_business_info, 11);
        sViewsWithIds.put(R.id.tv_company_name, 12);
        sViewsWithIds.put(R.id.tv_social_code, 13);
        sViewsWithIds.put(R.id.tv_representative, 14);
        sViewsWithIds.put(R.id.ll_content_pass, 15);
        sViewsWithIds.put(R.id.tv_company_name_pass, 16);
        sViewsWithIds.put(R.id.tv_social_code_pass, 17);
        sViewsWithIds.put(R.id.tv_representative_pass, 18);
        sViewsWithIds.put(R.id.ll_content_fail, 19);
        sViewsWithIds.put(R.id.ll_manual_review, 20);
        sViewsWithIds.put(R.id.ll_manual_review_ing, 21);
        sViewsWithIds.put(R.id.ll_manual_review_fail, 22);
        sViewsWithIds.put(R.id.tv_manual_review_fail_reason, 23);
        sViewsWithIds.put(R.id.bottom, 24);
        sViewsWithIds.put(R.id.tv_submit, 25);
        sViewsWithIds.put(R.id.tv_resubmit, 26);
        sViewsWithIds.put(R.id.tv_back, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback101;
    /**
     * The two listeners carry source ids 1 and 2. They are built once, so every full rebind
     * attaches the same instances.
     */
    private final android.view.View.OnClickListener mCallback102;
    // Inverse Binding Event Handlers

    public ActCertificateEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the highest index in sViewsWithIds is 27, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActCertificateEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are tracked, which matches
        // onFieldChange returning false. The casts follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.tvShowCamera.setTag(null);
        this.tvManualReview.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback101 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        mCallback102 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings,
        // which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and it is the bit executeBindings tests, so a full
                // invalidation reattaches the click listeners and does nothing else.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // id was not applied.
        boolean variableSet = true;
        if (BR.enterpriseCertificateViewModel == variableId) {
            setEnterpriseCertificateViewModel((com.bravitia.merchant.viewmodel.CertificationViewModel) variable);
        }
        else if (BR.enterpriseCertificationActivity == variableId) {
            setEnterpriseCertificationActivity((com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnterpriseCertificateViewModel(@Nullable com.bravitia.merchant.viewmodel.CertificationViewModel EnterpriseCertificateViewModel) {
        // Only stores the reference. No dirty bit, notification or rebind follows, and no view in
        // this binding reads this variable.
        this.mEnterpriseCertificateViewModel = EnterpriseCertificateViewModel;
    }

    public void setEnterpriseCertificationActivity(@Nullable com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity EnterpriseCertificationActivity) {
        this.mEnterpriseCertificationActivity = EnterpriseCertificationActivity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed. executeBindings acts only on 0x4, so the
            // rebind leaves the views untouched, and the click handler picks up the new activity
            // at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enterpriseCertificationActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and none triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during the bind
            // sets fresh bits and queues another pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity enterpriseCertificationActivity = mEnterpriseCertificationActivity;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.tvShowCamera.setOnClickListener(mCallback101);
            // Both listeners are attached together. When only 0x2 is pending, as after an activity
            // change, this block is skipped and the listeners from the first bind stay in place.
            this.tvManualReview.setOnClickListener(mCallback102);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor: 1 for tvShowCamera and
        // 2 for tvManualReview. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // enterpriseCertificationActivity != null
                boolean EnterpriseCertificationActivity_JavaLangObjectNull = false;
                // enterpriseCertificationActivity
                com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity enterpriseCertificationActivity = mEnterpriseCertificationActivity;



                // The field is read into a local once, so the null check and the call use the same
                // reference. With no activity set, the tap is dropped.
                EnterpriseCertificationActivity_JavaLangObjectNull = (enterpriseCertificationActivity) != (null);
                if (EnterpriseCertificationActivity_JavaLangObjectNull) {




                    enterpriseCertificationActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // enterpriseCertificationActivity != null
                boolean EnterpriseCertificationActivity_JavaLangObjectNull = false;
                // enterpriseCertificationActivity
                com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity enterpriseCertificationActivity = mEnterpriseCertificationActivity;



                EnterpriseCertificationActivity_JavaLangObjectNull = (enterpriseCertificationActivity) != (null);
                if (EnterpriseCertificationActivity_JavaLangObjectNull) {




                    // Both cases call the same onClick method, and the tapped view passed in is
                    // the only thing that differs between them.
                    enterpriseCertificationActivity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterpriseCertificateViewModel
        flag 1 (0x2L): enterpriseCertificationActivity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
