// Stand-in for one Bluetooth LE peripheral of the Pinit kit (turntable or remote shutter), built on Robolectric's Bluetooth shadows.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * A peripheral with one primary service FFE0 holding one characteristic FFE1 (read, write, notify),
 * through which the phone writes command frames and the peripheral notifies its replies. It
 * advertises its name and the service while it is on and not connected; a connectGatt to it
 * connects after a short while, like a real link. Everything runs on the main looper, so the app's
 * time (host.advance) drives it.
 */
public abstract class BleDevice {
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** Time from connectGatt to the established link. */
    static final long CONNECT_MS = 100;

    public final String name;
    public final String address;
    public final BluetoothDevice device;
    /** The radio: replies and link changes are delivered from here, on the main looper. */
    final Handler radio = new Handler(Looper.getMainLooper());
    private final List<BluetoothGatt> links = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private boolean on = true;
    private int framesToLose;

    BleDevice(BluetoothAdapter adapter, String name, String address) {
        this.name = name;
        this.address = address;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** A command frame written to FFE1 by the phone on this link. */
    abstract void receive(BluetoothGatt gatt, byte[] frame);

    /** The frames written to this device so far, as upper-case hex. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public boolean isConnected() {
        for (BluetoothGatt gatt : links) {
            if (linked(gatt)) {
                return true;
            }
        }
        return false;
    }

    /** A link the phone has closed is gone, as on a phone. */
    private boolean linked(BluetoothGatt gatt) {
        return links.contains(gatt) && !shadowOf(gatt).isClosed();
    }

    public boolean isOn() {
        return on;
    }

    /** Powers the device off: links drop at once and it stops advertising and answering. */
    public void switchOff() {
        on = false;
        radio.removeCallbacksAndMessages(null);
        for (BluetoothGatt gatt : new ArrayList<>(links)) {
            shadowOf(gatt).notifyDisconnection(address);
        }
        links.clear();
    }

    public void switchOn() {
        on = true;
    }

    /** Interference: the next count frames the phone writes never reach the device. */
    public void loseNextFrames(int count) {
        framesToLose = count;
    }

    /** Advertising data: flags (LE only), the complete list of 16-bit services (FFE0), the complete name. */
    byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(3);
        out.write(0x03);
        out.write(0xE0);
        out.write(0xFF);
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        out.write(text.length + 1);
        out.write(0x09);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** Sends a notification on FFE1 of the given link after delayMs. */
    void notifyLater(BluetoothGatt gatt, byte[] value, long delayMs) {
        radio.postDelayed(() -> {
            if (!linked(gatt)) {
                return;
            }
            BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(CHARACTERISTIC);
            characteristic.setValue(value);
            ((Link) shadowOf(gatt).getGattCallback()).app.onCharacteristicChanged(gatt, characteristic);
        }, delayMs);
    }

    /** Called by the Bluetooth shadow for every connectGatt to this device. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        shadow.setGattCallback(new Link(gatt, shadow.getGattCallback()));
        radio.postDelayed(() -> {
            if (on && !shadow.isClosed()) {
                links.add(gatt);
                shadow.notifyConnection(address);
            }
        }, CONNECT_MS);
    }

    /**
     * Stands between the shadow gatt and the app's callback: hands every event on to the app and
     * lets the device see what the phone writes.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                links.remove(gatt);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        /** The phone may write from any thread; the frame reaches the device over the air, on the main looper. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            radio.post(() -> {
                if (framesToLose > 0) {
                    framesToLose--;
                } else if (on && linked(gatt)) {
                    received.add(Frames.hex(frame));
                    receive(gatt, frame);
                }
            });
        }
    }
}
