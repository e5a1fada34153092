/*
 * Binds the camera top bar to a CameraFragmentFunctionControl. Five boolean properties of the
 * control each pick one of two drawables for the flash, HDR, shot-line and device icons, and swap
 * visibility between llCameraTop and llCloseTop. Each property owns one bit in mDirtyFlags, set by
 * onChangeFunctionControl when the control reports it. setFunctionControl and invalidateAll set
 * bits shared by every expression. executeBindings takes the bits under a lock and updates only
 * the views whose mask intersects them, so a single property change rewrites a single icon or the
 * pair of rows.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutCameraFragmentTopBindingImpl extends LayoutCameraFragmentTopBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_is_shooting, 7);
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
        sViewsWithIds.put(R.id.tv_right, 10);
        sViewsWithIds.put(R.id.ll_finish, 11);
        sViewsWithIds.put(R.id.img_finish, 12);
        sViewsWithIds.put(R.id.ll_flash, 13);
        sViewsWithIds.put(R.id.ll_hdr, 14);
        sViewsWithIds.put(R.id.ll_shotline, 15);
        sViewsWithIds.put(R.id.ll_device, 16);
        sViewsWithIds.put(R.id.img_close, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCameraFragmentTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 is the root RelativeLayout; 1 to 6 are the views with expressions
        // (llCameraTop, imgFlash, imgHdr, imgShotline, imgDevice, llCloseTop); 7 to 17 are the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutCameraFragmentTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, is reserved for the control; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root and slots 1 to 6 were located by layout tag, so only they have their tag
        // cleared.
        this.imgDevice.setTag(null);
        this.imgFlash.setTag(null);
        this.imgHdr.setTag(null);
        this.imgShotline.setTag(null);
        this.llCameraTop.setTag(null);
        this.llCloseTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the lone invalidate bit 0x40, which every mask in executeBindings includes, so the
        // first pass fills all six bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the notifyPropertyChanged call in setFunctionControl; other ids are
        // reported as not handled.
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
        // Listens to the new control in local slot 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x1 is part of every per-view mask, so a new control refreshes all icons and both
            // rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other ids return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.CameraFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.CameraFragmentFunctionControl FunctionControl, int fieldId) {
        // Each known property id sets only its own bit, 0x2 through 0x20; unlisted ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // inTakePhotoMode
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // flashOn
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // hdrOn
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // shotLineOn
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // deviceOnline
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives mid-pass schedule
        // a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Results start as null, false or 0; each is written to its view only under the same mask
        // that computed it, so these defaults never reach a view.
        android.graphics.drawable.Drawable functionControlIsDeviceOnlineImgDeviceAndroidDrawableImgDeviceIconShebeilianjieImgDeviceAndroidDrawableImgDeviceIconShebeiduankai = null;
        android.graphics.drawable.Drawable functionControlIsFlashOnImgFlashAndroidDrawableImgFlashIconShangguangAImgFlashAndroidDrawableImgFlashIconShangguangD = null;
        boolean functionControlInTakePhotoMode = false;
        boolean functionControlHdrOn = false;
        int llCloseTopViewVISIBLELlCloseTopViewINVISIBLE = 0;
        android.graphics.drawable.Drawable functionControlHdrOnImgHdrAndroidDrawableImgHdrIconHdrAImgHdrAndroidDrawableImgHdrIconHdrD = null;
        boolean functionControlIsDeviceOnline = false;
        boolean functionControlIsShotLineOn = false;
        boolean functionControlIsFlashOn = false;
        android.graphics.drawable.Drawable functionControlIsShotLineOnImgShotlineAndroidDrawableImgShotlineAIconJiguangAImgShotlineAndroidDrawableImgShotlineDIconJiguangD = null;
        int llCameraTopViewINVISIBLELlCameraTopViewVISIBLE = 0;
        com.velsanex.pinit.presenter.CameraFragmentFunctionControl functionControl = mFunctionControl;

        // 0x7f covers all seven state bits, so this guard skips the work only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40 | 0x8 | 0x1 (invalidate-all, hdrOn or whole object). Example: a
            // flashOn-only notification leaves dirtyFlags at 0x4, so this block and the HDR write
            // below are both skipped.
            if((dirtyFlags & 0x49L) != 0) {
                // With a null control every flag stays false, so each icon gets the second
                // drawable of its pair, llCameraTop is visible and llCloseTop is invisible.
                if (functionControl != null) {
                    // read functionControl.hdrOn
                    functionControlHdrOn = functionControl.isHdrOn();
                }
                // Bits from 0x80 up are added only to the local copy to record the branch taken;
                // no later mask tests them, and mDirtyFlags is unaffected.
                if(functionControlHdrOn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                    // read functionControl.hdrOn ? @drawable/icon_hdr_a : @drawable/icon_hdr_d
                    functionControlHdrOnImgHdrAndroidDrawableImgHdrIconHdrAImgHdrAndroidDrawableImgHdrIconHdrD = (functionControlHdrOn) ? (getDrawableFromResource(imgHdr, R.drawable.icon_hdr_a)) : (getDrawableFromResource(imgHdr, R.drawable.icon_hdr_d));
            }

            // 0x43 is 0x40 | 0x2 | 0x1; inTakePhotoMode alone drives both rows and gives them
            // opposite visibilities.
            if((dirtyFlags & 0x43L) != 0) {
                if (functionControl != null) {
                    // read functionControl.inTakePhotoMode
                    functionControlInTakePhotoMode = functionControl.isInTakePhotoMode();
                }
                if(functionControlInTakePhotoMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                    // read functionControl.inTakePhotoMode ? View.VISIBLE : View.INVISIBLE
                    llCloseTopViewVISIBLELlCloseTopViewINVISIBLE = ((functionControlInTakePhotoMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read functionControl.inTakePhotoMode ? View.INVISIBLE : View.VISIBLE
                    llCameraTopViewINVISIBLELlCameraTopViewVISIBLE = ((functionControlInTakePhotoMode) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // 0x61 is 0x40 | 0x20 | 0x1, the mask for deviceOnline.
            if((dirtyFlags & 0x61L) != 0) {
                if (functionControl != null) {
                    // read functionControl.deviceOnline
                    functionControlIsDeviceOnline = functionControl.isDeviceOnline();
                }
                if(functionControlIsDeviceOnline) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                    // read functionControl.deviceOnline ? @drawable/icon_shebeilianjie : @drawable/icon_shebeiduankai
                    functionControlIsDeviceOnlineImgDeviceAndroidDrawableImgDeviceIconShebeilianjieImgDeviceAndroidDrawableImgDeviceIconShebeiduankai = (functionControlIsDeviceOnline) ? (getDrawableFromResource(imgDevice, R.drawable.icon_shebeilianjie)) : (getDrawableFromResource(imgDevice, R.drawable.icon_shebeiduankai));
            }

            // 0x51 is 0x40 | 0x10 | 0x1, the mask for shotLineOn.
            if((dirtyFlags & 0x51L) != 0) {
                if (functionControl != null) {
                    // read functionControl.shotLineOn
                    functionControlIsShotLineOn = functionControl.isShotLineOn();
                }
                if(functionControlIsShotLineOn) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                    // read functionControl.shotLineOn ? @drawable/icon_jiguang_a : @drawable/icon_jiguang_d
                    functionControlIsShotLineOnImgShotlineAndroidDrawableImgShotlineAIconJiguangAImgShotlineAndroidDrawableImgShotlineDIconJiguangD = (functionControlIsShotLineOn) ? (getDrawableFromResource(imgShotline, R.drawable.icon_jiguang_a)) : (getDrawableFromResource(imgShotline, R.drawable.icon_jiguang_d));
            }

            // 0x45 is 0x40 | 0x4 | 0x1, the mask for flashOn.
            if((dirtyFlags & 0x45L) != 0) {
                if (functionControl != null) {
                    // read functionControl.flashOn
                    functionControlIsFlashOn = functionControl.isFlashOn();
                }
                if(functionControlIsFlashOn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read functionControl.flashOn ? @drawable/icon_shanguang_a : @drawable/icon_shanguang_d
                    functionControlIsFlashOnImgFlashAndroidDrawableImgFlashIconShangguangAImgFlashAndroidDrawableImgFlashIconShangguangD = (functionControlIsFlashOn) ? (getDrawableFromResource(imgFlash, R.drawable.icon_shanguang_a)) : (getDrawableFromResource(imgFlash, R.drawable.icon_shanguang_d));
            }
        }
        // Each write repeats the mask that resolved its drawable, so an icon is replaced only in a
        // pass where its value was actually computed.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgDevice, functionControlIsDeviceOnlineImgDeviceAndroidDrawableImgDeviceIconShebeilianjieImgDeviceAndroidDrawableImgDeviceIconShebeiduankai);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFlash, functionControlIsFlashOnImgFlashAndroidDrawableImgFlashIconShangguangAImgFlashAndroidDrawableImgFlashIconShangguangD);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHdr, functionControlHdrOnImgHdrAndroidDrawableImgHdrIconHdrAImgHdrAndroidDrawableImgHdrIconHdrD);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgShotline, functionControlIsShotLineOnImgShotlineAndroidDrawableImgShotlineAIconJiguangAImgShotlineAndroidDrawableImgShotlineDIconJiguangD);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // INVISIBLE rather than GONE keeps the hidden row's space in the layout while the
            // other row is shown.
            this.llCameraTop.setVisibility(llCameraTopViewINVISIBLELlCameraTopViewVISIBLE);
            this.llCloseTop.setVisibility(llCloseTopViewVISIBLELlCloseTopViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
