/*
 * Singleton that runs all Bluetooth LE work for the app: it scans for peripherals advertising
 * service ffe0, publishes the discovered devices through LiveData, and keeps two separate GATT
 * channels, one for the rotating device and one for the shutter control device, chosen by a marker
 * in the device name. Commands are turned into byte frames, most with a CRC, and written to
 * characteristic ffe1. Replies and writes come back through a shared GATT callback to one
 * registered BluetoothControlCallback. isSupportBluetooth must run before any scan or connect,
 * because it is the only place the adapter field is assigned. Device aliases are stored with the
 * Room DAO.
 */
package com.velsanex.pinit.model.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.room.Room;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.base.ConstantValue;
import com.velsanex.pinit.model.data.db.DeviceDao;
import com.velsanex.pinit.model.data.db.PinitDatebase;
import com.velsanex.pinit.model.data.entity.DeviceBean;
import com.velsanex.pinit.utils.CrcOperateUtil;
import com.velsanex.pinit.utils.TimeCount;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙通讯 管家
 */
public enum DeviceRepository {
    /**
     * The only constant; its constructor runs once, on first access, and builds a Room database
     * that allows main-thread queries, so every DAO call here blocks the caller's thread.
     */
    INSTANCE;
    /**
     * Null until isSupportBluetooth runs; openBluetooth, startDiscovery, cancelDiscovery and the
     * control branch of connectDevice use it without checking.
     */
    BluetoothAdapter mBluetoothAdapter;
    DeviceDao deviceDao;
    /**
     * 连接的负责转动设备的蓝牙Gatt通道
     */
    private BluetoothGatt mDeviceBluetoothGatt;
    /**
     * 连接的负责控制快门的蓝牙Gatt通道
     */
    private BluetoothGatt mControlBluetoothGatt;
    /**
     * One listener slot: setCallBack replaces it and removeCallback clears it, so every call site
     * checks it for null first.
     */
    private BluetoothControlCallback bluetoothControlCallback;
    /**
     * The rotating device being connected or already connected; connectDevice sets it before the
     * link is up, and disconnect or a matching disconnect event clears it.
     */
    private DeviceBean connectedDevice;
    /**
     * The LinkedHashSet keeps devices in discovery order and drops any device that DeviceBean's
     * equality treats as already seen.
     */
    private Set<DeviceBean> deviceSet = new LinkedHashSet<>();
    private MutableLiveData<List<DeviceBean>> listLiveData = new MutableLiveData<>();
    /**
     * Connection watchdog; connectDevice cancels any previous one so that only one runs at a time.
     */
    private TimeCount timeCount;
    /**
     * The GATT callback posts 0 after the rotating device's services are found and 1 on any
     * disconnect of that channel; setDeviceStatus and refresh can post other values.
     */
    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /**
     * Prefix a notification's hex must start with to count as rotation success; rotate overwrites
     * it and a match resets it.
     */
    private String verificationCode = "liming";
    DeviceRepository() {
        deviceDao = Room.databaseBuilder(PinitApplication.getAllFiledContext(), PinitDatebase.class, "pinit_dabase")
                .allowMainThreadQueries().build().deviceDao();
    }

    //是否有一个可用的控制设备连接
    public boolean isControlConnected(){
        // True as soon as connectGatt returns, so also while still connecting; disconnect() leaves
        // the field set, so it can stay true after that call.
        return mControlBluetoothGatt != null;
    }
    /**
     * 判断是否支持蓝牙
     */
    public boolean isSupportBluetooth() {
        // Side effect: caches the default adapter that the other methods rely on.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null;
    }

    public boolean openBluetooth() {
        // Enabling is asynchronous on Android, so the isEnabled check right after enable() can
        // still return false.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        return mBluetoothAdapter.isEnabled();
    }

    public LiveData<List<DeviceBean>> getListLiveData() {
        return listLiveData;
    }

