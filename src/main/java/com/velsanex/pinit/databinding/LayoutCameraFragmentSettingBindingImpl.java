/*
 * Binds the camera settings panel, made of five light images and a wheel, to a
 * CameraFragmentFunctionControl. Setting the control, or any change the control reports, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes those bits and reads lightType
 * and isLightLayoutShow from the control. It then pushes border widths onto the five images and
 * opposite visibilities onto llLight and wheelView. mDirtyFlags is the state shared between the
 * change callbacks and the rebind pass, and every access to it synchronizes on this.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCameraFragmentSettingBindingImpl extends LayoutCameraFragmentSettingBinding  {

    /**
     * There are no included layouts, and with no id map every held view is located by its binding
     * layout tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutCameraFragmentSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the casts in the private constructor: 0 is the root
        // ConstraintLayout, 1 the wheel, 2 llLight, and 3 to 7 the five light images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCameraFragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the control
        // registered in setFunctionControl.
        super(bindingComponent, root, 1
            , (com.velsanex.pinit.widget.CircleImageView) bindings[3]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[4]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[5]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[6]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velsanex.pinit.widget.WheelRecyclerView) bindings[1]
            );
        // Each tag served only to find its view during mapBindings, so it is cleared once the view
        // is captured.
        this.imgLight0.setTag(null);
        this.imgLight1.setTag(null);
        this.imgLight2.setTag(null);
        this.imgLight3.setTag(null);
        this.imgLight4.setTag(null);
        this.llLight.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wheelView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the single invalidate bit, so the first pass
        // applies every expression even before a control is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in both masks in executeBindings, 0xd and 0xb, so both the
                // images and the two visibility views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work for the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged in setFunctionControl; any other id
        // is reported as not handled and the value is ignored.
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
        // Registers a listener on the new control in local slot 0, so the control's property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x1 belongs to both masks, so a new control refreshes all seven bound views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        // A whole-object change sets 0x1, while named properties set only their own bit, so
        // executeBindings touches just the views that depend on them.
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // lightLayoutShow
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // lightType
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false, so it triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionControlLightType = 0;
        float imgLight2BorderWidth = 0f;
        boolean functionControlLightTypeInt0 = false;
        float imgLight3BorderWidth = 0f;
        boolean functionControlLightTypeInt2 = false;
        boolean functionControlLightTypeInt1 = false;
        float imgLight1BorderWidth = 0f;
        boolean functionControlLightTypeInt3 = false;
        float imgLight0BorderWidth = 0f;
        boolean functionControlLightTypeInt4 = false;
        int functionControlIsLightLayoutShowViewINVISIBLEViewVISIBLE = 0;
        boolean functionControlIsLightLayoutShow = false;
        float imgLight4BorderWidth = 0f;
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl functionControl = mFunctionControl;
        int functionControlIsLightLayoutShowViewVISIBLEViewINVISIBLE = 0;

        // 0xd is 0x1 | 0x4 | 0x8 (whole object, lightType or invalidate-all), so a
        // lightLayoutShow-only change skips this block. Example: lightType 2 makes only the "== 2"
        // flag true, so imgLight2 gets R.dimen.xh_1point13_dp and the other four get
        // R.dimen.xh_0_dp; a value outside 0 to 4 gives all five xh_0_dp.
        if ((dirtyFlags & 0xdL) != 0) {


                // With no control, lightType stays 0, so imgLight0 is the image that gets the
                // wider border.
                if (functionControl != null) {
                    // read functionControl.lightType
                    functionControlLightType = functionControl.getLightType();
                }


                // read functionControl.lightType == 0
                functionControlLightTypeInt0 = (functionControlLightType) == (0);
                // read functionControl.lightType == 2
                functionControlLightTypeInt2 = (functionControlLightType) == (2);
                // read functionControl.lightType == 1
                functionControlLightTypeInt1 = (functionControlLightType) == (1);
                // read functionControl.lightType == 3
                functionControlLightTypeInt3 = (functionControlLightType) == (3);
                // read functionControl.lightType == 4
                functionControlLightTypeInt4 = (functionControlLightType) == (4);
            // The bits added from here on go only into the local copy to record which branch was
            // taken; mDirtyFlags is untouched, and the masks 0xd and 0xb tested later never
            // include them.
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlLightTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlLightTypeInt2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlLightTypeInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlLightTypeInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlLightTypeInt4) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                    // read (functionControl.lightType == 0) ? @dimen/xh_1point13_dp : @dimen/xh_0_dp
                    imgLight0BorderWidth = functionControlLightTypeInt0 ? imgLight0.getResources().getDimension(R.dimen.xh_1point13_dp) : imgLight0.getResources().getDimension(R.dimen.xh_0_dp);
                    // read (functionControl.lightType == 3) ? @dimen/xh_1point13_dp : @dimen/xh_0_dp
                    imgLight3BorderWidth = functionControlLightTypeInt3 ? imgLight3.getResources().getDimension(R.dimen.xh_1point13_dp) : imgLight3.getResources().getDimension(R.dimen.xh_0_dp);
                    // read (functionControl.lightType == 2) ? @dimen/xh_1point13_dp : @dimen/xh_0_dp
                    imgLight2BorderWidth = functionControlLightTypeInt2 ? imgLight2.getResources().getDimension(R.dimen.xh_1point13_dp) : imgLight2.getResources().getDimension(R.dimen.xh_0_dp);
                    // read (functionControl.lightType == 1) ? @dimen/xh_1point13_dp : @dimen/xh_0_dp
                    imgLight1BorderWidth = functionControlLightTypeInt1 ? imgLight1.getResources().getDimension(R.dimen.xh_1point13_dp) : imgLight1.getResources().getDimension(R.dimen.xh_0_dp);
                    // read (functionControl.lightType == 4) ? @dimen/xh_1point13_dp : @dimen/xh_0_dp
                    imgLight4BorderWidth = functionControlLightTypeInt4 ? imgLight4.getResources().getDimension(R.dimen.xh_1point13_dp) : imgLight4.getResources().getDimension(R.dimen.xh_0_dp);
        }
        // 0xb is 0x1 | 0x2 | 0x8 (whole object, lightLayoutShow or invalidate-all).
        if ((dirtyFlags & 0xbL) != 0) {

                // With no control, the flag stays false, which leaves llLight INVISIBLE and
                // wheelView VISIBLE.
                if (functionControl != null) {
                    // read functionControl.isLightLayoutShow
                    functionControlIsLightLayoutShow = functionControl.isLightLayoutShow();
                }

                    // read functionControl.isLightLayoutShow ? View.INVISIBLE : View.VISIBLE
                    functionControlIsLightLayoutShowViewINVISIBLEViewVISIBLE = ((functionControlIsLightLayoutShow) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read functionControl.isLightLayoutShow ? View.VISIBLE : View.INVISIBLE
                    functionControlIsLightLayoutShowViewVISIBLEViewINVISIBLE = ((functionControlIsLightLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0xbL) != 0) {
                if(functionControlIsLightLayoutShow) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Widths are written under the same mask that computed them, so the zero defaults are
        // never pushed when only lightLayoutShow changed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.setBorderWidth(this.imgLight0, imgLight0BorderWidth);
            com.velsanex.pinit.presenter.DatabindingAdapter.setBorderWidth(this.imgLight1, imgLight1BorderWidth);
            com.velsanex.pinit.presenter.DatabindingAdapter.setBorderWidth(this.imgLight2, imgLight2BorderWidth);
            com.velsanex.pinit.presenter.DatabindingAdapter.setBorderWidth(this.imgLight3, imgLight3BorderWidth);
            com.velsanex.pinit.presenter.DatabindingAdapter.setBorderWidth(this.imgLight4, imgLight4BorderWidth);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two views always get opposite values, so exactly one is shown; INVISIBLE keeps
            // the hidden view's space in the layout.
            this.llLight.setVisibility(functionControlIsLightLayoutShowViewVISIBLEViewINVISIBLE);
            this.wheelView.setVisibility(functionControlIsLightLayoutShowViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
