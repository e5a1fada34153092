package com.velsanex.pinit.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The turntable's commands carry CRC-16/MODBUS, low byte first; replies are compared as upper-case
 * hex.
 */
public class CrcOperateUtilTest {

    @Test
    public void commandsCarryTheModbusCrcLowByteFirstInUpperCaseHex() {
        // the app's own fixed query and pause commands
        assertEquals("0101C1E0", CrcOperateUtil.crc16(new int[]{1, 1}));
        assertEquals("010401E3", CrcOperateUtil.crc16(new int[]{1, 4}));
        // rotate step 1, and the parameters 60 x 6, laser off, 4 pictures, speed 5
        assertEquals("010301E130", CrcOperateUtil.crc16(new int[]{1, 3, 1}));
        assertEquals("01023C3C3C3C3C3C000405C63B", CrcOperateUtil.crc16(new int[]{1, 2, 60, 60, 60, 60, 60, 60, 0, 4, 5}));
        assertArrayEquals(new byte[]{1, 1, (byte) 0xC1, (byte) 0xE0}, CrcOperateUtil.hexStringToBytes("0101c1e0"));
        assertEquals("08001A", CrcOperateUtil.bytes2HexString(new byte[]{8, 0, 0x1A}));
    }
}