    /**
     * Runs once per advertisement, so the same device shows up many times; posting a new ArrayList
     * hands observers a fresh list instance, and postValue also works off the main thread.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        // check if we got a match in our list or not
        DeviceBean remoteDevice = new DeviceBean(device.getName(), device.getAddress());
        if (deviceSet.contains(remoteDevice)) {
            return;
        }
        deviceSet.add(remoteDevice);
        listLiveData.postValue(new ArrayList<DeviceBean>(deviceSet));
    };

    public void startDiscovery() {
        if (!isBluetoothOpened())
            openBluetooth();
        // Rebuilds the set from only the CONNECTED entries of the last list. For example, [A
        // connected, B disconnected] becomes [A], so linked devices stay listed while new results
        // are added.
        deviceSet.clear();
        if (listLiveData.getValue() != null)
            for (int i = 0; i < listLiveData.getValue().size(); i++) {
                if (listLiveData.getValue().get(i).getDeviceStatus() == ConstantValue.DeviceStatus.CONNECTED) {
                    deviceSet.add(listLiveData.getValue().get(i));
                }
            }
        listLiveData.postValue(new ArrayList<>(deviceSet));
        // Only peripherals advertising service ffe0 are reported, the same service
        // writeCharacteristic looks up.
        UUID[] uuids = new UUID[]{UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")};
        mBluetoothAdapter.startLeScan(uuids, scanCallback);
    }

    public void cancelDiscovery() {
        // Stopping needs the same callback instance that startDiscovery registered.
        mBluetoothAdapter.stopLeScan(scanCallback);
    }


    public void setCallBack(BluetoothControlCallback bluetoothControlCallback) {
        this.bluetoothControlCallback = bluetoothControlCallback;
    }


    /**
     * 蓝牙设备交互的回调
     */
    public static abstract class BluetoothControlCallback {
        //连接成功的回调
        public void onConnected() {
        }

        //有未配对的设备试图连接的回调
        public void onUnmatched() {
        }

        //连接失败的回调
        public void connectFailed() {
        }

        //转动成功的回调
        public void rotateSuccess() {
        }

        //转动失败的回调
        public void rotateFailed() {
        }

        //接收成功的回调
        public void reciviceSuccess(String strData, boolean isSet) {
        }

    }

