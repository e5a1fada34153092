/*
 * Holds preview-screen editing state as bindable properties: four mutually exclusive panels
 * (filter, crop, brightness, color temperature), the chosen crop ratio, and the current picture
 * position and count. Turning a panel on first clears the other panels through their setters, then
 * stores and notifies its own value, so at most one panel is on after any setter. Filter starts
 * on, and crop type -1 means no ratio has been chosen.
 */
package com.velsanex.pinit.presenter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.util.SparseArray;

public class PreViewFragmentFunctionControl extends BaseObservable {
    public static final int CROP_TYPE_3_2 = 0;
    public static final int CROP_TYPE_4_3 = 1;
    public static final int CROP_TYPE_5_4 = 2;
    public static final int CROP_TYPE_1_1 = 3;
    public static final int CROP_TYPE_4_5 = 4;
    public static final int CROP_TYPE_3_4 = 5;
    public static final int CROP_TYPE_2_3 = 6;

    private int cropType;
    private boolean filterOn;
    private boolean cropOn;
    private boolean previewBrightnessOn;
    private boolean previewColorTemperatureOn;
    private int picPos;
    /**
     * Not set in the constructor, so it starts at 0.
     */
    private int picNumber;

    /**
     * Static, so all instances share it. Each constructor refills it with the same values, and it
     * stays empty until the first instance is built.
     */
    public static final SparseArray<Float> cropMap = new SparseArray<>();

    public PreViewFragmentFunctionControl(){
        // crop type -> width / height
        cropMap.put(CROP_TYPE_3_2, 1.5f);
        cropMap.put(CROP_TYPE_4_3, 1.3333334f);
        cropMap.put(CROP_TYPE_5_4, 1.25f);
        cropMap.put(CROP_TYPE_1_1, 1f);
        cropMap.put(CROP_TYPE_4_5, 0.8f);
        cropMap.put(CROP_TYPE_3_4, 0.75f);
        cropMap.put(CROP_TYPE_2_3, 0.6666667f);
        filterOn = true;
        cropOn = false;
        previewBrightnessOn = false;
        previewColorTemperatureOn = false;
        picPos = 0;
        cropType = -1;
    }

    @Bindable
    public boolean isFilterOn() {
        return filterOn;
    }

    public void setFilterOn(boolean filterOn) {
        // The cascaded calls pass false, which skips their own clearing branch, so recursion stops
        // one level deep.
        if(filterOn){
            if(cropOn)
                setCropOn(false);
            if(previewBrightnessOn)
                setPreviewBrightnessOn(false);
            if(previewColorTemperatureOn)
                setPreviewColorTemperatureOn(false);
        }
        this.filterOn = filterOn;
        notifyPropertyChanged(73);
    }

    @Bindable
    public boolean isCropOn() {
        return cropOn;
    }

    public void setCropOn(boolean cropOn) {
        if(cropOn){
            if(filterOn)
                setFilterOn(false);
            if(previewBrightnessOn)
                setPreviewBrightnessOn(false);
            if(previewColorTemperatureOn)
                setPreviewColorTemperatureOn(false);
        }
        this.cropOn = cropOn;
        notifyPropertyChanged(61);
    }


    @Bindable
    public boolean isPreviewBrightnessOn() {
        return previewBrightnessOn;
    }

    public void setPreviewBrightnessOn(boolean previewBrightnessOn) {
        if(previewBrightnessOn){
            if(filterOn)
                setFilterOn(false);
            if(cropOn)
                setCropOn(false);
            if(previewColorTemperatureOn)
                setPreviewColorTemperatureOn(false);
        }
        this.previewBrightnessOn = previewBrightnessOn;
        notifyPropertyChanged(39);
    }

    @Bindable
    public boolean isPreviewColorTemperatureOn() {
        return previewColorTemperatureOn;
    }

    public void setPreviewColorTemperatureOn(boolean previewColorTemperatureOn) {
        if(previewColorTemperatureOn){
            if(filterOn)
                setFilterOn(false);
            if(cropOn)
                setCropOn(false);
            if(previewBrightnessOn)
                setPreviewBrightnessOn(false);
        }
        this.previewColorTemperatureOn = previewColorTemperatureOn;
        notifyPropertyChanged(70);
    }

    @Bindable
    public int getCropType() {
        return cropType;
    }

    /**
     * Not checked against the crop constants; getAspectRatio depends on this being -1 or one of
     * them.
     */
    public void setCropType(int cropType) {
        this.cropType = cropType;
        notifyPropertyChanged(35);
    }

    /**
     * Returns width over height for the chosen type, e.g. CROP_TYPE_4_3 gives 1.3333334, or -1
     * when no type is chosen. Any other type is missing from the map, so get returns null and
     * unboxing it throws NullPointerException.
     */
    public float getAspectRatio() {
        if(cropType == -1)
            return -1;
        return cropMap.get(cropType).floatValue();
    }

    @Bindable
    public int getPicPos() {
        return picPos;
    }

    public void setPicPos(int picPos) {
        this.picPos = picPos;
        notifyPropertyChanged(80);
    }

    @Bindable
    public int getPicNumber() {
        return picNumber;
    }

    public void setPicNumber(int picNumber) {
        this.picNumber = picNumber;
        notifyPropertyChanged(58);
    }
}
