/*
 * Connects a camera function-control object to the adjustment seek bar, switching the bar between
 * two ranges. Assigning the control, or receiving its change events, only sets dirty bits and
 * requests a rebind. executeBindings then reads the brightness flag once and applies range, prefix
 * and suffix to the seek bar together. With brightness on, the range is -50 to 50 with no suffix;
 * otherwise it is 3000 to 9000 with the kelvin string as suffix. A null control counts as
 * brightness off.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCameraFragmentAdjustBindingImpl extends LayoutCameraFragmentAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lists only the four views without binding expressions. Slot 1, the seek bar, is found by
        // its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_reset, 2);
        sViewsWithIds.put(R.id.tv_reset, 3);
        sViewsWithIds.put(R.id.ll_close_adjust, 4);
        sViewsWithIds.put(R.id.img_close, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCameraFragmentAdjustBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 (the root) through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCameraFragmentAdjustBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velsanex.pinit.widget.CustomSeekBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the seek bar once mapBindings has used them.
        this.seekbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x7 mask, so one call reapplies
                // every seek bar setting.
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
        // Only variable id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl) {
        // Observed slot 0 tracks the control so that its property changes reach onFieldChange.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        // Property id 0 (all properties) sets 0x1, and id 54 sets 0x2, which the flag mapping ties
        // to brightnessOn. Any other id is ignored and returns false.
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes made during the update set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean functionControlBrightnessOn = false;
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl functionControl = mFunctionControl;
        boolean databindingAdapterShowPrefixFunctionControlBrightnessOn = false;
        java.lang.String databindingAdapterTextSuffixStringSeekbarGetResourcesGetStringRStringKelvin = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null control leaves brightnessOn false, so the seek bar falls back to the 3000
                // to 9000 range with the kelvin suffix.
                if (functionControl != null) {
                    // read functionControl.brightnessOn
                    functionControlBrightnessOn = functionControl.isBrightnessOn();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(functionControlBrightnessOn) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // The suffix string is looked up only when brightness is off. With it on, the
                // local stays null and null is passed to setTextSuffix.
                if (!functionControlBrightnessOn) {
                    // read seekbar.getResources().getString(R.string.kelvin)
                    databindingAdapterTextSuffixStringSeekbarGetResourcesGetStringRStringKelvin = seekbar.getResources().getString(R.string.kelvin);
                }
                // read com.velsanex.pinit.presenter.DatabindingAdapter.setShowPrefix(seekbar, functionControl.brightnessOn)
                databindingAdapterShowPrefixFunctionControlBrightnessOn = functionControlBrightnessOn;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: brightnessOn true gives max 50 and min -50, a span of 100; false gives
            // max 9000 and min 3000, a span of 6000.
            this.seekbar.setMax(functionControlBrightnessOn ? (int) 50 : (int) 9000);
            this.seekbar.setMin(functionControlBrightnessOn ? (int) -50 : (int) 3000);
            // Prefix display follows brightnessOn directly, while the suffix comes from the lookup
            // above.
            com.velsanex.pinit.presenter.DatabindingAdapter.setShowPrefix(this.seekbar, databindingAdapterShowPrefixFunctionControlBrightnessOn);
            com.velsanex.pinit.presenter.DatabindingAdapter.setTextSuffix(this.seekbar, databindingAdapterTextSuffixStringSeekbarGetResourcesGetStringRStringKelvin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionControl
        flag 1 (0x2L): functionControl.brightnessOn
        flag 2 (0x4L): null
        flags 3-10 (0x8L-0x400L): branches of functionControl.brightnessOn
    flag mapping end*/
}