    /**
     * 判断蓝牙适配器是否打开。
     *
     * @return true-打开，false-未打开。
     */
    public boolean isBluetoothOpened() {
        if (null != mBluetoothAdapter) {
            return mBluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * 连接设备
     */
    public void connectDevice(DeviceBean deviceBean) {
        // Only a DISCONNECTED device is connected; calls for CONNECTING or CONNECTED devices
        // return without doing anything.
        if (deviceBean.getDeviceStatus() != ConstantValue.DeviceStatus.DISCONNECTED)
            return;
        deviceBean.setDeviceStatus(ConstantValue.DeviceStatus.CONNECTING);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // 10 s timeout with 1 s ticks. When it finishes and the device is still CONNECTING, the
        // status goes back to DISCONNECTED and the matching channel is told to disconnect. A
        // success that sets CONNECTED first turns this into a no-op.
        timeCount = new TimeCount(10000, 1000, new TimeCount.TimeCountListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (deviceBean.getDeviceStatus() == ConstantValue.DeviceStatus.CONNECTING) {
                    deviceBean.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
                    if (deviceBean.getDeviceName().contains("Foldio360")) {
                        if (mControlBluetoothGatt != null)
                            mControlBluetoothGatt.disconnect();
                    } else {
                        if (mDeviceBluetoothGatt != null)
                            mDeviceBluetoothGatt.disconnect();
                    }
                }
            }
        });
        timeCount.start();

        // Names with the control marker use their own channel and never touch connectedDevice.
        if (deviceBean.getDeviceName().contains("Foldio360")) {
            if (mControlBluetoothGatt != null) {
                mControlBluetoothGatt.close();
                mControlBluetoothGatt = null;
            }
            //控制设备直接链接，不使用缓存
            mControlBluetoothGatt = mBluetoothAdapter.getRemoteDevice(deviceBean.getDeviceAddress()).connectGatt(PinitApplication.getAllFiledContext(), false, new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);
                    // Every state other than connected, including a later drop after a good link,
                    // closes and clears the control channel and marks the bean DISCONNECTED.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        mControlBluetoothGatt.discoverServices();
                    } else {
                        //连接失败
                        mControlBluetoothGatt.close();
                        mControlBluetoothGatt = null;
                        deviceBean.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    // CONNECTED is set only after discovery succeeds. A discovery failure
                    // disconnects, and the state-change callback above then does the cleanup.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        //找到服务，说明正确连接
                        deviceBean.setDeviceStatus(ConstantValue.DeviceStatus.CONNECTED);
                    } else {
                        //找不到服务，断开
                        mControlBluetoothGatt.disconnect();
                    }
                }
            });
        } else {
            // Only one rotating device is tracked; switching to a different address marks the
            // previous bean DISCONNECTED locally.
            if (connectedDevice != null && !connectedDevice.getDeviceAddress().equals(deviceBean.getDeviceAddress())) {
                connectedDevice.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
            }
            connectedDevice = deviceBean;
            // Returning here leaves the bean CONNECTING, so the watchdog puts it back to
            // DISCONNECTED after 10 s.
            if (null == mBluetoothAdapter || deviceBean.getDeviceAddress() == null) {
                return;
            }
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceBean.getDeviceAddress());
            if (device == null) {
                // we are unable to connect if device doesn't exist //连接失败的回调
                if (bluetoothControlCallback != null)
                    bluetoothControlCallback.connectFailed();
                connectedDevice = null;
                return;
            }

            // The old channel is closed before a new one is opened, so two rotating-device
            // connections never coexist.
            if (mDeviceBluetoothGatt != null) {
                mDeviceBluetoothGatt.close();
                mDeviceBluetoothGatt = null;
            }
            // autoConnect is false, so this is a direct connection attempt and not a background
            // reconnect.
            mDeviceBluetoothGatt = device.connectGatt(PinitApplication.getAllFiledContext(), false, mGattCallback);
        }
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //连接成功
                mDeviceBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Posted for any disconnect on this channel, before the address check below.
                statusLiveData.postValue(1);
                BluetoothDevice device = gatt.getDevice();
                // The address comparison stops a disconnect event for a replaced device from
                // clearing the device that is current now.
                if (connectedDevice != null&&device.getAddress().equals(connectedDevice.getDeviceAddress())) {
                    connectedDevice.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
                    connectedDevice = null;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The device may have been cleared by disconnect() while discovery was running; in
                // that case nothing is reported.
                if (connectedDevice == null)
                    return;
                // Order: the listener hears onConnected before the alias is loaded and before the
                // status becomes CONNECTED.
                if (bluetoothControlCallback != null)
                    bluetoothControlCallback.onConnected();
                //找到服务，说明正确连接
                connectedDevice.setDeviceAlias(findDeviceAlias(connectedDevice.getDeviceAddress()));
                statusLiveData.postValue(0);
                connectedDevice.setDeviceStatus(ConstantValue.DeviceStatus.CONNECTED);
            } else {
                //找不到服务，断开
                mDeviceBluetoothGatt.disconnect();
                mDeviceBluetoothGatt.close();
            }
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Every notification is forwarded as hex with isSet false before it is checked for
            // rotation results.
            byte[] valuesRow = characteristic.getValue();
            String valuesString = CrcOperateUtil.bytes2HexString(valuesRow);
            //接收成功的回调
            if (bluetoothControlCallback != null)
                bluetoothControlCallback.reciviceSuccess(valuesString, false);
            // After rotate(18) the expected prefix is "080012", so a notification starting with
            // that fires rotateSuccess and resets the code; a notification starting with "0801"
            // fires rotateFailed.
            if (valuesString.startsWith(verificationCode)) {
                if (bluetoothControlCallback != null)
                    bluetoothControlCallback.rotateSuccess();
                verificationCode="liming";
            }else if (valuesString.startsWith("0801")){
                if (bluetoothControlCallback != null)
                    bluetoothControlCallback.rotateFailed();
            }
            Log.e("liming", "onCharacteristicChanged =" + valuesString);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Echoes the value just written with isSet true; the write status only goes to the
            // log.
            byte[] valuesRow = characteristic.getValue();
            String valuesString = CrcOperateUtil.bytes2HexString(valuesRow);
            //接收成功的回调
            if (bluetoothControlCallback != null)
                bluetoothControlCallback.reciviceSuccess(valuesString, true);

            Log.e("liming", "onCharacteristicWrite =" + valuesString + "  status = " + status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            byte[] valuesRow = characteristic.getValue();
            String valuesString = CrcOperateUtil.bytes2HexString(valuesRow);
            Log.e("liming", "onCharacteristicRead =" + valuesString);
        }
    };


    public void disconnect(DeviceBean bean) {
        // Picks the channel by the name marker and returns if that channel does not exist.
        if (mBluetoothAdapter == null || (bean.getDeviceName().contains("Foldio360") ? mControlBluetoothGatt : mDeviceBluetoothGatt) == null) {
            return;
        }
        // The status is set at once and locally; the control channel is disconnected but not
        // closed or cleared here.
        if (bean.getDeviceName().contains("Foldio360")) {
            mControlBluetoothGatt.disconnect();
            bean.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
        } else {
            mDeviceBluetoothGatt.disconnect();
            bean.setDeviceStatus(ConstantValue.DeviceStatus.DISCONNECTED);
            // Clearing connectedDevice first means the later disconnect callback finds no matching
            // device, but it still posts status 1.
            if (connectedDevice != null) {
                connectedDevice = null;
            }
        }
    }

    /**
     * 设置转动设备参数 初始化转动设备 步骤1
     */
    public boolean setParams(int[] hexParams) {
        // crc16 turns the int values into a hex string with a CRC, which is then converted to the
        // bytes sent to the rotating device.
        byte[] arrays = CrcOperateUtil.hexStringToBytes(CrcOperateUtil.crc16(hexParams));
        return writeCharacteristic(mDeviceBluetoothGatt, arrays);
    }

    /**
     * 查询转动设备参数
     */
    public boolean queryParams() {
        // Fixed query frame; its reply arrives through onCharacteristicChanged.
        byte[] commandHex = CrcOperateUtil.hexStringToBytes("0101c1e0");
        return writeCharacteristic(mDeviceBluetoothGatt, commandHex);
    }

    /**
     * 发送验证码 转动设备 初始化 步骤2
     */
    public boolean sendCode(int[] hexParams) {
        // Sends exactly the same frame that setParams builds.
        return setParams(hexParams);

    }

    /**
     * 转动360设备 指令前两位为操作指令 最后一位为角度
     */
    public boolean rotate(int hexParams) {
        // 01 03 12
        int[] hexIntegersParams = new int[]{1, 3, hexParams};

        int[] hexIntegers = new int[]{8, 0, hexParams};
        StringBuilder sb = new StringBuilder();
        for (int hex : hexIntegers) {
            sb.append(String.format("%02x", hex));
        }
        // Upper case, so the startsWith check needs the hex from bytes2HexString in the same case.
        verificationCode = sb.toString().toUpperCase();

        byte[] commandHex = CrcOperateUtil.hexStringToBytes(CrcOperateUtil.crc16(hexIntegersParams));

        return writeCharacteristic(mDeviceBluetoothGatt, commandHex);
    }

    /**
     * 暂停转动设备
     */
    public boolean pause() {
        // Fixed frame sent as it is, with no CRC computed at run time.
        byte[] commandHex = CrcOperateUtil.hexStringToBytes("010401e3");
        return writeCharacteristic(mDeviceBluetoothGatt, commandHex);
    }


    /**
     * 发送快门指令
     */
    public boolean shooting() {
        // The shutter command goes to the control channel, not the rotating one.
        byte[] commandHex = CrcOperateUtil.hexStringToBytes("AFFF0501DF");
        return writeCharacteristic(mControlBluetoothGatt, commandHex);
    }

    /**
     * Returns false when there is no channel, when service ffe0 is not discovered yet, or when
     * characteristic ffe1 is missing. Otherwise it turns on local notification delivery and
     * returns whether the write was queued, which is not a device acknowledgement.
     */
    private boolean writeCharacteristic(BluetoothGatt mGatt, byte[] params) {
        if (mGatt == null) {
            return false;
        }
        BluetoothGattService service = mGatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic mCharacteristic = null;
        if (service != null) {
            mCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
        }
        if (mCharacteristic == null) {
            return false;
        }
        mGatt.setCharacteristicNotification(mCharacteristic, true);
        mCharacteristic.setValue(params);
        return mGatt.writeCharacteristic(mCharacteristic);
    }


    public MutableLiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public DeviceBean getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Lets callers push any status value to the same observers the GATT callback feeds.
     */
    public void setDeviceStatus(int status) {
        statusLiveData.postValue(status);
    }

    public void removeCallback() {
        this.bluetoothControlCallback = null;
    }

    public void refresh() {
        // Posts the current value again so that observers are notified without any change.
        statusLiveData.postValue(statusLiveData.getValue());
    }

    /**
     * Inserts first. If that fails with a message starting "UNIQUE", the row already exists and is
     * updated instead; all other exceptions are ignored.
     */
    public void saveDevice(DeviceBean deviceBean) {
        try {
            deviceDao.saveDevice(deviceBean);
        } catch (Exception e) {
            if (e.getMessage().startsWith("UNIQUE")) {
                deviceDao.update(deviceBean);
            }
        }
    }

    public String findDeviceAlias(String mac) {
        // Looks the device up by MAC address and returns the alias of the first match, or "" when
        // there is none.
        List<DeviceBean> deviceBeans = deviceDao.findDevicesbyMac(mac);
        if (deviceBeans == null || deviceBeans.isEmpty()) {
            return "";
        } else {
            return deviceBeans.get(0).getDeviceAlias();
        }
    }

    public void setDeviceAlias(String deviceAlias) {
        // Needs a current rotating device; the new alias is written to the bean and then saved to
        // the database.
        connectedDevice.setDeviceAlias(deviceAlias);
        saveDevice(connectedDevice);
    }

    public List<DeviceBean> getDeviceList() {
        // Returns the LiveData's own list when there is one, not a copy; before any post it
        // returns a new empty list.
        if (listLiveData.getValue() == null) {
            return new LinkedList<>();
        } else {
            return listLiveData.getValue();
        }
    }

    /**
     * Empties the scan results and disconnects the tracked rotating device; the control channel
     * stays as it is.
     */
    public void clear() {
        if (deviceSet != null)
            deviceSet.clear();
        if (listLiveData != null)
            listLiveData.postValue(new ArrayList<>());
        if (connectedDevice != null)
            disconnect(connectedDevice);
    }
}
