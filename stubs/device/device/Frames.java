// Stand-in for the frame format of the turntable's firmware: bytes followed by their CRC-16/MODBUS, low byte first.
package device;

/**
 * Builds and checks the kit's command and reply frames. Written from the protocol, apart from the
 * app's own CrcOperateUtil, so that the devices check the app's frames rather than repeat them.
 */
public final class Frames {
    private Frames() {
    }

    /** The values as bytes, then their CRC-16/MODBUS (polynomial 0xA001 reflected, start 0xFFFF), low byte first. */
    public static byte[] frame(int... values) {
        byte[] frame = new byte[values.length + 2];
        for (int i = 0; i < values.length; i++) {
            frame[i] = (byte) values[i];
        }
        int crc = crc(frame, values.length);
        frame[values.length] = (byte) crc;
        frame[values.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    /** Whether the last two bytes are the CRC of the bytes before them. */
    static boolean crcOk(byte[] frame) {
        if (frame.length < 3) {
            return false;
        }
        int crc = crc(frame, frame.length - 2);
        return (frame[frame.length - 2] & 0xFF) == (crc & 0xFF) && (frame[frame.length - 1] & 0xFF) == (crc >> 8);
    }

    private static int crc(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    public static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}
