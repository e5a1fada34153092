// Stand-in for the Pinit turntable with its six light groups and laser line, answering the app's commands over FFE1.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

/**
 * Frames are 01, a command, its data and the CRC (see Frames); a frame with a wrong CRC is ignored.
 * <ul>
 * <li>01 02 L1..L6 LASER PICTURES SPEED: lights, laser (100 on, 0 off), pictures per turn and speed;
 * no reply.</li>
 * <li>01 03 NN: turn one step (360 / PICTURES degrees). The command is acknowledged at once with
 * 01 03 00; when the step is done, 08 00 NN is notified.</li>
 * <li>01 04: pause; a step under way stops and reports nothing. No reply.</li>
 * </ul>
 */
public final class Turntable extends BleDevice {
    /** Time for one step to turn. */
    public static final long TURN_MS = 400;
    /** Time for an acknowledgement to come back over the air. */
    static final long ACK_MS = 20;

    private final int[] lights = new int[6];
    private int laser;
    private int pictures;
    private float angle;
    private Runnable turning;

    Turntable(BluetoothAdapter adapter, String name, String address) {
        super(adapter, name, address);
    }

    @Override
    void receive(BluetoothGatt gatt, byte[] frame) {
        if (frame.length < 4 || frame[0] != 1 || !Frames.crcOk(frame)) {
            return;
        }
        switch (frame[1]) {
            case 2:
                if (frame.length == 13) {
                    for (int i = 0; i < 6; i++) {
                        lights[i] = frame[2 + i] & 0xFF;
                    }
                    laser = frame[8] & 0xFF;
                    pictures = frame[9] & 0xFF;
                }
                break;
            case 3:
                int step = frame[2] & 0xFF;
                notifyLater(gatt, Frames.frame(1, 3, 0), ACK_MS);
                radio.removeCallbacks(turning);
                turning = () -> {
                    angle = (angle + 360f / Math.max(1, pictures)) % 360;
                    notifyLater(gatt, Frames.frame(8, 0, step), 0);
                };
                radio.postDelayed(turning, ACK_MS + TURN_MS);
                break;
            case 4:
                radio.removeCallbacks(turning);
                break;
            default:
                break;
        }
    }

    public int[] lights() {
        return lights.clone();
    }

    public boolean isLaserOn() {
        return laser == 100;
    }

    public int pictures() {
        return pictures;
    }

    /** Where the plate stands, in degrees from where it was switched on. */
    public float angle() {
        return angle;
    }
}
