/*
 * Drives four buttons (filter, crop, brightness and color temperature) from one
 * PreViewFragmentFunctionControl. Each button's icon and label color follow one boolean: filterOn,
 * cropOn, previewBrightnessOn or previewColorTemperatureOn. setFunctionControl and property
 * notifications set bits in mDirtyFlags, one bit per boolean plus bits for object replacement and
 * invalidate-all. executeBindings snapshots those bits and updates only the buttons whose inputs
 * changed. Flag writes happen under the instance lock, so notifications arriving during a pass are
 * kept for the next one.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;

public class LayoutFragmentPreviewBottomBindingImpl extends LayoutFragmentPreviewBottomBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 9);
        sViewsWithIds.put(R.id.ll_crop, 10);
        sViewsWithIds.put(R.id.ll_brightness, 11);
        sViewsWithIds.put(R.id.ll_color_temperature, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFragmentPreviewBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots. 0 is the root; 1 to 8 are icon and label pairs (1
        // imgFilter, 2 tvFilter, 3 imgCrop, 4 tvCrop, 5 imgBrightness, 6 tvBrightness, 7
        // imgColorTemperature, 8 tvColorTemperature); 9 to 12 are the containers from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentPreviewBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, functionControl at slot 0. The casts follow the
        // superclass's alphabetical parameter order, so the slot indices jump about: imgBrightness
        // is slot 5, while llFilter is slot 9.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views, slots 0 to 8, have their tags cleared; the containers were found
        // by id and are left alone.
        this.imgBrightness.setTag(null);
        this.imgColorTemperature.setTag(null);
        this.imgCrop.setTag(null);
        this.imgFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvColorTemperature.setTag(null);
        this.tvCrop.setTag(null);
        this.tvFilter.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first pass can write to all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is the invalidate-all bit and appears in the 0x3f
                // outer mask and in all four per-button masks, so one pass refreshes every button.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 1 as notifyPropertyChanged. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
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
        // Registers the new object in slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x1 is in every per-button mask, so replacing the object refreshes all four buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules the rebind instead of running executeBindings directly, so back-to-back
        // changes share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((PreViewFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(PreViewFragmentFunctionControl FunctionControl, int fieldId) {
        // fieldId 0 is the data binding id for all properties and is handled like a new object.
        // Each other id sets one bit; by the flag mapping, 73 is filterOn, 61 is cropOn, 39 is
        // previewBrightnessOn and 70 is previewColorTemperatureOn. Any unknown id returns false
        // without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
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
        // The snapshot and the reset happen under one lock, so a flag set while the views are
        // being written survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable functionControlPreviewColorTemperatureOnImgColorTemperatureAndroidDrawableIconSewenAImgColorTemperatureAndroidDrawableIconSewenD = null;
        android.graphics.drawable.Drawable functionControlPreviewBrightnessOnImgBrightnessAndroidDrawableIconLiangduAImgBrightnessAndroidDrawableIconLiangduD = null;
        boolean functionControlPreviewColorTemperatureOn = false;
        int functionControlPreviewBrightnessOnTvBrightnessAndroidColorWhiteTextColorTvBrightnessAndroidColorGrayTextColor = 0;
        // One read of mFunctionControl keeps the whole pass on the same object even if
        // setFunctionControl runs concurrently.
        PreViewFragmentFunctionControl functionControl = mFunctionControl;
        boolean functionControlFilterOn = false;
        boolean functionControlPreviewBrightnessOn = false;
        boolean functionControlCropOn = false;
        int functionControlPreviewColorTemperatureOnTvColorTemperatureAndroidColorWhiteTextColorTvColorTemperatureAndroidColorGrayTextColor = 0;
        android.graphics.drawable.Drawable functionControlCropOnImgCropAndroidDrawableIconCaiqieAImgCropAndroidDrawableIconCaiqieD = null;
        int functionControlFilterOnTvFilterAndroidColorWhiteTextColorTvFilterAndroidColorGrayTextColor = 0;
        int functionControlCropOnTvCropAndroidColorWhiteTextColorTvCropAndroidColorGrayTextColor = 0;
        android.graphics.drawable.Drawable functionControlFilterOnImgFilterAndroidDrawableIconLvjingAImgFilterAndroidDrawableIconLvjingD = null;

        // 0x3f covers all six flags; the four inner tests then narrow the work to one button each.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is 0x1 (object) | 0x10 (previewColorTemperatureOn) | 0x20 (invalidate-all). A
            // null functionControl reads as false and selects icon_sewen_d and gray_text_color.
            if ((dirtyFlags & 0x31L) != 0) {



                    // read functionControl.previewColorTemperatureOn
                    functionControlPreviewColorTemperatureOn = (functionControl != null) ? functionControl.isPreviewColorTemperatureOn() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(functionControlPreviewColorTemperatureOn) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read functionControl.previewColorTemperatureOn ? @drawable/icon_sewen_a : @drawable/icon_sewen_d
                    functionControlPreviewColorTemperatureOnImgColorTemperatureAndroidDrawableIconSewenAImgColorTemperatureAndroidDrawableIconSewenD = ((functionControlPreviewColorTemperatureOn) ? (getDrawableFromResource(imgColorTemperature, R.drawable.icon_sewen_a)) : (getDrawableFromResource(imgColorTemperature, R.drawable.icon_sewen_d)));

                    // read functionControl.previewColorTemperatureOn ? @color/white_text_color : @color/gray_text_color
                    functionControlPreviewColorTemperatureOnTvColorTemperatureAndroidColorWhiteTextColorTvColorTemperatureAndroidColorGrayTextColor = ((functionControlPreviewColorTemperatureOn) ? (getColorFromResource(tvColorTemperature, R.color.white_text_color)) : (getColorFromResource(tvColorTemperature, R.color.gray_text_color)));
            }
            // 0x29 is 0x1 | 0x8 | 0x20: object, previewBrightnessOn and invalidate-all. The
            // drawable and color are resolved against the view's resources on each pass.
            if ((dirtyFlags & 0x29L) != 0) {



                    // read functionControl.previewBrightnessOn
                    functionControlPreviewBrightnessOn = (functionControl != null) ? functionControl.isPreviewBrightnessOn() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(functionControlPreviewBrightnessOn) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read functionControl.previewBrightnessOn ? @drawable/icon_liangdu_a : @drawable/icon_liangdu_d
                    functionControlPreviewBrightnessOnImgBrightnessAndroidDrawableIconLiangduAImgBrightnessAndroidDrawableIconLiangduD = ((functionControlPreviewBrightnessOn) ? (getDrawableFromResource(imgBrightness, R.drawable.icon_liangdu_a)) : (getDrawableFromResource(imgBrightness, R.drawable.icon_liangdu_d)));

                    // read functionControl.previewBrightnessOn ? @color/white_text_color : @color/gray_text_color
                    functionControlPreviewBrightnessOnTvBrightnessAndroidColorWhiteTextColorTvBrightnessAndroidColorGrayTextColor = ((functionControlPreviewBrightnessOn) ? (getColorFromResource(tvBrightness, R.color.white_text_color)) : (getColorFromResource(tvBrightness, R.color.gray_text_color)));
            }
            // 0x23 is 0x1 | 0x2 | 0x20: object, filterOn and invalidate-all.
            if ((dirtyFlags & 0x23L) != 0) {



                    // read functionControl.filterOn
                    functionControlFilterOn = (functionControl != null) ? functionControl.isFilterOn() : false;
                if((dirtyFlags & 0x23L) != 0) {
                    if(functionControlFilterOn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read functionControl.filterOn ? @color/white_text_color : @color/gray_text_color
                    functionControlFilterOnTvFilterAndroidColorWhiteTextColorTvFilterAndroidColorGrayTextColor = ((functionControlFilterOn) ? (getColorFromResource(tvFilter, R.color.white_text_color)) : (getColorFromResource(tvFilter, R.color.gray_text_color)));
                    // read functionControl.filterOn ? @drawable/icon_lvjing_a : @drawable/icon_lvjing_d
                    functionControlFilterOnImgFilterAndroidDrawableIconLvjingAImgFilterAndroidDrawableIconLvjingD = ((functionControlFilterOn) ? (getDrawableFromResource(imgFilter, R.drawable.icon_lvjing_a)) : (getDrawableFromResource(imgFilter, R.drawable.icon_lvjing_d)));
            }
            // 0x25 is 0x1 | 0x4 | 0x20: object, cropOn and invalidate-all.
            if ((dirtyFlags & 0x25L) != 0) {



                    // read functionControl.cropOn
                    functionControlCropOn = (functionControl != null) ? functionControl.isCropOn() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(functionControlCropOn) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read functionControl.cropOn ? @color/white_text_color : @color/gray_text_color
                    functionControlCropOnTvCropAndroidColorWhiteTextColorTvCropAndroidColorGrayTextColor = ((functionControlCropOn) ? (getColorFromResource(tvCrop, R.color.white_text_color)) : (getColorFromResource(tvCrop, R.color.gray_text_color)));
                    // read functionControl.cropOn ? @drawable/icon_caiqie_a : @drawable/icon_caiqie_d
                    functionControlCropOnImgCropAndroidDrawableIconCaiqieAImgCropAndroidDrawableIconCaiqieD = ((functionControlCropOn) ? (getDrawableFromResource(imgCrop, R.drawable.icon_caiqie_a)) : (getDrawableFromResource(imgCrop, R.drawable.icon_caiqie_d)));
            }
        }
        // Worked example: a notification for filterOn alone leaves dirtyFlags at 0x2. Of the masks
        // 0x29, 0x31, 0x25 and 0x23, only 0x23 matches, so only imgFilter and tvFilter are
        // rewritten. The locals for the other buttons stay at their defaults but are never
        // applied.
        if ((dirtyFlags & 0x29L) != 0) {

            // The icon is set through the library's ImageViewBindingAdapter; the label takes the
            // resolved color int directly.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBrightness, functionControlPreviewBrightnessOnImgBrightnessAndroidDrawableIconLiangduAImgBrightnessAndroidDrawableIconLiangduD);
            this.tvBrightness.setTextColor(functionControlPreviewBrightnessOnTvBrightnessAndroidColorWhiteTextColorTvBrightnessAndroidColorGrayTextColor);
        }
        // Each write block tests the same mask as the block that computed its values, so a view
        // never receives a value that was not computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgColorTemperature, functionControlPreviewColorTemperatureOnImgColorTemperatureAndroidDrawableIconSewenAImgColorTemperatureAndroidDrawableIconSewenD);
            this.tvColorTemperature.setTextColor(functionControlPreviewColorTemperatureOnTvColorTemperatureAndroidColorWhiteTextColorTvColorTemperatureAndroidColorGrayTextColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Crop uses mask 0x25, matching the block that resolved its drawable and color.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCrop, functionControlCropOnImgCropAndroidDrawableIconCaiqieAImgCropAndroidDrawableIconCaiqieD);
            this.tvCrop.setTextColor(functionControlCropOnTvCropAndroidColorWhiteTextColorTvCropAndroidColorGrayTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Filter uses mask 0x23, matching the block that resolved its drawable and color.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFilter, functionControlFilterOnImgFilterAndroidDrawableIconLvjingAImgFilterAndroidDrawableIconLvjingD);
            this.tvFilter.setTextColor(functionControlFilterOnTvFilterAndroidColorWhiteTextColorTvFilterAndroidColorGrayTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionControl
        flag 1 (0x2L): functionControl.filterOn
        flag 2 (0x4L): functionControl.cropOn
        flag 3 (0x8L): functionControl.previewBrightnessOn
        flag 4 (0x10L): functionControl.previewColorTemperatureOn
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
