/*
 * Connects the activity_cancel_account1 layout's views to the click-event object. Three views get
 * listeners carrying source ids 1 to 3, and each tap is routed back to _internalCallbackOnClick,
 * which calls onCheck, gotoProtocol or gotoStep2 on whichever click object is stored at that
 * moment. Two dirty flags drive rebinding: setClick raises 0x1 and invalidateAll raises 0x2, but
 * only 0x2 attaches the listeners in executeBindings. Because the handlers read mClick when the
 * tap happens, replacing the click object needs no rebinding of listeners.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCancelAccount1BindingImpl extends ActivityCancelAccount1Binding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bindings take slots 4 to 6, after the four tagged views in
        // slots 0 to 3, which is why mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.abc, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_tips1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    // Inverse Binding Event Handlers

    public ActivityCancelAccount1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccount1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivCheck is a tagged view in slot 1 that is passed to the parent, so its lookup tag is
        // cleared here just like the private views' tags.
        this.ivCheck.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        // Each listener's second argument is the sourceId switched on in _internalCallbackOnClick:
        // 1 for ivCheck, and 2 and 3 for the two bound text views.
        mCallback104 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 3);
        // Schedules the first executeBindings pass, which attaches the listeners because
        // invalidateAll sets flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted; any other id returns false, telling the caller this variable
        // is not part of the layout.
        if (BR.click == variableId) {
            setClick((com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 marks the click variable as changed. executeBindings clears it without
            // touching any view, because the listeners already read mClick on each tap.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and reset under the lock, so a setClick arriving during this
            // pass raises its flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivCheck.setOnClickListener(mCallback103);
            this.mboundView2.setOnClickListener(mCallback104);
            this.mboundView3.setOnClickListener(mCallback105);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                // The null check means that taps before setClick, or after setClick(null), are
                // ignored rather than throwing.
                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.onCheck();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.gotoProtocol();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.gotoStep2();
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
