// Stand-in for the Foldio360 remote shutter, which fires the shutter of the camera it is paired with on the app's command.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import java.util.Arrays;

/**
 * Fires once for each AF FF 05 01 DF written to FFE1; other frames are ignored. It never replies.
 */
public final class RemoteShutter extends BleDevice {
    private static final byte[] SHUTTER = {(byte) 0xAF, (byte) 0xFF, 0x05, 0x01, (byte) 0xDF};

    private int shots;

    RemoteShutter(BluetoothAdapter adapter, String name, String address) {
        super(adapter, name, address);
    }

    @Override
    void receive(BluetoothGatt gatt, byte[] frame) {
        if (Arrays.equals(frame, SHUTTER)) {
            shots++;
        }
    }

    /** How many times the shutter fired. */
    public int shots() {
        return shots;
    }
}
