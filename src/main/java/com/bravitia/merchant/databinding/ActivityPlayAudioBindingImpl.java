/*
 * Fills the play-audio binding from the inflated view tree and routes taps on ivCenterPlay and
 * ivStatus to the click handler. The constructor maps the views into an array, hands them to the
 * base class, builds two click listeners and calls invalidateAll. That pending bit makes the first
 * executeBindings attach the listeners. From then on each tap reaches _internalCallbackOnClick,
 * which looks up mClick at that moment. mDirtyFlags, guarded by synchronized(this), records
 * pending work: 0x1 for a new click handler and 0x2 for the one-time listener setup.
 */
package com.bravitia.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActivityPlayAudioBindingImpl extends ActivityPlayAudioBinding implements com.bravitia.merchant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (the root and the two
        // clickable image views) are absent here; mapBindings fills them from the views' tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc, 3);
        sViewsWithIds.put(com.bravitia.merchant.R.id.rl_all, 4);
        sViewsWithIds.put(com.bravitia.merchant.R.id.iv_middle, 5);
        sViewsWithIds.put(com.didi.chameleon.weex.R.id.tv_name, 6);
        sViewsWithIds.put(com.bravitia.merchant.R.id.ll_control, 7);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_start_time, 8);
        sViewsWithIds.put(com.bravitia.merchant.R.id.tv_end_time, 9);
        sViewsWithIds.put(com.bravitia.merchant.R.id.sb_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;

    public ActivityPlayAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, covering 0 up to 10, which is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPlayAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks one slot; for example, abc comes from slot 3, the index R.id.abc was
        // given above. Zero local fields matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags that were used to locate these views leaves the tags free once mapping
        // is done.
        this.ivCenterPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // (mCallback19) calls playVideo and 2 (this one) calls playOrPauseVideo.
        mCallback20 = new com.bravitia.merchant.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value on the
                // constructor's call and drops any pending 0x1. That changes nothing, because
                // executeBindings acts only on 0x2.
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
        // A value of another type under id 5 fails the cast. Any other id changes nothing and
        // returns false.
        if (5 == variableId) {
            setClick((com.bravitia.merchant.module.activity.record.PlayAudioActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bravitia.merchant.module.activity.record.PlayAudioActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // For example, after setClick on a binding with nothing else pending, the flags are
            // 0x1. executeBindings masks with 0x2, gets 0 and rebinds nothing. The next tap still
            // sees the new handler, because mClick is read per tap.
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
            // Reading and clearing in one locked step means a setClick during this pass raises
            // fresh flags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitia.merchant.module.activity.record.PlayAudioActivity.ClickEvent click = mClick;

        // True only after invalidateAll, so the listeners are attached once per invalidation and
        // not on every handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCenterPlay.setOnClickListener(mCallback19);
            this.ivStatus.setOnClickListener(mCallback20);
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
            com.bravitia.merchant.module.activity.record.PlayAudioActivity.ClickEvent click = mClick;



            // With no handler set yet, the tap is ignored.
            Click_JavaLangObjectNull = (click) != (null);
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
            com.bravitia.merchant.module.activity.record.PlayAudioActivity.ClickEvent click = mClick;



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
