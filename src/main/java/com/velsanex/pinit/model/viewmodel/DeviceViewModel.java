/*
 * Controls a Bluetooth device through the shared DeviceRepository.INSTANCE singleton, covering
 * discovery, connection, status LiveData and commands such as rotate, pause and shooting. It also
 * keeps its own copy of the last six light levels, the laser value, the picture count and the
 * speed, so any single change can be sent as a full parameter set. Every setter funnels into the
 * nine-argument setParams, which stores all values in the fields and then asks the repository to
 * send them. The fields start at 0 in each new instance, so calling setLight before any full
 * setParams sends zeros for the other channels.
 */
package com.velsanex.pinit.model.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.velsanex.pinit.model.data.entity.DeviceBean;
import com.velsanex.pinit.model.repository.DeviceRepository;

import java.util.List;

public class DeviceViewModel extends ViewModel {
    /**
     * Returns false without trying to open the adapter when Bluetooth is unsupported; otherwise it
     * returns the result of openBluetooth.
     */
    public boolean prepareBluetooth(){
        boolean support = DeviceRepository.INSTANCE.isSupportBluetooth();
        if (support) support = DeviceRepository.INSTANCE.openBluetooth();
        return support;
    }

    public void startDiscovery(){
        DeviceRepository.INSTANCE.startDiscovery();
    }

    /**
     * The callback is handed to the shared repository rather than kept here, and removeCallback
     * goes to that same repository. The method returns this so calls can be chained, for example
     * callBack(cb).startDiscovery().
     */
    public DeviceViewModel callBack(DeviceRepository.BluetoothControlCallback callBack){
        DeviceRepository.INSTANCE.setCallBack(callBack);
        return this;
    }

    public void removeCallback() {
        DeviceRepository.INSTANCE.removeCallback();
    }

    public void cancleDiscovery(){
        DeviceRepository.INSTANCE.cancelDiscovery();
    }

    public LiveData<List<DeviceBean>> getDeviceLiveData(){
        return DeviceRepository.INSTANCE.getListLiveData();
    }

    public void connectDevice(DeviceBean deviceBean){
        DeviceRepository.INSTANCE.connectDevice(deviceBean);
    }

    public void disconnectDevice(DeviceBean deviceBean){
        DeviceRepository.INSTANCE.disconnect(deviceBean);
    }

    public void clear() {
        DeviceRepository.INSTANCE.clear();
    }

    //param
    int mLight1,mLight2,mLight3,mLight4,mLight5,mLight6;
    /**
     * This is 100 or 0 when set through the boolean setters, but the nine-argument setParams
     * accepts any int.
     */
    int mLaser;
    int mPicNumber;
    /**
     * The overloads and setLightStyle and setLight force this to 5; only the nine-argument
     * setParams stores another value.
     */
    int mSpeed;

    /**
     * Builds an 11-element array in the order 1, 2, lights 1 to 6, laser, picture count, speed,
     * and returns the repository's success flag. The fields are overwritten before sending, so
     * they keep the new values even when the send fails.
     */
    public boolean setParams(int l1,int l2,int l3,int l4,int l5,int l6,int laser,int number,int speed) {
        mLight1 = l1;
        mLight2 = l2;
        mLight3 = l3;
        mLight4 = l4;
        mLight5 = l5;
        mLight6 = l6;
        mLaser = laser;
        mPicNumber = number;
        mSpeed = speed;
        return DeviceRepository.INSTANCE.setParams(new int[]{1,2,mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,mPicNumber,mSpeed});
    }

