/*
 * Tracks camera-screen toggles as bindable properties and enforces which of them may be on
 * together. Each setter stores its value, notifies its property id, then clears conflicting
 * toggles by calling their setters, so those changes are notified too. Trial excludes brightness
 * and color temperature. The number and light layouts exclude each other, and showing either one
 * clears all three controls. Setting photo mode clears both layouts and all three controls.
 * Cascades stop because cascaded calls always pass false, and a setter given false clears nothing,
 * except setInTakePhotoMode, which no other setter calls.
 */
package com.velsanex.pinit.presenter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CameraFragmentFunctionControl extends BaseObservable {
    private boolean flashOn = false;
    private boolean hdrOn = false;
    private boolean shotLineOn = false;
    private boolean deviceOnline = false;
    private boolean trialTurnOn = false;
    private boolean auxiliaryLineOn = false;
    private boolean gravitySensorOn = false;
    private boolean brightnessChanged = false;
    private boolean colorTemperatureChanged = false;
    private boolean brightnessOn = false;
    private boolean colorTemperatureOn = false;
    private boolean numberLayoutShow = false;
    private boolean lightLayoutShow = false;
    private boolean inTakePhotoMode = false;
    private boolean pause = false;
    /**
     * Stored and notified as given; no setter here checks or maps its value.
     */
    private int lightType = 0;

    public CameraFragmentFunctionControl() {

    }
    @Bindable
    public boolean isFlashOn() {
        return flashOn;
    }

    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
        notifyPropertyChanged(77);
    }
    @Bindable
    public boolean isHdrOn() {
        return hdrOn;
    }

    public void setHdrOn(boolean hdrOn) {
        this.hdrOn = hdrOn;
        notifyPropertyChanged(16);
    }
    @Bindable
    public boolean isShotLineOn() {
        return shotLineOn;
    }

    public void setShotLineOn(boolean shotLineOn) {
        this.shotLineOn = shotLineOn;
        notifyPropertyChanged(62);
    }
    @Bindable
    public boolean isDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(boolean deviceOnline) {
        this.deviceOnline = deviceOnline;
        notifyPropertyChanged(45);
    }

    @Bindable
    public boolean isTrialTurnOn() {
        return trialTurnOn;
    }

    public void setTrialTurnOn(boolean trialTurnOn) {
        this.trialTurnOn = trialTurnOn;
        notifyPropertyChanged(22);
        // Turning trial on switches off brightness and color temperature. The guards skip controls
        // that are already off, so no extra notifications fire.
        if(trialTurnOn){
            if(brightnessOn)
                setBrightnessOn(false);
            if(colorTemperatureOn)
                setColorTemperatureOn(false);
        }
    }

    @Bindable
    public boolean isAuxiliaryLineOn() {
        return auxiliaryLineOn;
    }

    public void setAuxiliaryLineOn(boolean auxiliaryLineOn) {
        this.auxiliaryLineOn = auxiliaryLineOn;
        notifyPropertyChanged(46);
    }

    @Bindable
    public boolean isGravitySensorOn() {
        return gravitySensorOn;
    }

    public void setGravitySensorOn(boolean gravitySensorOn) {
        this.gravitySensorOn = gravitySensorOn;
        notifyPropertyChanged(31);
    }

    @Bindable
    public boolean isBrightnessChanged() {
        return brightnessChanged;
    }

    public void setBrightnessChanged(boolean brightnessChanged) {
        this.brightnessChanged = brightnessChanged;
        notifyPropertyChanged(71);
    }

    @Bindable
    public boolean isColorTemperatureChanged() {
        return colorTemperatureChanged;
    }

    public void setColorTemperatureChanged(boolean colorTemperatureChanged) {
        this.colorTemperatureChanged = colorTemperatureChanged;
        notifyPropertyChanged(42);
    }

    @Bindable
    public boolean isBrightnessOn() {
        return brightnessOn;
    }

    public void setBrightnessOn(boolean brightnessOn) {
        this.brightnessOn = brightnessOn;
        notifyPropertyChanged(54);
        // Example: with trial on, setBrightnessOn(true) notifies brightness, then calls
        // setTrialTurnOn(false), which notifies trial and stops because its argument is false.
        // Brightness and color temperature do not clear each other, so both can be on at once.
        if(brightnessOn && trialTurnOn)
            setTrialTurnOn(false);
    }

    @Bindable
    public boolean isColorTemperatureOn() {
        return colorTemperatureOn;
    }

    public void setColorTemperatureOn(boolean colorTemperatureOn) {
        this.colorTemperatureOn = colorTemperatureOn;
        notifyPropertyChanged(60);
        // Mirrors the brightness rule: turning color temperature on turns trial off, and the call
        // back into setTrialTurnOn ends there.
        if(colorTemperatureOn && trialTurnOn)
            setTrialTurnOn(false);
    }

    @Bindable
    public boolean isNumberLayoutShow() {
        return numberLayoutShow;
    }

    public void setNumberLayoutShow(boolean numberLayoutShow) {
        this.numberLayoutShow = numberLayoutShow;
        notifyPropertyChanged(55);
        // Showing the number layout hides the light layout and switches off brightness, color
        // temperature and trial. The light layout's setter mirrors this, so after either setter is
        // called with true, at most one layout is shown.
        if(numberLayoutShow) {
            if (lightLayoutShow)
                setLightLayoutShow(false);
            if(brightnessOn)
                setBrightnessOn(false);
            if(colorTemperatureOn)
                setColorTemperatureOn(false);
            if(trialTurnOn)
                setTrialTurnOn(false);
        }
    }

    @Bindable
    public boolean isLightLayoutShow() {
        return lightLayoutShow;
    }

    public void setLightLayoutShow(boolean lightLayoutShow) {
        this.lightLayoutShow = lightLayoutShow;
        notifyPropertyChanged(41);
        if(lightLayoutShow) {
            // setNumberLayoutShow(false) does not cascade back here, because its clearing branch
            // runs only for true.
            if (numberLayoutShow)
                setNumberLayoutShow(false);
            if(brightnessOn)
                setBrightnessOn(false);
            if(colorTemperatureOn)
                setColorTemperatureOn(false);
            if(trialTurnOn)
                setTrialTurnOn(false);
        }
    }

    @Bindable
    public boolean isInTakePhotoMode() {
        return inTakePhotoMode;
    }

    public void setInTakePhotoMode(boolean inTakePhotoMode) {
        this.inTakePhotoMode = inTakePhotoMode;
        // The clearing below runs whether photo mode is being entered or left, and each guard
        // touches only toggles that are currently on. Example: with the light layout shown and
        // trial on, setInTakePhotoMode(false) still hides the layout and turns trial off.
        notifyPropertyChanged(2);
        if(lightLayoutShow)
            setLightLayoutShow(false);
        if(numberLayoutShow)
            setNumberLayoutShow(false);
        if(brightnessOn)
            setBrightnessOn(false);
        if(colorTemperatureOn)
            setColorTemperatureOn(false);
        if(trialTurnOn)
            setTrialTurnOn(false);
    }

    @Bindable
    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        notifyPropertyChanged(24);
    }

    @Bindable
    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
        notifyPropertyChanged(25);
    }
}
