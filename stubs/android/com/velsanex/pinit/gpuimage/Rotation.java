// Stand-in for the GL renderer's rotation enum (com.velsanex.pinit.gpuimage): the four quarter turns, clockwise.
package com.velsanex.pinit.gpuimage;

/**
 * A clockwise turn applied to the image when it is shown, as an EXIF orientation or a camera display
 * orientation asks for it.
 */
public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    /**
     * The turn in degrees: 0, 90, 180 or 270.
     */
    public int asInt() {
        return degrees;
    }
}