    /**
     * Needs at least six numeric strings. Lights are assigned one by one, so a
     * NumberFormatException at params[3] leaves lights 1 to 3 already changed.
     */
    public boolean setParams(String[] params, boolean laseron, int pic){
        mLight1 = Integer.valueOf(params[0]);
        mLight2 = Integer.valueOf(params[1]);
        mLight3 = Integer.valueOf(params[2]);
        mLight4 = Integer.valueOf(params[3]);
        mLight5 = Integer.valueOf(params[4]);
        mLight6 = Integer.valueOf(params[5]);
        if (laseron){
            mLaser = 100;
        }else {
            mLaser = 0;
        }
        mPicNumber = pic;
        mSpeed = 5;
        return setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,mPicNumber,mSpeed);
    }

    /**
     * Same as the String[] overload but without parsing; an array shorter than six throws
     * ArrayIndexOutOfBoundsException part way through the assignments.
     */
    public boolean setParams(int[] params, boolean laseron, int pic){
        mLight1 = params[0];
        mLight2 = params[1];
        mLight3 = params[2];
        mLight4 = params[3];
        mLight5 = params[4];
        mLight6 = params[5];
        if (laseron){
            mLaser = 100;
        }else {
            mLaser = 0;
        }
        mPicNumber = pic;
        mSpeed = 5;
        return setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,mPicNumber,mSpeed);
    }

    /**
     * Changes only the six lights and resets speed to 5; the current laser and picture count are
     * resent as they are.
     */
    public boolean setLightStyle(String[] params){
        mLight1 = Integer.valueOf(params[0]);
        mLight2 = Integer.valueOf(params[1]);
        mLight3 = Integer.valueOf(params[2]);
        mLight4 = Integer.valueOf(params[3]);
        mLight5 = Integer.valueOf(params[4]);
        mLight6 = Integer.valueOf(params[5]);
        mSpeed = 5;
        return setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,mPicNumber,mSpeed);
    }

    /**
     * Positions 0 to 5 map to lights 1 to 6. Any other position changes no light but still resets
     * speed to 5 and resends everything.
     */
    public boolean setLight(int position, int light) {
        switch (position){
            case 0:
                mLight1 = light;
                break;
            case 1:
                mLight2 = light;
                break;
            case 2:
                mLight3 = light;
                break;
            case 3:
                mLight4 = light;
                break;
            case 4:
                mLight5 = light;
                break;
            case 5:
                mLight6 = light;
                break;
        }
        mSpeed = 5;
        return setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,mPicNumber,mSpeed);
    }

    public boolean setlaser(boolean on) {
        int l;
        if (on){
            l = 100;
        }else {
            l = 0;
        }
        // If the requested value already matches the stored one, nothing is sent and the method
        // reports success.
        if (mLaser == l) return true;
        int oldLaser = mLaser;
        boolean result = setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,l,mPicNumber,mSpeed);
        if (result) {
            mLaser = l;
            return true;
        }
        // The restore is needed because the nine-argument setParams writes l into mLaser before
        // sending. Without it, a failed send to turn the laser on would leave mLaser at 100.
        mLaser = oldLaser;
        return false;
    }


    public boolean setPicNumber(int number) {
        // Follows the same pattern as setlaser: it skips the send when unchanged and restores the
        // old count on failure, because setParams has already stored the new number.
        if (mPicNumber == number) return true;
        int oldPicNumber = mPicNumber;
        boolean result = setParams(mLight1,mLight2,mLight3,mLight4,mLight5,mLight6,mLaser,number,mSpeed);
        if (result) {
            mPicNumber = number;
            return true;
        }
        mPicNumber = oldPicNumber;
        return false;
    }

    public boolean queryParams(){
        return DeviceRepository.INSTANCE.queryParams();
    }

    public boolean rotate(int position){
        return DeviceRepository.INSTANCE.rotate(position);
    }

    public boolean pause(){
        return DeviceRepository.INSTANCE.pause();
    }

    public boolean shooting(){
        return DeviceRepository.INSTANCE.shooting();
    }

    public LiveData<Integer> getStatusLiveData(){
        return DeviceRepository.INSTANCE.getStatusLiveData();
    }

    public DeviceBean getConnectedDevice(){
        return DeviceRepository.INSTANCE.getConnectedDevice();
    }

    public List<DeviceBean> getDeviceList() {
        return DeviceRepository.INSTANCE.getDeviceList();
    }

    public void setDeviceStatus(int status) {
        DeviceRepository.INSTANCE.setDeviceStatus(status);
    }

    public void refresh() {
        DeviceRepository.INSTANCE.refresh();
    }

    public void setDeviceAlias(String alias) {
        DeviceRepository.INSTANCE.setDeviceAlias(alias);
    }

    public boolean isControlConnected() {
        return DeviceRepository.INSTANCE.isControlConnected();
    }
}
