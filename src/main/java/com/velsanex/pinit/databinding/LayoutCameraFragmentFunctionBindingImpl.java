/*
 * Binds the views of a camera function panel to a CameraFragmentFunctionControl. The icon, the
 * label colour and, for brightness and colour temperature, a circle indicator of the auxiliary
 * line, gravity sensor, brightness, colour temperature and trial turn functions all follow the
 * control's getters. The control is registered as local observable field 0, so its property
 * changes arrive through onFieldChange, which sets one dirty bit per property; setFunctionControl
 * and invalidateAll set bits directly. executeBindings later takes and clears those bits under the
 * object lock. It reads the take-photo flag first, because that flag decides which other getters
 * are needed, and then writes only the view groups whose mask meets a set bit.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCameraFragmentFunctionBindingImpl extends LayoutCameraFragmentFunctionBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 12 to 17 of the bindings
        // array, after slots 0 to 11, which mapBindings fills from tagged views; the private
        // constructor reads them back by these same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_trial_turn, 12);
        sViewsWithIds.put(R.id.tv_trial_turn, 13);
        sViewsWithIds.put(R.id.ll_auxiliary_line, 14);
        sViewsWithIds.put(R.id.ll_gravity_sensor, 15);
        sViewsWithIds.put(R.id.ll_brightness, 16);
        sViewsWithIds.put(R.id.ll_color_temperature, 17);
    }

    public LayoutCameraFragmentFunctionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, indices 0 to 17, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutCameraFragmentFunctionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, the single function control at field id
        // 0; each view is cast straight from its slot, so this argument order must match the slot
        // layout or the casts fail.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Only the twelve views found through binding tags, slots 0 to 11, get their tag reset to
        // null now that they are held in fields.
        this.imgAuxiliaryLine.setTag(null);
        this.imgBrightness.setTag(null);
        this.imgBrightnessCircle.setTag(null);
        this.imgColorTemperature.setTag(null);
        this.imgColorTemperatureCircle.setTag(null);
        this.imgGravitySensor.setTag(null);
        this.imgTrialTurn.setTag(null);
        this.llCameraFunction.setTag(null);
        this.tvAuxiliaryLine.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvColorTemperature.setTag(null);
        this.tvGravitySensor.setTag(null);
        // invalidateAll schedules a first full pass, so the views show a defined look before any
        // control is set: with a null control every function takes its _d icon and gray text, and
        // both circles are hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is set by no property, but every group mask in executeBindings (0x47,
                // 0x4b, 0x53, 0x63, 0x43) contains it, so this single bit repaints every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setFunctionControl notifies; any other id returns
        // false so the caller knows this layout does not use that variable.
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
        // Registering the new object as field 0 moves observation to it, so later changes on a
        // previously set control no longer mark this binding dirty; null is accepted and leaves
        // nothing observed.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so replacing the control repaints all functions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered local field, so any other id reports no change and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    // Maps each observed property id of the function control to its own dirty bit
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        // Id 0 stands for a change of the whole object and sets the same bit as a new control.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit 0x2 is the only property bit in the trial-turn mask 0x43 and is in every other mask
        // too, matching isInTakePhotoMode, which every group reads.
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Bit 0x4 appears only in the auxiliary line mask 0x47, so this id repaints just that
        // function.
        if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Bit 0x8 appears only in the gravity sensor mask 0x4b.
        if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Bit 0x10 appears only in the brightness mask 0x53.
        if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Bit 0x20 appears only in the colour temperature mask 0x63.
        if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A change that arrives while the views are being set lands in the cleared field and is
        // kept for the next pass rather than lost. Bits above 0x40 are added only to this local
        // copy and never reach mDirtyFlags; they record which branch a value took, so later blocks
        // know which getters to call.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean jFunctionControlIsInTakePhotoMode = false;
        boolean functionControlIsAuxiliaryLineOn = false;
        boolean functionControlIsBrightnessChanged = false;
        boolean functionControlIsGravitySensorOn = false;
        boolean colorTemperatureGray = false;
        boolean auxiliaryLineGray = false;
        boolean brightnessGray = false;
        boolean gravitySensorGray = false;
        android.graphics.drawable.Drawable trialTurnDrawable = null;
        android.graphics.drawable.Drawable auxiliaryLineStateDrawable = null;
        android.graphics.drawable.Drawable brightnessStateDrawable = null;
        android.graphics.drawable.Drawable colorTemperatureStateDrawable = null;
        android.graphics.drawable.Drawable gravitySensorStateDrawable = null;
        android.graphics.drawable.Drawable auxiliaryLineDrawable = null;
        android.graphics.drawable.Drawable brightnessDrawable = null;
        android.graphics.drawable.Drawable colorTemperatureDrawable = null;
        android.graphics.drawable.Drawable gravitySensorDrawable = null;
        int auxiliaryLineTextColor = 0;
        int brightnessTextColor = 0;
        int colorTemperatureTextColor = 0;
        int gravitySensorTextColor = 0;
        int brightnessCircleVisibility = 0;
        int colorTemperatureCircleVisibility = 0;
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl = mFunctionControl;

        // Example: only bit 0x4 is set and take-photo mode is off; 0x4 meets 0x7f and 0x47 only,
        // so 0x80 and 0x8000 are added, the 0x8080 block reads isAuxiliaryLineOn, the 0x47 block
        // writes icon and text colour, and brightness, colour temperature, gravity sensor and
        // trial turn stay untouched.
        if ((dirtyFlags & 0x7f) != 0) {


                // With no control the mode stays false, so each function falls back to its own
                // state.
                if (FunctionControl != null) {
                    // read FunctionControl.inTakePhotoMode
                    jFunctionControlIsInTakePhotoMode = FunctionControl.isInTakePhotoMode();
                }
            // In each group, only the bits added when take-photo mode is off are tested below,
            // namely 0x80 and 0x8000, then 0x20000, then 0x8000000, 0x20000000000 and
            // 0x80000000000, then 0x20000000 and 0x2000000000; in take-photo mode the per-function
            // getters are therefore never called.
            if ((dirtyFlags & 0x47) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x63) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x53) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x4b) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x43) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // Trial turn depends on the mode alone: the _f icon in take-photo mode, the _d icon
            // otherwise.
            if ((dirtyFlags & 0x43) != 0) {
                if(jFunctionControlIsInTakePhotoMode) {
                    trialTurnDrawable = getDrawableFromResource(imgTrialTurn, R.drawable.icon_shizhuan_f);
                }
                else {
                    trialTurnDrawable = getDrawableFromResource(imgTrialTurn, R.drawable.icon_shizhuan_d);
                }
            }
        }

        // Reached only outside take-photo mode with a colour temperature refresh due;
        // colorTemperatureGray keeps this value for the 0x63 block below.
        if ((dirtyFlags & 0x20000L) != 0) {
                // read !FunctionControl.isColorTemperatureChanged(), true without a control
                if (FunctionControl != null) {
                    colorTemperatureGray = !FunctionControl.isColorTemperatureChanged();
                }
                else {
                    colorTemperatureGray = true;
                }
                if(colorTemperatureGray) {
                    colorTemperatureStateDrawable = getDrawableFromResource(imgColorTemperature, R.drawable.icon_sewen_d);
                }
                else {
                    colorTemperatureStateDrawable = getDrawableFromResource(imgColorTemperature, R.drawable.icon_sewen_a);
                }
        }
        // The getter is read once and serves both the icon, gated by 0x80, and the gray text flag,
        // gated by 0x8000; with no control the line counts as off, giving the _d icon and gray
        // text.
        if ((dirtyFlags & 0x8080L) != 0) {


                if (FunctionControl != null) {
                    // read FunctionControl.isAuxiliaryLineOn
                    functionControlIsAuxiliaryLineOn = FunctionControl.isAuxiliaryLineOn();
                }
            if ((dirtyFlags & 0x80L) != 0) {
                if(functionControlIsAuxiliaryLineOn) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                if(functionControlIsAuxiliaryLineOn) {
                    auxiliaryLineStateDrawable = getDrawableFromResource(imgAuxiliaryLine, R.drawable.icon_fzx_a);
                }
                else {
                    auxiliaryLineStateDrawable = getDrawableFromResource(imgAuxiliaryLine, R.drawable.icon_fzx_d);
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                auxiliaryLineGray = !functionControlIsAuxiliaryLineOn;
            }
        }
        // Joins the three brightness bits so that isBrightnessChanged is read once: 0x8000000
        // selects the icon and 0x80000000000 sets the gray flag.
        if ((dirtyFlags & 0xa0008000000L) != 0) {


                if (FunctionControl != null) {
                    // read FunctionControl.isBrightnessChanged
                    functionControlIsBrightnessChanged = FunctionControl.isBrightnessChanged();
                }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if(functionControlIsBrightnessChanged) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if(functionControlIsBrightnessChanged) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // The _a icon when brightness was changed, the _d icon when not.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if(functionControlIsBrightnessChanged) {
                    brightnessStateDrawable = getDrawableFromResource(imgBrightness, R.drawable.icon_liangdu_a);
                }
                else {
                    brightnessStateDrawable = getDrawableFromResource(imgBrightness, R.drawable.icon_liangdu_d);
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                brightnessGray = !functionControlIsBrightnessChanged;
            }
        }
        // Same scheme for the gravity sensor: 0x20000000 selects the icon and 0x2000000000 sets
        // the gray flag.
        if ((dirtyFlags & 0x2020000000L) != 0) {


                if (FunctionControl != null) {
                    // read FunctionControl.isGravitySensorOn
                    functionControlIsGravitySensorOn = FunctionControl.isGravitySensorOn();
                }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if(functionControlIsGravitySensorOn) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                gravitySensorGray = !functionControlIsGravitySensorOn;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if(functionControlIsGravitySensorOn) {
                    gravitySensorStateDrawable = getDrawableFromResource(imgGravitySensor, R.drawable.icon_zlgy_a);
                }
                else {
                    gravitySensorStateDrawable = getDrawableFromResource(imgGravitySensor, R.drawable.icon_zlgy_d);
                }
            }
        }

        // In take-photo mode every function is shown disabled
        if ((dirtyFlags & 0x47) != 0) {
                    // Take-photo mode ignores the state read above and forces gray text; otherwise
                    // the icon chosen by the 0x80 block is used.
                    if(jFunctionControlIsInTakePhotoMode) {
                            auxiliaryLineDrawable = getDrawableFromResource(imgAuxiliaryLine, R.drawable.icon_fzx_f);
                            auxiliaryLineGray = true;
                    }
                    else {
                            auxiliaryLineDrawable = auxiliaryLineStateDrawable;
                    }
            if((dirtyFlags & 0x47) != 0) {
                if(auxiliaryLineGray) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Gray labels use gray_text_color and active ones white_text_color, the same rule
                // as in the other groups.
                if(auxiliaryLineGray) {
                    auxiliaryLineTextColor = getColorFromResource(tvAuxiliaryLine, R.color.gray_text_color);
                } else {
                    auxiliaryLineTextColor = getColorFromResource(tvAuxiliaryLine, R.color.white_text_color);
                }
        }
        if ((dirtyFlags & 0x63) != 0) {
                    // In take-photo mode colorTemperatureStateDrawable stays null because 0x20000
                    // was never set, so the ternary must supply the _f icon there.
                    colorTemperatureDrawable = jFunctionControlIsInTakePhotoMode ? getDrawableFromResource(imgColorTemperature, R.drawable.icon_sewen_f) : colorTemperatureStateDrawable;
                    if(jFunctionControlIsInTakePhotoMode) {
                            colorTemperatureGray = true;
                    }
            if((dirtyFlags & 0x63) != 0) {
                if(colorTemperatureGray) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                    colorTemperatureTextColor = colorTemperatureGray ? getColorFromResource(tvColorTemperature, R.color.gray_text_color) : getColorFromResource(tvColorTemperature, R.color.white_text_color);
                    // The circle is hidden whenever the label is gray, that is in take-photo mode
                    // or when the temperature was not changed; INVISIBLE keeps its space in the
                    // layout.
                    colorTemperatureCircleVisibility = colorTemperatureGray ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        if ((dirtyFlags & 0x53) != 0) {
                    // As for colour temperature, brightnessStateDrawable is null in take-photo
                    // mode, so the _f icon is substituted.
                    brightnessDrawable = jFunctionControlIsInTakePhotoMode ? getDrawableFromResource(imgBrightness, R.drawable.icon_liangdu_f) : brightnessStateDrawable;
                    if(jFunctionControlIsInTakePhotoMode) {
                            brightnessGray = true;
                    }
            if((dirtyFlags & 0x53) != 0) {
                if(brightnessGray) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
                    // Same circle rule as colour temperature: hidden whenever brightness is gray.
                    brightnessCircleVisibility = brightnessGray ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                if(brightnessGray) {
                    brightnessTextColor = getColorFromResource(tvBrightness, R.color.gray_text_color);
                } else {
                    brightnessTextColor = getColorFromResource(tvBrightness, R.color.white_text_color);
                }
        }
        if ((dirtyFlags & 0x4b) != 0) {
                    // The state icon is only computed outside take-photo mode, so the _f icon
                    // replaces it here.
                    gravitySensorDrawable = jFunctionControlIsInTakePhotoMode ? getDrawableFromResource(imgGravitySensor, R.drawable.icon_zlgy_f) : gravitySensorStateDrawable;
                    if(jFunctionControlIsInTakePhotoMode) {
                            gravitySensorGray = true;
                    }
            if((dirtyFlags & 0x4b) != 0) {
                if(gravitySensorGray) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if(gravitySensorGray) {
                    gravitySensorTextColor = getColorFromResource(tvGravitySensor, R.color.gray_text_color);
                }
                else {
                    gravitySensorTextColor = getColorFromResource(tvGravitySensor, R.color.white_text_color);
                }
        }
        // Views are written only when their group's mask is hit, because the locals of the other
        // groups still hold their null or 0 defaults and would blank those views; a group not
        // written keeps its previous look.
        if ((dirtyFlags & 0x47) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgAuxiliaryLine, auxiliaryLineDrawable);
            this.tvAuxiliaryLine.setTextColor(auxiliaryLineTextColor);
        }
        if ((dirtyFlags & 0x53) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBrightness, brightnessDrawable);
            this.imgBrightnessCircle.setVisibility(brightnessCircleVisibility);
            this.tvBrightness.setTextColor(brightnessTextColor);
        }
        if ((dirtyFlags & 0x63) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgColorTemperature, colorTemperatureDrawable);
            this.imgColorTemperatureCircle.setVisibility(colorTemperatureCircleVisibility);
            this.tvColorTemperature.setTextColor(colorTemperatureTextColor);
        }
        if ((dirtyFlags & 0x4b) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgGravitySensor, gravitySensorDrawable);
            this.tvGravitySensor.setTextColor(gravitySensorTextColor);
        }
        // Trial turn is written last and only depends on bits 0x1, 0x2 and 0x40.
        if ((dirtyFlags & 0x43) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgTrialTurn, trialTurnDrawable);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass; after that only bits 0x1 to 0x40 are ever stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
