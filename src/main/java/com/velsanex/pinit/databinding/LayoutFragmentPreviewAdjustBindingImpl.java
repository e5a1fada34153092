/*
 * Keeps the adjust panel's seek bar and title in step with a PreViewFragmentFunctionControl.
 * setFunctionControl and the object's property notifications set bits in mDirtyFlags.
 * executeBindings later turns those bits into either a brightness setup or a color temperature
 * setup for the views. The constructor maps the inflated views, clears their binding tags and
 * calls invalidateAll, so the first pass binds everything. Flag updates happen under the instance
 * lock, and executeBindings works from a snapshot taken under that same lock.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.DatabindingAdapter;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;

public class LayoutFragmentPreviewAdjustBindingImpl extends LayoutFragmentPreviewAdjustBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_adjust_reset, 3);
        sViewsWithIds.put(R.id.tv_reset, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutFragmentPreviewAdjustBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root, 1 is tvTitle, 2 is seekbar, and 3 and 4 come
        // from sViewsWithIds. The size must cover the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentPreviewAdjustBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, functionControl, is ever
        // registered. The casts follow the superclass constructor's parameter order rather than
        // slot order, which is why slot 3 comes first.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.velsanex.pinit.widget.CustomSeekBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views 0 to 2 were found through their layout tags, which are cleared here now that the
        // mapping is done; views 3 and 4 were found by id instead.
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.tvTitle.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can touch all views safely.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the invalidate-all bit and falls inside the 0x7
                // mask that executeBindings tests, so a single full pass covers any bits that were
                // set before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the functionControl variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable was not handled. A value of the
        // wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setFunctionControl((PreViewFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable PreViewFragmentFunctionControl FunctionControl) {
        // Registers the new object in local field slot 0, so its later property notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x1 marks the whole object as replaced, and it lies inside the 0x7 mask that
            // executeBindings reads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((PreViewFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(PreViewFragmentFunctionControl FunctionControl, int fieldId) {
        // fieldId 0 is the data binding id for all properties and is treated like a new object. 39
        // sets 0x2, which the flag mapping lists as previewBrightnessOn. Returning true reports
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock, so a flag set while the views are
        // being written stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one object even if setFunctionControl
        // runs meanwhile.
        PreViewFragmentFunctionControl functionControl = mFunctionControl;
        int functionControlBrightness = 0;
        int functionControlBrightnessMin = 0;
        boolean functionControlBrightnessShowPrefix = false;
        java.lang.String functionControlBrightnessTextSuffix = null;
        java.lang.String functionControlPreviewBrightnessOnTvTitliToGetStri = null;
        boolean functionControlPreviewBrightnessOn = false;

        // Mask 0x7 covers all three flags, so any change recomputes every value. A null
        // functionControl reads as false and yields the color temperature setup.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read functionControl.previewBrightnessOn
                    functionControlPreviewBrightnessOn = (functionControl != null) ? functionControl.isPreviewBrightnessOn() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(functionControlPreviewBrightnessOn) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // seek bar maximum: brightness or color temperature range
                    functionControlBrightness = functionControlPreviewBrightnessOn ? 50 : 9000;
                    // seek bar minimum: brightness or color temperature range
                    functionControlBrightnessMin = functionControlPreviewBrightnessOn ? -50 : 3000;
                    // read functionControl.previewBrightnessOn ? @string/brightness : @string/color_temperature
                    functionControlPreviewBrightnessOnTvTitliToGetStri = ((functionControlPreviewBrightnessOn) ? (tvTitle.getResources().getString(R.string.brightness)) : (tvTitle.getResources().getString(R.string.color_temperature)));
                    // read functionControl.previewBrightnessOn
                    functionControlBrightnessShowPrefix = functionControlPreviewBrightnessOn;
                    // read !functionControl.previewBrightnessOn ? @string/kelvin
                    functionControlBrightnessTextSuffix = ((!functionControlPreviewBrightnessOn) ? (seekbar.getResources().getString(R.string.kelvin)) : null);
            }
        // Worked example: with previewBrightnessOn true, the seek bar spans -50 to 50 with the
        // prefix shown, no suffix and the brightness title. With it false, it spans 3000 to 9000
        // with the kelvin suffix, no prefix and the color_temperature title.
        if ((dirtyFlags & 0x7L) != 0) {

            this.seekbar.setMax(functionControlBrightness);
            this.seekbar.setMin(functionControlBrightnessMin);
            // Prefix and suffix go through the static setters in DatabindingAdapter rather than
            // direct calls on the seek bar.
            DatabindingAdapter.setShowPrefix(this.seekbar, functionControlBrightnessShowPrefix);
            DatabindingAdapter.setTextSuffix(this.seekbar, functionControlBrightnessTextSuffix);
            // The title is applied through the library's TextViewBindingAdapter.setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, functionControlPreviewBrightnessOnTvTitliToGetStri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionControl
        flag 1 (0x2L): functionControl.previewBrightnessOn
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
