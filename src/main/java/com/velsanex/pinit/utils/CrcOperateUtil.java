package com.velsanex.pinit.utils;

/**
 * Hex and CRC helpers for the turntable commands. A command is a run of bytes followed by its
 * CRC-16/MODBUS (polynomial 0xA001 reflected, start 0xFFFF), low byte first; e.g. 01 01 gives
 * "0101C1E0" and 01 04 gives "010401E3".
 */
public class CrcOperateUtil {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private CrcOperateUtil() {
    }

    /**
     * The values as two hex digits each, followed by their CRC-16/MODBUS, low byte first, in upper
     * case. Each value is one byte: only its low 8 bits are sent and checked.
     */
    public static String crc16(int[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        int crc = crc16Modbus(bytes);
        StringBuilder sb = new StringBuilder(bytes2HexString(bytes));
        appendHex(sb, crc & 0xFF);
        appendHex(sb, (crc >> 8) & 0xFF);
        return sb.toString();
    }

    /**
     * CRC-16/MODBUS of the bytes, as an int from 0 to 0xFFFF.
     */
    private static int crc16Modbus(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF);
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * Upper-case hex without separators, e.g. {0x08, 0x00, 0x1a} gives "08001A". Null gives "".
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            appendHex(sb, b & 0xFF);
        }
        return sb.toString();
    }

    /**
     * The bytes of a hex text in either case, e.g. "0101c1e0" and "0101C1E0" both give
     * {0x01, 0x01, 0xC1, 0xE0}. Null or "" gives an empty array.
     *
     * @throws IllegalArgumentException for an odd length or a character that is not a hex digit
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex text: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    private static void appendHex(StringBuilder sb, int value) {
        sb.append(HEX_DIGITS[(value >> 4) & 0x0F]).append(HEX_DIGITS[value & 0x0F]);
    }
}
