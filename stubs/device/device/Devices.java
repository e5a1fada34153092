// Stand-in for the Pinit shooting kit near the phone: the turntable, the Foldio360 remote shutter and the phone's camera, for Robolectric's shadows.
package device;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * install() switches the phone's Bluetooth on and puts the kit in range: both devices advertise
 * every ADVERTISING_MS to whatever LE scan the app runs (the adapter's shadow keeps the app's scan
 * callbacks), and the camera gets its description (see PhoneCamera). Call it once per test, after
 * Robolectric has set up the application; the camera's frames and pictures also need PhoneCamera
 * among the test's shadows.
 */
public final class Devices {
    public static final String TURNTABLE_NAME = "PinitTurntable";
    public static final String TURNTABLE_ADDRESS = "20:91:48:4C:5A:01";
    public static final String REMOTE_SHUTTER_NAME = "Foldio360 Remote";
    public static final String REMOTE_SHUTTER_ADDRESS = "20:91:48:4C:5A:02";
    static final long ADVERTISING_MS = 200;
    private static final int RSSI = -58;

    private static Turntable turntable;
    private static RemoteShutter remoteShutter;

    private Devices() {
    }

    public static void install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        turntable = new Turntable(adapter, TURNTABLE_NAME, TURNTABLE_ADDRESS);
        remoteShutter = new RemoteShutter(adapter, REMOTE_SHUTTER_NAME, REMOTE_SHUTTER_ADDRESS);
        Handler air = new Handler(Looper.getMainLooper());
        air.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter.isEnabled()) {
                    for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                        for (BleDevice device : new BleDevice[]{turntable, remoteShutter}) {
                            if (device.isOn() && !device.isConnected()) {
                                scan.onLeScan(device.device, RSSI, device.advertisement());
                            }
                        }
                    }
                }
                air.postDelayed(this, ADVERTISING_MS);
            }
        }, ADVERTISING_MS);
        PhoneCamera.install();
    }

    public static Turntable turntable() {
        return turntable;
    }

    public static RemoteShutter remoteShutter() {
        return remoteShutter;
    }
}
