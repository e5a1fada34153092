/*
 * Drives the crop panel from a PreViewFragmentFunctionControl. Its cropType selects at most one of
 * seven image and label pairs to show the normal drawable and white text; every other pair shows
 * the _d drawable and gray text. Changes arrive in three ways: setFunctionControl, a change event
 * from the observed control, or invalidateAll. Each of these only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object's lock,
 * reads cropType once, and writes drawables and colors to all fourteen views whenever any of the
 * three low bits was set.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutFragmentPreviewCropBindingImpl extends LayoutFragmentPreviewCropBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 to 24 of the bindings array for views found by id; the constructor
     * casts those slots into the ll and rl fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_crop_top, 15);
        sViewsWithIds.put(R.id.ll_crop_reset, 16);
        sViewsWithIds.put(R.id.ll_crop_done, 17);
        sViewsWithIds.put(R.id.ll_3_2, 18);
        sViewsWithIds.put(R.id.ll_4_3, 19);
        sViewsWithIds.put(R.id.ll_5_4, 20);
        sViewsWithIds.put(R.id.ll_1_1, 21);
        sViewsWithIds.put(R.id.ll_4_5, 22);
        sViewsWithIds.put(R.id.ll_3_4, 23);
        sViewsWithIds.put(R.id.ll_2_3, 24);
    }
    /**
     * Bit 0x1 means functionControl was replaced or reported a change with fieldId 0, bit 0x2
     * means a change with fieldId 35, and bit 0x4 means a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x4, so the first executeBindings finds a bit
     * inside 0x7 and binds every view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The labels are reached only through even binding slots 2 to 14, and each is colored by the
     * same cropType test as the image one slot before it. For cropType n, the image is at slot
     * 2n+1 and the label at 2n+2; for example, cropType 3 pairs img11 at slot 7 with mboundView8.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree into a 25-slot array before the private constructor
     * unpacks it. Slot 0 is the root, slots 1 to 14 are the tagged images and labels, and slots 15
     * to 24 come from sViewsWithIds.
     */
    public LayoutFragmentPreviewCropBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentPreviewCropBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the one observable, functionControl, is watched in
        // slot 0 through updateRegistration in its setter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears the marker tags that mapBindings used to find each view, now that the references
        // are held in fields.
        this.img11.setTag(null);
        this.img23.setTag(null);
        this.img32.setTag(null);
        this.img34.setTag(null);
        this.img43.setTag(null);
        this.img45.setTag(null);
        this.img54.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to its root view, then invalidateAll schedules the first full bind;
        // this must come after every field is assigned, because executeBindings dereferences them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them in, but 0x4 lies inside the 0x7 mask, so the next
     * executeBindings recomputes every value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter, a change event or an invalidation has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variableId 1 is handled. It is routed through setFunctionControl so that registration,
     * the dirty bit and notification all happen; any other id returns false and changes nothing. A
     * non-null object of another type passed with id 1 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.PreViewFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. updateRegistration first moves observation from the old control to the
     * new one, or drops it for null, so later changes inside the new control reach onFieldChange.
     * Only then is bit 0x1 set and the property change and rebind announced.
     */
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.PreViewFragmentFunctionControl FunctionControl) {
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot. A change from any other slot returns false, which tells
     * the base class that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.PreViewFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets the same bit as replacing the control, and fieldId 35 sets 0x2. Any other
     * fieldId returns false and leaves the flags alone, so other property changes on the control
     * do not refresh the panel.
     */
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.PreViewFragmentFunctionControl FunctionControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared inside the lock. A change that arrives while the views
     * are being written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless a non-null control overwrites it. With a null control the panel therefore
        // shows cropType 0 as selected: img32 gets icon_32 and mboundView2 gets white text.
        int functionControlCropType = 0;
        com.velsanex.pinit.presenter.PreViewFragmentFunctionControl functionControl = mFunctionControl;
        boolean cropTypeCropType2 = false;
        boolean cropTypeCropType4 = false;
        int mboundView8AndroidColorWhiteTextColor = 0;
        boolean cropTypeCropType3 = false;
        boolean cropTypeCropType1 = false;
        int mboundView10AndroidColorWhiteTextColor = 0;
        int mboundView4AndroidColorWhiteTextColor = 0;
        boolean cropTypeCropType = false;
        android.graphics.drawable.Drawable img3232 = null;
        android.graphics.drawable.Drawable img3434 = null;
        android.graphics.drawable.Drawable img45androidDrawableIcon45 = null;
        boolean cropTypeCropType5 = false;
        int mboundView14AndroidColorWhiteTextColor = 0;
        android.graphics.drawable.Drawable img54androidDrawableIcon54 = null;
        android.graphics.drawable.Drawable img4343 = null;
        android.graphics.drawable.Drawable img2323 = null;
        boolean cropTypeCropType0 = false;
        android.graphics.drawable.Drawable img1111 = null;
        int mboundView12AndroidColorWhiteTextColor = 0;
        int mboundView2AndroidColorWhiteTextColor = 0;
        int mboundView6AndroidColorWhiteTextColor = 0;

        // Any of the three causes (0x1, 0x2 or 0x4) recomputes all fourteen values; no pair is
        // updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {



                // The getter is read once here, and every comparison below works from this single
                // value, so all views agree even if cropType changes during the pass.
                if (functionControl != null) {
                    // read functionControl.cropType
                    functionControlCropType = functionControl.getCropType();
                }


                // read cropType == 1
                cropTypeCropType1 = (functionControlCropType) == (1);
                // read cropType == 6
                cropTypeCropType2 = (functionControlCropType) == (6);
                // read cropType == 3
                cropTypeCropType3 = (functionControlCropType) == (3);
                // read cropType == 0
                cropTypeCropType0 = (functionControlCropType) == (0);
                // read cropType == 5
                cropTypeCropType5 = (functionControlCropType) == (5);
                // read cropType == 2
                cropTypeCropType = (functionControlCropType) == (2);
                // read cropType == 4
                cropTypeCropType4 = (functionControlCropType) == (4);
            // Each of these seven blocks records in the local dirtyFlags which outcome one
            // cropType comparison had, using a separate pair of bits for each outcome.
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType5) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cropTypeCropType4) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read cropType == 1 ? @color/white_text_color : @color/gray_text_color
                mboundView4AndroidColorWhiteTextColor = ((cropTypeCropType1) ? (getColorFromResource(mboundView4, R.color.white_text_color)) : (getColorFromResource(mboundView4, R.color.gray_text_color)));
                // read cropType == 1 ? @drawable/icon_43 : @drawable/icon_43_d
                img4343 = ((cropTypeCropType1) ? (getDrawableFromResource(img43, R.drawable.icon_43)) : (getDrawableFromResource(img43, R.drawable.icon_43_d)));
                // read cropType == 6 ? @drawable/icon_23 : @drawable/icon_23_d
                img2323 = ((cropTypeCropType2) ? (getDrawableFromResource(img23, R.drawable.icon_23)) : (getDrawableFromResource(img23, R.drawable.icon_23_d)));
                // read cropType == 6 ? @color/white_text_color : @color/gray_text_color
                mboundView14AndroidColorWhiteTextColor = ((cropTypeCropType2) ? (getColorFromResource(mboundView14, R.color.white_text_color)) : (getColorFromResource(mboundView14, R.color.gray_text_color)));
                // read cropType == 3 ? @drawable/icon_11 : @drawable/icon_11_d
                img1111 = ((cropTypeCropType3) ? (getDrawableFromResource(img11, R.drawable.icon_11)) : (getDrawableFromResource(img11, R.drawable.icon_11_d)));
                // read cropType == 3 ? @color/white_text_color : @color/gray_text_color
                mboundView8AndroidColorWhiteTextColor = ((cropTypeCropType3) ? (getColorFromResource(mboundView8, R.color.white_text_color)) : (getColorFromResource(mboundView8, R.color.gray_text_color)));
                // read cropType == 0 ? @color/white_text_color : @color/gray_text_color
                mboundView2AndroidColorWhiteTextColor = ((cropTypeCropType0) ? (getColorFromResource(mboundView2, R.color.white_text_color)) : (getColorFromResource(mboundView2, R.color.gray_text_color)));
                // read cropType == 0 ? @drawable/icon_32 : @drawable/icon_32_d
                img3232 = ((cropTypeCropType0) ? (getDrawableFromResource(img32, R.drawable.icon_32)) : (getDrawableFromResource(img32, R.drawable.icon_32_d)));
                // read cropType == 5 ? @drawable/icon_34 : @drawable/icon_34_d
                img3434 = ((cropTypeCropType5) ? (getDrawableFromResource(img34, R.drawable.icon_34)) : (getDrawableFromResource(img34, R.drawable.icon_34_d)));
                // read cropType == 5 ? @color/white_text_color : @color/gray_text_color
                mboundView12AndroidColorWhiteTextColor = ((cropTypeCropType5) ? (getColorFromResource(mboundView12, R.color.white_text_color)) : (getColorFromResource(mboundView12, R.color.gray_text_color)));
                // read cropType == 2 ? @drawable/icon_54 : @drawable/icon_54_d
                img54androidDrawableIcon54 = ((cropTypeCropType) ? (getDrawableFromResource(img54, R.drawable.icon_54)) : (getDrawableFromResource(img54, R.drawable.icon_54_d)));
                // read cropType == 2 ? @color/white_text_color : @color/gray_text_color
                mboundView6AndroidColorWhiteTextColor = ((cropTypeCropType) ? (getColorFromResource(mboundView6, R.color.white_text_color)) : (getColorFromResource(mboundView6, R.color.gray_text_color)));
                // read cropType == 4 ? @drawable/icon_45 : @drawable/icon_45_d
                img45androidDrawableIcon45 = ((cropTypeCropType4) ? (getDrawableFromResource(img45, R.drawable.icon_45)) : (getDrawableFromResource(img45, R.drawable.icon_45_d)));
                // read cropType == 4 ? @color/white_text_color : @color/gray_text_color
                mboundView10AndroidColorWhiteTextColor = ((cropTypeCropType4) ? (getColorFromResource(mboundView10, R.color.white_text_color)) : (getColorFromResource(mboundView10, R.color.gray_text_color)));
        }
        // Uses the same condition as the computation above, so the null and 0 defaults are never
        // written to the views. For example, cropType 4 makes only cropTypeCropType4 true: img45
        // gets icon_45 and mboundView10 white, while the other six pairs get _d drawables and gray
        // text. A value outside 0 to 6, such as 7, leaves all seven pairs in the _d and gray
        // state.
        if ((dirtyFlags & 0x7L) != 0) {

            // All seven drawables are written on every pass, even for pairs whose selection did
            // not change.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img11, img1111);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img23, img2323);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img32, img3232);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img34, img3434);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img43, img4343);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img45, img45androidDrawableIcon45);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img54, img54androidDrawableIcon54);
            // The colors are plain ints that getColorFromResource resolved through each label's
            // own view above.
            this.mboundView10.setTextColor(mboundView10AndroidColorWhiteTextColor);
            this.mboundView12.setTextColor(mboundView12AndroidColorWhiteTextColor);
            this.mboundView14.setTextColor(mboundView14AndroidColorWhiteTextColor);
            this.mboundView2.setTextColor(mboundView2AndroidColorWhiteTextColor);
            this.mboundView4.setTextColor(mboundView4AndroidColorWhiteTextColor);
            this.mboundView6.setTextColor(mboundView6AndroidColorWhiteTextColor);
            this.mboundView8.setTextColor(mboundView8AndroidColorWhiteTextColor);
        }

    }
}
