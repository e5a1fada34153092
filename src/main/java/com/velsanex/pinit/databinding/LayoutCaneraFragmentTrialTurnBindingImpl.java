/*
 * Concrete binding for the trial turn layout. The static block maps four view ids to slots 1 to 4
 * of the array that mapBindings fills from the inflated tree, with slot 0 holding the root
 * RelativeLayout, and the constructor hands those views to the parent. Pending work is tracked as
 * bits in mDirtyFlags, always under a lock on this: invalidateAll sets 0x2, and a change reported
 * on observable slot 0 sets 0x1. executeBindings takes and clears those bits and updates no view.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCaneraFragmentTrialTurnBindingImpl extends LayoutCaneraFragmentTrialTurnBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_angle_90, 1);
        sViewsWithIds.put(R.id.tv_angle_180, 2);
        sViewsWithIds.put(R.id.ll_close_trial_turn, 3);
        sViewsWithIds.put(R.id.img_close, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCaneraFragmentTrialTurnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root plus the four ids listed in sViewsWithIds; the private
        // constructor casts them by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCaneraFragmentTrialTurnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; onFieldChange handles that single slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapped, and setRootTag then stores this binding on the
        // root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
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
        // True while any bit is set, which includes the time between construction and the first
        // pass.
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
        // Only variable id 1 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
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
        // Only stores the control, which getFunctionControl then returns.
        this.mFunctionControl = FunctionControl;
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
        // Only fieldId 0 marks bit 0x1 and returns true; every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a change that lands during the pass
        // sets new bits rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
