/*
 * Keeps the views of the camera screen's bottom bar in step with a CameraFragmentFunctionControl
 * object. The setter and the property-change callback record which inputs changed as bits in
 * mDirtyFlags and then request a rebind. executeBindings later takes and clears those bits under
 * the object's lock. It reads only the affected properties and applies the resulting visibilities
 * and image to the views. The constructor finds the views once through mapBindings, and every
 * later update works on those stored references. The flag word is the only state shared between
 * the callback side and the binding pass.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCameraFragmentBottomBindingImpl extends LayoutCameraFragmentBottomBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions go into slots 8 to 12 of the 13-slot bindings
        // array. Slots 0 to 7 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_number, 8);
        sViewsWithIds.put(R.id.img_number, 9);
        sViewsWithIds.put(R.id.rl_shooting, 10);
        sViewsWithIds.put(R.id.ll_light, 11);
        sViewsWithIds.put(R.id.img_light, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0, mboundView1 and mboundView6 have no public field and are held here because
     * executeBindings sets their visibility. Views 1 and 6 follow the take-photo flag together
     * with btnShooting.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public LayoutCameraFragmentBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index used below (0 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCameraFragmentBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. functionControl is local field 0, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange. Each array index maps
        // one view to its superclass field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.velsanex.pinit.widget.CircleProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // stored.
        this.btnShooting.setTag(null);
        this.cpProgress.setTag(null);
        this.imgControl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLight.setTag(null);
        this.tvNumber.setTag(null);
        // Tags the root with this binding so a later lookup on the root view can return it.
        setRootTag(root);
        // Forces the first pass to compute every view, because no property change has been
        // recorded yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough, since every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, telling the caller this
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
        // Registers the new object as local field 0 so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x1 is part of all four masks in executeBindings, so replacing the object
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable accepts.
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
    /**
     * Each known field id sets only its own bit and returns true; an unknown id returns false and
     * leaves the views alone. Example: id 24 sets 0x8, which only the 0x29 mask catches, so only
     * imgControl's image is redrawn.
     */
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int functionControlTakePhotoModeViewVISIBLEViewINVISIBLE = 0;
        boolean functionControlTakePhotoMode = false;
        boolean functionControlNumberLayoutShow = false;
        boolean functionControlPause = false;
        int functionControlNumberLayoutShowViewVISIBLEViewINVISIBLE = 0;
        int functionControlTakePhotoModeViewINVISIBLEViewVISIBLE = 0;
        int functionControlLightLayoutShowViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable functionControlPauseIcRois = null;
        boolean functionControlLightLayoutShow = false;

        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null object leaves every boolean false. That makes
        // btnShooting and both containers VISIBLE, makes cpProgress, imgControl, tvNumber and
        // tvLight INVISIBLE, and picks the second drawable.
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl functionControl = mFunctionControl;
        // 0x3f covers bits 0 to 5, so any recorded input change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 combines invalidate-all, an object swap and the take-photo property, and each
            // of these can change the take-photo visibilities.
            if ((dirtyFlags & 0x23L) != 0) {

                if (functionControl != null) {
                    // read functionControl.inTakePhotoMode
                    functionControlTakePhotoMode = functionControl.isInTakePhotoMode();
                }
                if(functionControlTakePhotoMode) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }


                    // read functionControl.inTakePhotoMode ? View.VISIBLE : View.INVISIBLE
                    functionControlTakePhotoModeViewVISIBLEViewINVISIBLE = ((functionControlTakePhotoMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read functionControl.inTakePhotoMode ? View.INVISIBLE : View.VISIBLE
                    functionControlTakePhotoModeViewINVISIBLEViewVISIBLE = ((functionControlTakePhotoMode) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // 0x25 adds only the number-layout bit to the object and invalidate-all bits.
            if ((dirtyFlags & 0x25L) != 0) {

                if (functionControl != null) {
                    // read functionControl.numberLayoutShow
                    functionControlNumberLayoutShow = functionControl.isNumberLayoutShow();
                }
                if(functionControlNumberLayoutShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                    // read functionControl.numberLayoutShow ? View.VISIBLE : View.INVISIBLE
                    functionControlNumberLayoutShowViewVISIBLEViewINVISIBLE = ((functionControlNumberLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x31 pairs the light-layout bit with the object and invalidate-all bits.
            if ((dirtyFlags & 0x31L) != 0) {

                if (functionControl != null) {
                    // read functionControl.lightLayoutShow
                    functionControlLightLayoutShow = functionControl.isLightLayoutShow();
                }
                if(functionControlLightLayoutShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                    // read functionControl.lightLayoutShow ? View.VISIBLE : View.INVISIBLE
                    functionControlLightLayoutShowViewVISIBLEViewINVISIBLE = ((functionControlLightLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // The drawable is resolved against imgControl's resources, and only when the pause
            // bit, the object or invalidate-all is set.
            if ((dirtyFlags & 0x29L) != 0) {

                if (functionControl != null) {
                    // read functionControl.pause
                    functionControlPause = functionControl.isPause();
                }
                if(functionControlPause) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                    // read functionControl.pause ? @drawable/icon_jixu : @drawable/icon_zanting
                    functionControlPauseIcRois = ((functionControlPause) ? (getDrawableFromResource(imgControl, R.drawable.icon_jixu)) : (getDrawableFromResource(imgControl, R.drawable.icon_zanting)));
            }
        }
        // Views are written only under the same mask that computed their value, so a local still
        // holding its default is never written over a view.
        if ((dirtyFlags & 0x23L) != 0) {

            // btnShooting and both containers always take the opposite visibility to cpProgress
            // and imgControl. Example: take-photo true hides btnShooting and shows the progress
            // bar.
            this.btnShooting.setVisibility(functionControlTakePhotoModeViewINVISIBLEViewVISIBLE);
            this.cpProgress.setVisibility(functionControlTakePhotoModeViewVISIBLEViewINVISIBLE);
            this.imgControl.setVisibility(functionControlTakePhotoModeViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(functionControlTakePhotoModeViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(functionControlTakePhotoModeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // imgControl gets its visibility from take-photo above and its image here from pause.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgControl, functionControlPauseIcRois);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvLight.setVisibility(functionControlLightLayoutShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.tvNumber.setVisibility(functionControlNumberLayoutShowViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionControl
        flag 1 (0x2L): functionControl.inTakePhotoMode
        flag 2 (0x4L): functionControl.numberLayoutShow
        flag 3 (0x8L): functionControl.pause
        flag 4 (0x10L): functionControl.lightLayoutShow
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): functionControl.inTakePhotoMode is false
        flag 7 (0x80L): functionControl.inTakePhotoMode is true
        flag 8 (0x100L): functionControl.numberLayoutShow is false
        flag 9 (0x200L): functionControl.numberLayoutShow is true
        flag 10 (0x400L): functionControl.lightLayoutShow is false
        flag 11 (0x800L): functionControl.lightLayoutShow is true
        flag 12 (0x1000L): functionControl.pause is false
        flag 13 (0x2000L): functionControl.pause is true
        flag 14 (0x4000L): functionControl.inTakePhotoMode is false
        flag 15 (0x8000L): functionControl.inTakePhotoMode is true
    flag mapping end*/
}
