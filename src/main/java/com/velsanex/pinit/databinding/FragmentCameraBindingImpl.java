/*
 * Binds a camera screen's root layout to a CameraFragmentFunctionControl and shows or hides its
 * views according to that control. Changes to the control, or to three of the included
 * sub-bindings, only set bits in a dirty mask and request a rebind. executeBindings later reads
 * that mask and queries the control's boolean getters. It then sets the visibility of the guide
 * view, the level view and three included layouts, passes the control down to all six included
 * bindings and runs their pending bindings. The constructor wires everything from an 11-slot array
 * and ends with invalidateAll, so the first pass refreshes every view.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 hosts six included layouts. Their bindings land in array slots 3
        // to 8, in the same order as the names below. The size 11 covers slots 0 through 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_camera_fragment_top", "layout_camera_fragment_bottom", "layout_camera_fragment_function", "layout_camera_fragment_setting", "layout_camera_fragment_adjust", "layout_canera_fragment_trial_turn"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {com.velsanex.pinit.R.layout.layout_camera_fragment_top, com.velsanex.pinit.R.layout.layout_camera_fragment_bottom,
                com.velsanex.pinit.R.layout.layout_camera_fragment_function, com.velsanex.pinit.R.layout.layout_camera_fragment_setting,
                com.velsanex.pinit.R.layout.layout_camera_fragment_adjust, com.velsanex.pinit.R.layout.layout_canera_fragment_trial_turn});
        // These views are found by id rather than by tag. The GL surface view goes to slot 9 and
        // the focus image to slot 10, and the private constructor reads them back by those
        // indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsanex.pinit.R.id.glsurfaceview, 9);
        sViewsWithIds.put(com.velsanex.pinit.R.id.img_focus, 10);
    }
    // views
    @Nullable
    private final com.velsanex.pinit.databinding.LayoutCameraFragmentSettingBinding mboundView01;
    @Nullable
    private final com.velsanex.pinit.databinding.LayoutCameraFragmentAdjustBinding mboundView02;
    @Nullable
    private final com.velsanex.pinit.databinding.LayoutCaneraFragmentTrialTurnBinding mboundView03;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit mask of pending work. Bits 0x1 to 0x4 mark the three included bindings, 0x8 the control
     * object, 0x10 to 0x800 single control properties, and 0x1000 a full refresh. The initial -1
     * is overwritten by invalidateAll at the end of construction. Higher branch bits are only ever
     * added to the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 11-element array using sIncludes and sViewsWithIds. The
     * private constructor then consumes that array.
     */
    public FragmentCameraBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 hold the guide and level views, which are located through tags, so their tags
     * are cleared once they are captured. The 4 is the number of observed local fields, matching
     * ids 0 to 3 in onFieldChange.
     */
    private FragmentCameraBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.opengl.GLSurfaceView) bindings[9]
            , (com.velsanex.pinit.widget.GuideView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.velsanex.pinit.databinding.LayoutCameraFragmentBottomBinding) bindings[4]
            , (com.velsanex.pinit.databinding.LayoutCameraFragmentFunctionBinding) bindings[5]
            , (com.velsanex.pinit.databinding.LayoutCameraFragmentTopBinding) bindings[3]
            , (com.velsanex.pinit.widget.LevelView) bindings[2]
            );
        this.guideview.setTag(null);
        this.levelview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.velsanex.pinit.databinding.LayoutCameraFragmentSettingBinding) bindings[6];
        // Registers each included binding with this binding as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.velsanex.pinit.databinding.LayoutCameraFragmentAdjustBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.velsanex.pinit.databinding.LayoutCaneraFragmentTrialTurnBinding) bindings[8];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // This call must come last, after every included binding field is assigned. invalidateAll
        // calls invalidateAll on each of them and would otherwise dereference null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: 0x1000 is part of every property mask tested
                // in executeBindings, so all views get recomputed.
                mDirtyFlags = 0x1000L;
        }
        // The children are invalidated as well, so their own views refresh when executeBindingsOn
        // runs them at the end of executeBindings.
        layoutTop.invalidateAll();
        layoutBottom.invalidateAll();
        layoutFunction.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the lock because the setters and onFieldChange write it inside
        // the same lock. Any pending child also makes the whole tree report pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutFunction.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Observes the new control under local field 3, which is the id onFieldChange sends to
        // onChangeFunctionControl.
        updateRegistration(3, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x8 is part of every property mask in executeBindings. Replacing the control
            // therefore recomputes all visibilities and passes the new object to the children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to all six included bindings so they use the same owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
        layoutFunction.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values map as follows: 0 bottom layout, 1 top layout, 2 function
        // layout, 3 the control. Returning true tells the base class a rebind is needed; false
        // means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((com.velsanex.pinit.databinding.LayoutCameraFragmentBottomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTop((com.velsanex.pinit.databinding.LayoutCameraFragmentTopBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFunction((com.velsanex.pinit.databinding.LayoutCameraFragmentFunctionBinding) object, fieldId);
            case 3 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(com.velsanex.pinit.databinding.LayoutCameraFragmentBottomBinding LayoutBottom, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1 and reports the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.velsanex.pinit.databinding.LayoutCameraFragmentTopBinding LayoutTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFunction(com.velsanex.pinit.databinding.LayoutCameraFragmentFunctionBinding LayoutFunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        // Each observed property id sets its own bit. For example, id 41 sets 0x10, which lies
        // only in masks 0x1ff8 and 0x1038, so a change to it recomputes just the setting layout's
        // visibility. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The control is read once into a local, so every getter below sees the same object.
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl functionControl = mFunctionControl;
        boolean functionControlIsInTakePhotoMode = false;
        boolean functionControlIsBrightnessOn = false;
        boolean functionControlIsTrialTurnOn = false;
        boolean functionControlIsLightLayoutShow = false;
        boolean functionControlIsNumberLayoutShow = false;
        boolean functionControlAuxiliaryLineOff = false;
        boolean functionControlGravitySensorOff = false;
        boolean functionControlIsColorTemperatureOn = false;
        // These defaults are 0, which equals View.VISIBLE. Each one is only applied to a view
        // under the same mask that computes it, so a default is never applied unless it was
        // computed.
        int layoutTrialTurnVisibility = 0;
        int guideviewVisibility = 0;
        int layoutSettingVisibility = 0;
        int levelviewVisibility = 0;
        int layoutAdjustVisibility = 0;

        // bits above 0x1000 record which branch each condition took, so that
        // the second operand of each "or" is only read when it is needed
        if ((dirtyFlags & 0x1ff8L) != 0) {

                // Take-photo mode feeds both the guide view and the level view, so it is read when
                // either mask matches. In photo mode the branch bits 0x10000 and 0x1000000 are set
                // instead of 0x8000 and 0x800000, so the auxiliary-line and gravity getters are
                // skipped.
                if ((dirtyFlags & 0x1e08L) != 0) {
                    if (functionControl != null) {
                        functionControlIsInTakePhotoMode = functionControl.isInTakePhotoMode();
                    }
                    if ((dirtyFlags & 0x1608L) != 0) {
                        if (functionControlIsInTakePhotoMode) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x1a08L) != 0) {
                        if (functionControlIsInTakePhotoMode) {
                            dirtyFlags |= 0x1000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x10c8L) != 0) {
                    if (functionControl != null) {
                        functionControlIsBrightnessOn = functionControl.isBrightnessOn();
                    }
                    // Brightness off sets 0x2000000. That is the only case in which color
                    // temperature is read below, since the adjust layout shows when either one is
                    // on.
                    if (functionControlIsBrightnessOn) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1108L) != 0) {
                    if (functionControl != null) {
                        functionControlIsTrialTurnOn = functionControl.isTrialTurnOn();
                    }
                    if (functionControlIsTrialTurnOn) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                    layoutTrialTurnVisibility = functionControlIsTrialTurnOn ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x1038L) != 0) {
                    if (functionControl != null) {
                        functionControlIsLightLayoutShow = functionControl.isLightLayoutShow();
                    }
                    // Light layout off sets 0x80000. That is the only case in which
                    // isNumberLayoutShow is called, since the setting layout shows when either one
                    // is true.
                    if (functionControlIsLightLayoutShow) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
        }
        if ((dirtyFlags & 0x80000L) != 0 && functionControl != null) {
            functionControlIsNumberLayoutShow = functionControl.isNumberLayoutShow();
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // A null control counts as auxiliary line off. Tracing the null case through:
            // take-photo mode is false, 0x8000 is set and this value is true, so the guide view
            // becomes INVISIBLE. Likewise all five views end up INVISIBLE when there is no
            // control.
            functionControlAuxiliaryLineOff = (functionControl != null) ? !functionControl.isAuxiliaryLineOn() : true;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            functionControlGravitySensorOff = (functionControl != null) ? !functionControl.isGravitySensorOn() : true;
        }
        if ((dirtyFlags & 0x2000000L) != 0 && functionControl != null) {
            functionControlIsColorTemperatureOn = functionControl.isColorTemperatureOn();
        }

        if ((dirtyFlags & 0x1608L) != 0) {
            // Not in photo mode with the auxiliary line on gives false, so the guide view is
            // VISIBLE. Photo mode alone gives INVISIBLE whatever the line setting is.
            boolean guideviewHidden = functionControlIsInTakePhotoMode ? true : functionControlAuxiliaryLineOff;
            if (guideviewHidden) {
                dirtyFlags |= 0x10000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
            }
            guideviewVisibility = guideviewHidden ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1038L) != 0) {
            boolean layoutSettingShown = functionControlIsLightLayoutShow ? true : functionControlIsNumberLayoutShow;
            if (layoutSettingShown) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            layoutSettingVisibility = layoutSettingShown ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x1a08L) != 0) {
            // Same pattern as the guide view: photo mode hides the level view, and otherwise the
            // gravity sensor decides.
            boolean levelviewHidden = functionControlIsInTakePhotoMode ? true : functionControlGravitySensorOff;
            if (levelviewHidden) {
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x20000000L;
            }
            levelviewVisibility = levelviewHidden ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x10c8L) != 0) {
            // Brightness on gives VISIBLE without reading color temperature. Brightness off and
            // color temperature on also gives VISIBLE.
            boolean layoutAdjustShown = functionControlIsBrightnessOn ? true : functionControlIsColorTemperatureOn;
            if (layoutAdjustShown) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            layoutAdjustVisibility = layoutAdjustShown ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x1608L) != 0) {
            this.guideview.setVisibility(guideviewVisibility);
        }
        // The control is pushed into all six children only when the control object itself changed
        // (0x8) or on a full refresh. Property-only changes do not pass it again.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.layoutBottom.setFunctionControl(functionControl);
            this.layoutFunction.setFunctionControl(functionControl);
            this.layoutTop.setFunctionControl(functionControl);
            this.mboundView01.setFunctionControl(functionControl);
            this.mboundView02.setFunctionControl(functionControl);
            this.mboundView03.setFunctionControl(functionControl);
        }
        if ((dirtyFlags & 0x1a08L) != 0) {
            this.levelview.setVisibility(levelviewVisibility);
        }
        if ((dirtyFlags & 0x1038L) != 0) {
            // Included layouts are shown or hidden through their root views, because the included
            // bindings are not views themselves.
            this.mboundView01.getRoot().setVisibility(layoutSettingVisibility);
        }
        if ((dirtyFlags & 0x10c8L) != 0) {
            this.mboundView02.getRoot().setVisibility(layoutAdjustVisibility);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.mboundView03.getRoot().setVisibility(layoutTrialTurnVisibility);
        }
        // This runs after the control has been passed down, so each child's pending bindings in
        // this pass already see the current control.
        android.databinding.ViewDataBinding.executeBindingsOn(layoutTop);
        android.databinding.ViewDataBinding.executeBindingsOn(layoutBottom);
        android.databinding.ViewDataBinding.executeBindingsOn(layoutFunction);
        android.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
        android.databinding.ViewDataBinding.executeBindingsOn(mboundView02);
        android.databinding.ViewDataBinding.executeBindingsOn(mboundView03);
    }
}
