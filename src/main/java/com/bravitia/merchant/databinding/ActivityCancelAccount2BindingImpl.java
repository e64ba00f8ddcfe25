/*
 * Wires the activity_cancel_account2 layout to its click-event object through seven click
 * listeners, whose source ids 1 to 7 are dispatched in _internalCallbackOnClick. Id 1 calls
 * contactCustomerService, ids 2 to 6 call chooseReason with the tapped view and an option number
 * from 1 to 5, and id 7 calls next. Listeners are attached only when executeBindings sees flag
 * 0x2, which invalidateAll sets. setClick only stores the handler and raises flag 0x1, and every
 * callback reads the handler fresh on each tap. Views with ids are exposed through the parent
 * class, while the eight tagged views stay private.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCancelAccount2BindingImpl extends ActivityCancelAccount2Binding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 19 hold the twelve id-only views, after the eight tagged views in slots 0 to
        // 7, so mapBindings needs 20 slots. These slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.abc, 8);
        sViewsWithIds.put(R.id.ll_no, 9);
        sViewsWithIds.put(R.id.rv_cannot, 10);
        sViewsWithIds.put(R.id.ll_yes, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.iv2, 13);
        sViewsWithIds.put(R.id.iv3, 14);
        sViewsWithIds.put(R.id.iv4, 15);
        sViewsWithIds.put(R.id.iv5, 16);
        sViewsWithIds.put(R.id.ll_edit, 17);
        sViewsWithIds.put(R.id.et_other_reasons, 18);
        sViewsWithIds.put(R.id.tv_limit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback112;
    // Inverse Binding Event Handlers

    public ActivityCancelAccount2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as the argument to this(), before any field is set, so one array is
        // built and shared by the parent call and the private-view assignments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccount2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent parameters follow its declaration order (abc, etOtherReasons, iv1 to iv5,
        // llEdit, llNo, llYes, rvCannot, tvLimit), not slot order, which is why the indices jump
        // around.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other use.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback106 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        // Source ids run from 1 to 7 in the order the listeners are attached in executeBindings:
        // mboundView1 gets 1 and mboundView7 gets 7.
        mCallback107 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 2);
        mCallback108 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 4);
        mCallback110 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 5);
        mCallback111 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 6);
        mCallback112 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 7);
        // Sets flag 0x2 and requests a rebind, which is what attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier 0x1 is dropped; 0x1 causes no view
                // work in executeBindings either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setClick or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.click is the only variable; other ids are refused by returning false, leaving this
        // binding unchanged.
        if (BR.click == variableId) {
            setClick((com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises flag 0x1. executeBindings consumes it without touching any view, since the
            // callbacks already read mClick at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent was given 0), so there is never a field
        // change to act on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means any flags raised during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback106);
            // Listeners are re-attached only after invalidateAll; replacing click alone never
            // reaches this branch.
            this.mboundView2.setOnClickListener(mCallback107);
            this.mboundView3.setOnClickListener(mCallback108);
            this.mboundView4.setOnClickListener(mCallback109);
            this.mboundView5.setOnClickListener(mCallback110);
            this.mboundView6.setOnClickListener(mCallback111);
            this.mboundView7.setOnClickListener(mCallback112);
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
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                // Reads mClick once into a local, so the null check and the call use the same
                // object even if setClick runs between them. A null handler makes the tap do
                // nothing.
                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    // sourceId 1 belongs to mboundView1, the TextView that opens this chain of
                    // cases.
                    click.contactCustomerService();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    // The option number equals sourceId minus one: a tap on mboundView2 (sourceId
                    // 2) calls chooseReason(view, 1), and a tap on mboundView6 (sourceId 6) passes
                    // 5.
                    click.chooseReason(callbackArg_0,1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.chooseReason(callbackArg_0,2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.chooseReason(callbackArg_0,3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.chooseReason(callbackArg_0,4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    click.chooseReason(callbackArg_0,5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean Click_JavaLangObjectNull = false;
                // click
                com.bravitia.merchant.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                Click_JavaLangObjectNull = (click) != (null);
                if (Click_JavaLangObjectNull) {




                    // sourceId 7, from mboundView7, moves on by calling next().
                    click.next();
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
