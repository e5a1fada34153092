/*
 * Holds the remote control screen's function settings and pushes each change to bound views
 * through BaseObservable. Each setter stores its value and then calls notifyPropertyChanged with a
 * fixed numeric id, so views bound to the paired @Bindable getter refresh. The six light levels
 * share one array: setLight writes a slot and updateLight raises that slot's id, while getLights0
 * to getLights5 expose each slot as text. No setter checks or clamps its input.
 */
package com.velsanex.pinit.presenter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.Arrays;

/**
 * 遥控中控界面的功能控制状态和可观察更新模型
 */
public class RemoteCtFragmentFunctionControl extends BaseObservable {
    private boolean deviceOnline = false;
    private int lightType = 0;
    private boolean shotLineOn = false;
    private int delayTime = 1;
    private int angle = 90;
    private boolean autoShoot = false;
    private int picNumber = 60;
    private int currentNumber = 0;
    private boolean pause = false;
    private boolean inTakePhotoMode = false;
    /**
     * Six light levels, each set to 60 by the constructor; without that fill each would start at
     * the int default of 0.
     */
    private int[] lights = new int[6];

    public RemoteCtFragmentFunctionControl() {
        Arrays.fill(lights, 60);
    }

    @Bindable
    public boolean isDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(boolean deviceOnline) {
        this.deviceOnline = deviceOnline;
        // Bound views refresh only when the id passed matches the one they listen for, so each
        // number must stay paired with its getter.
        notifyPropertyChanged(45);
    }

    @Bindable
    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
        notifyPropertyChanged(25);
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
    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        notifyPropertyChanged(75);
    }

    @Bindable
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
        notifyPropertyChanged(57);
    }

    @Bindable
    public boolean isAutoShoot() {
        return autoShoot;
    }

    public void setAutoShoot(boolean autoShoot) {
        this.autoShoot = autoShoot;
        notifyPropertyChanged(63);
    }

    @Bindable
    public int getPicNumber() {
        return picNumber;
    }

    public void setPicNumber(int picNumber) {
        this.picNumber = picNumber;
        notifyPropertyChanged(58);
    }

    @Bindable
    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        notifyPropertyChanged(14);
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
    public boolean isInTakePhotoMode() {
        return inTakePhotoMode;
    }

    public void setInTakePhotoMode(boolean inTakePhotoMode) {
        this.inTakePhotoMode = inTakePhotoMode;
        notifyPropertyChanged(2);
    }

    /**
     * Returns the array itself, so writes made through it change the levels without notifying any
     * view.
     */
    public int[] getLights() {
        return lights;
    }

    /**
     * i must be 0 to 5; any other index throws ArrayIndexOutOfBoundsException before anything is
     * notified, so updateLight's default branch is never reached from here.
     */
    public void setLight(int i, int light) {
        // The slot is written before the notification because listeners read the new value back
        // through the getter when notified.
        lights[i] = light;
        updateLight(i);
    }

    /**
     * Returns text so a view can show the level directly; the initial 60 becomes "60".
     */
    @Bindable
    public String getLights0() {
        return String.valueOf(lights[0]);
    }

    @Bindable
    public String getLights1() {
        return String.valueOf(lights[1]);
    }

    @Bindable
    public String getLights2() {
        return String.valueOf(lights[2]);
    }

    @Bindable
    public String getLights3() {
        return String.valueOf(lights[3]);
    }

    @Bindable
    public String getLights4() {
        return String.valueOf(lights[4]);
    }

    @Bindable
    public String getLights5() {
        return String.valueOf(lights[5]);
    }

    /**
     * Maps a slot index to its notification id; updateLight(2) raises only 20, while any other
     * value, such as -1, raises all six so every light text refreshes.
     */
    public void updateLight(int i) {
        switch (i) {
            case 0:
                notifyPropertyChanged(11);
                break;
            case 1:
                notifyPropertyChanged(18);
                break;
            case 2:
                notifyPropertyChanged(20);
                break;
            case 3:
                notifyPropertyChanged(15);
                break;
            case 4:
                notifyPropertyChanged(17);
                break;
            case 5:
                notifyPropertyChanged(9);
                break;
            default:
                notifyPropertyChanged(11);
                notifyPropertyChanged(18);
                notifyPropertyChanged(20);
                notifyPropertyChanged(15);
                notifyPropertyChanged(17);
                notifyPropertyChanged(9);
                break;
        }
    }
}
