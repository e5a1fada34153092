/*
 * Implements the preview fragment's binding by turning the controller's flags into view
 * visibilities. A long bit mask, mDirtyFlags, records what changed: 0x1 to 0x4 for the three
 * included bindings, 0x8 for a new controller, 0x10 to 0x200 for single controller properties and
 * 0x400 for a full invalidation. setFunctionControl and onFieldChange set these bits and request a
 * rebind. executeBindings then snapshots and clears the mask, recomputes only the visibilities
 * whose inputs are dirty, passes the controller down to the included bindings and flushes them.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to all three included
 * bindings.
 */
package com.velsanex.pinit.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5, 6 and 7 of the 15-slot bindings array receive the bottom, crop and adjust
        // included layouts, which sit under the root in slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fragment_preview_bottom", "layout_fragment_preview_crop", "layout_fragment_preview_adjust"},
            new int[] {5, 6, 7},
            new int[] {com.velsanex.pinit.R.layout.layout_fragment_preview_bottom,
                com.velsanex.pinit.R.layout.layout_fragment_preview_crop,
                com.velsanex.pinit.R.layout.layout_fragment_preview_adjust});
        // Views that have ids are placed into slots 8 to 14. Slots 1 to 4 hold the views bound by
        // expressions, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.ll_finish, 9);
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.ll_next, 11);
        sViewsWithIds.put(R.id.img_next, 12);
        sViewsWithIds.put(R.id.rl_glsurfaceview, 13);
        sViewsWithIds.put(R.id.glsurfaceView, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-invalidation bit 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-slot array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.opengl.GLSurfaceView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.velsanex.pinit.databinding.LayoutFragmentPreviewAdjustBinding) bindings[7]
            , (com.velsanex.pinit.databinding.LayoutFragmentPreviewBottomBinding) bindings[5]
            , (com.velsanex.pinit.databinding.LayoutFragmentPreviewCropBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.velsanex.pinit.widget.OverlayView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the tags by which mapBindings found these expression-bound views, now that their
        // references are held in fields.
        this.imgTurnLeft.setTag(null);
        this.imgTurnRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings pass sees every field assigned and recomputes
        // all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x400 is part of every controller mask tested in
                // executeBindings, so this one bit forces a complete pass.
                mDirtyFlags = 0x400L;
        }
        layoutBottom.invalidateAll();
        layoutCrop.invalidateAll();
        layoutAdjust.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means this binding has unapplied changes. Otherwise each included
            // binding is asked in turn, and the first with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutCrop.hasPendingBindings()) {
            return true;
        }
        if (layoutAdjust.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves state unchanged and returns false,
        // telling the caller the variable is not part of this layout.
        if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.PreViewFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.PreViewFragmentFunctionControl FunctionControl) {
        // Registers the controller as observed local field 3, so its property changes reach
        // onFieldChange case 3.
        updateRegistration(3, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x8 is part of every controller mask in executeBindings, so every controller value
            // is read again and pushed to the included layouts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe with the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
        layoutCrop.setLifecycleOwner(lifecycleOwner);
        layoutAdjust.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot. Returning true tells the base class that a dirty bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((com.velsanex.pinit.databinding.LayoutFragmentPreviewBottomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCrop((com.velsanex.pinit.databinding.LayoutFragmentPreviewCropBinding) object, fieldId);
            case 2 :
                return onChangeLayoutAdjust((com.velsanex.pinit.databinding.LayoutFragmentPreviewAdjustBinding) object, fieldId);
            case 3 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.PreViewFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(com.velsanex.pinit.databinding.LayoutFragmentPreviewBottomBinding LayoutBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCrop(com.velsanex.pinit.databinding.LayoutFragmentPreviewCropBinding LayoutCrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdjust(com.velsanex.pinit.databinding.LayoutFragmentPreviewAdjustBinding LayoutAdjust, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.PreViewFragmentFunctionControl FunctionControl, int fieldId) {
        // Id 0 stands for a change to every property, so it is handled like a new controller. Each
        // other known property id sets one bit from 0x10 to 0x200, and unknown ids return false
        // without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. Changes that arrive during this pass then set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.presenter.PreViewFragmentFunctionControl functionControl = mFunctionControl;
        boolean previewBrightnessOn = false;
        boolean previewColorTemperatureOn = false;
        boolean filterOn = false;
        boolean cropOn = false;
        boolean notCropOn = false;
        int picPos = 0;
        int picNumber = 0;
        int recyclerViewVisibility = 0;
        int cropVisibility = 0;
        int turnLeftVisibility = 0;
        int lastPicVisibility = 0;
        int turnRightVisibility = 0;
        int adjustVisibility = 0;
        // Bits above 0x400 are set only on the local copy. They record which branch a value took,
        // so later steps read only what that branch needs.
        if ((dirtyFlags & 0x7f8L) != 0) {
            // Brightness is read for a new controller, a full invalidation, or when bit 0x40 or
            // 0x80 is dirty. A null controller leaves every flag false and every position 0.
            if ((dirtyFlags & 0x4c8L) != 0) {
                if (functionControl != null) {
                    // read functionControl.previewBrightnessOn
                    previewBrightnessOn = functionControl.isPreviewBrightnessOn();
                }
                if (previewBrightnessOn) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {
                if (functionControl != null) {
                    // read functionControl.filterOn
                    filterOn = functionControl.isFilterOn();
                }
                if (filterOn) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // read functionControl.filterOn? View.VISIBLE : View.INVISIBLE
                recyclerViewVisibility = filterOn ? View.VISIBLE : View.INVISIBLE;
            }
            // cropOn gates the turn arrows. With crop on, 0x8000 and 0x80000 are set, so the
            // picture position and count get read; with crop off, both arrows are hidden without
            // reading them.
            if ((dirtyFlags & 0x728L) != 0) {
                if (functionControl != null) {
                    // read functionControl.cropOn
                    cropOn = functionControl.isCropOn();
                }
                if ((dirtyFlags & 0x428L) != 0) {
                    if (cropOn) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                    // read functionControl.cropOn? View.VISIBLE : View.INVISIBLE
                    cropVisibility = cropOn ? View.VISIBLE : View.INVISIBLE;
                }
                // read !functionControl.cropOn
                notCropOn = !cropOn;
                if ((dirtyFlags & 0x528L) != 0) {
                    if (notCropOn) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x728L) != 0) {
                    if (notCropOn) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // only read while brightness adjustment is off
        if ((dirtyFlags & 0x20000L) != 0 && functionControl != null) {
            // read functionControl.previewColorTemperatureOn
            previewColorTemperatureOn = functionControl.isPreviewColorTemperatureOn();
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            if (functionControl != null) {
                // read functionControl.picPos
                picPos = functionControl.getPicPos();
            }
            // Example: with crop on and picPos 0 the left arrow is hidden, and with picPos 2 it is
            // shown.
            if ((dirtyFlags & 0x8000L) != 0) {
                boolean isFirstPic = picPos == 0;
                if (isFirstPic) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
                // read (picPos == 0)? View.INVISIBLE : View.VISIBLE
                turnLeftVisibility = isFirstPic ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (functionControl != null) {
                // read functionControl.picNumber
                picNumber = functionControl.getPicNumber();
            }
            // picPos has already been read, because 0x80000 is in the 0x88000 mask above. Example:
            // picPos 2 with picNumber 3 is the last picture and hides the right arrow. With
            // picNumber 0 the target is -1, which no position matches, so the arrow is shown.
            boolean isLastPic = picPos == picNumber - 1;
            if (isLastPic) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
            // read (picPos == picNumber - 1)? View.INVISIBLE : View.VISIBLE
            lastPicVisibility = isLastPic ? View.INVISIBLE : View.VISIBLE;
        }
        // Crop off forces the left arrow hidden; crop on keeps the value computed from the picture
        // position.
        if ((dirtyFlags & 0x528L) != 0) {
            if (notCropOn) {
                turnLeftVisibility = View.INVISIBLE;
            }
        }
        else {
            turnLeftVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x4c8L) != 0) {
            // The adjust panel shows when either adjustment is on. When brightness is on, color
            // temperature was never read and stays false, which does not change the result.
            boolean adjustOn = previewBrightnessOn || previewColorTemperatureOn;
            if (adjustOn) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            // read (previewBrightnessOn || previewColorTemperatureOn)? View.VISIBLE : View.INVISIBLE
            adjustVisibility = adjustOn ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x728L) != 0) {
            // Crop off hides the right arrow; crop on uses the last-picture check computed above.
            turnRightVisibility = notCropOn ? View.INVISIBLE : lastPicVisibility;
        }
        // batch finished
        if ((dirtyFlags & 0x528L) != 0) {
            this.imgTurnLeft.setVisibility(turnLeftVisibility);
        }
        if ((dirtyFlags & 0x728L) != 0) {
            this.imgTurnRight.setVisibility(turnRightVisibility);
        }
        if ((dirtyFlags & 0x4c8L) != 0) {
            this.layoutAdjust.getRoot().setVisibility(adjustVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // A new controller or a full invalidation hands the same controller to all three
            // included layouts, and each then binds its own views from it.
            this.layoutAdjust.setFunctionControl(functionControl);
            this.layoutBottom.setFunctionControl(functionControl);
            this.layoutCrop.setFunctionControl(functionControl);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            this.layoutCrop.getRoot().setVisibility(cropVisibility);
            this.overlayView.setVisibility(cropVisibility);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Included bindings are flushed last, so they apply the controller just set on them in
        // this same pass.
        executeBindingsOn(layoutBottom);
        executeBindingsOn(layoutCrop);
        executeBindingsOn(layoutAdjust);
    }
}
