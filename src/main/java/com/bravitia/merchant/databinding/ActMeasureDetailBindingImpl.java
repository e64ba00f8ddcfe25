/*
 * Concrete binding for ActMeasureDetailBinding. mapBindings gathers 35 id-tagged views into slots
 * 1 to 35 of a 36-slot array, slot 0 being the root LinearLayout. The constructor then casts each
 * slot into the parent's fields. Two variables arrive through setVariable or their typed setters,
 * which only store the references. Dirty bits follow the flag mapping below: invalidateAll sets
 * 0x4 alone and executeBindings clears every bit. No expression runs and no observable is watched.
 */
package com.bravitia.merchant.databinding;
import com.bravitia.merchant.R;
import com.bravitia.merchant.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActMeasureDetailBindingImpl extends ActMeasureDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this insertion order from 1; slot 0 is the root. Each row id is
        // followed by its tv_ or iv_ id, so room is 3 and tv_room is 4.
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.curtain_measure, 2);
        sViewsWithIds.put(R.id.room, 3);
        sViewsWithIds.put(R.id.tv_room, 4);
        sViewsWithIds.put(R.id.windowsTypeName, 5);
        sViewsWithIds.put(R.id.tv_windowsTypeName, 6);
        sViewsWithIds.put(R.id.productName, 7);
        sViewsWithIds.put(R.id.tv_productName, 8);
        sViewsWithIds.put(R.id.curtainSizeName, 9);
        sViewsWithIds.put(R.id.tv_curtainSizeName, 10);
        sViewsWithIds.put(R.id.installWayName, 11);
        sViewsWithIds.put(R.id.tv_installWayName, 12);
        sViewsWithIds.put(R.id.wallName, 13);
        sViewsWithIds.put(R.id.tv_wallName, 14);
        sViewsWithIds.put(R.id.groundClearance, 15);
        sViewsWithIds.put(R.id.tv_groundClearance, 16);
        sViewsWithIds.put(R.id.plasterLine, 17);
        sViewsWithIds.put(R.id.tv_plasterLine, 18);
        sViewsWithIds.put(R.id.curtainBox, 19);
        sViewsWithIds.put(R.id.tv_curtainBox, 20);
        sViewsWithIds.put(R.id.curtainBoxWidth, 21);
        sViewsWithIds.put(R.id.tv_curtainBoxWidth, 22);
        sViewsWithIds.put(R.id.curtainBoxHeight, 23);
        sViewsWithIds.put(R.id.tv_curtainBoxHeight, 24);
        sViewsWithIds.put(R.id.windowOpeningDirection, 25);
        sViewsWithIds.put(R.id.tv_windowOpeningDirection, 26);
        sViewsWithIds.put(R.id.specialRequirement, 27);
        sViewsWithIds.put(R.id.tv_specialRequirement, 28);
        sViewsWithIds.put(R.id.inputDataPicture, 29);
        sViewsWithIds.put(R.id.iv_inputDataPicture, 30);
        sViewsWithIds.put(R.id.scenePictureList, 31);
        sViewsWithIds.put(R.id.iv_scenePictureList, 32);
        sViewsWithIds.put(R.id.handDrawPictureList, 33);
        sViewsWithIds.put(R.id.iv_handDrawPictureList, 34);
        // rv_common_measure takes the last slot, 35, so the array needs 36 entries.
        sViewsWithIds.put(R.id.rv_common_measure, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActMeasureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root plus the 35 ids above; a view missing from the tree would leave its slot
        // null, and that null is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActMeasureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // curtainBox, curtainBoxHeight and curtainBoxWidth come second to fourth but read slots
        // 19, 23 and 21.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding against the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 from the flag mapping; bits 0x1 and 0x2 stay clear, yet the
                // non-zero value still makes hasPendingBindings true.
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
        // Dispatches by BR id: BR.orderManageViewModel calls setOrderManageViewModel and returns
        // true, and any other id returns false. A value of the wrong type fails the cast with
        // ClassCastException, while null passes.
        if (BR.measureDetailActivity == variableId) {
            setMeasureDetailActivity((com.bravitia.merchant.module.fragment.order.measure.MeasureDetailActivity) variable);
        }
        else if (BR.orderManageViewModel == variableId) {
            setOrderManageViewModel((com.bravitia.merchant.viewmodel.OrderManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMeasureDetailActivity(@Nullable com.bravitia.merchant.module.fragment.order.measure.MeasureDetailActivity MeasureDetailActivity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mMeasureDetailActivity = MeasureDetailActivity;
    }

    public void setOrderManageViewModel(@Nullable com.bravitia.merchant.viewmodel.OrderManageViewModel OrderManageViewModel) {
        // Only stores the reference for getOrderManageViewModel; no dirty bit or rebind follows.
        this.mOrderManageViewModel = OrderManageViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so no localFieldId can match and
        // the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): measureDetailActivity
        flag 1 (0x2L): orderManageViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
