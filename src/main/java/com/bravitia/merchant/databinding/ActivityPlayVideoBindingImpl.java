/*
 * Builds the play-video binding from the inflated tree and wires taps on ivCenterPlay and ivStatus
 * to the click handler. Views are mapped into a ten-slot array by id or tag and passed to the base
 * constructor. Two callback listeners are created, and invalidateAll marks the one-time listener
 * setup as pending. The next executeBindings attaches the listeners; each tap then reaches
 * _internalCallbackOnClick, which looks up mClick at that moment and does nothing while it is
 * null. Pending work lives in mDirtyFlags, which is read and written only under
 * synchronized(this).
 */
package com.bravitia.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get entries here. Slot 0 (the root) and slots 1 and 2 (the two image
        // views) come from view tags during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_all, 3);
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, 4);
        sViewsWithIds.put(R.id.surfaceView, 5);
        sViewsWithIds.put(R.id.ll_control, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.sb_progress, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    public ActivityPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9; the highest, 9, belongs to tv_end_time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the audio binding: abc is slot 4 and rlAll is slot 3, each
        // matching its entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.view.SurfaceView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags used for mapping leaves them free for later use.
        this.ivCenterPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 2);
        // mCallback10 carries source id 2 and goes on ivStatus (playOrPauseVideo). This one
        // carries id 1 and goes on ivCenterPlay (playVideo).
        mCallback9 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value when the constructor calls it. 0x2 is the
                // bit executeBindings tests, so this makes the next pass attach the listeners
                // again.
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
        // Id 5 is the same id setClick raises through notifyPropertyChanged. Other ids return
        // false and leave the binding unchanged.
        if (5 == variableId) {
            setClick((com.bravitia.merchant.module.activity.video.PlayVideoActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bravitia.merchant.module.activity.video.PlayVideoActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a new handler triggers a pass that
            // attaches nothing. Taps still reach the new handler because mClick is read per tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps flags raised by a concurrent setClick
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCenterPlay.setOnClickListener(mCallback9);
            this.ivStatus.setOnClickListener(mCallback10);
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
            com.bravitia.merchant.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;



            Click_JavaLangObjectNull = (click) != (null);
            // With no handler yet, as before setClick is first called, the tap does nothing.
            if (Click_JavaLangObjectNull) {




                click.playVideo();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // click != null
            boolean Click_JavaLangObjectNull = false;
            // click
            com.bravitia.merchant.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;



            Click_JavaLangObjectNull = (click) != (null);
            if (Click_JavaLangObjectNull) {




                click.playOrPauseVideo();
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
}
