package com.velsanex.pinit.utils.camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The camera's phone direction: angles near a right angle snap to it, the rest and a phone lying
 * flat (-1) stay unknown (-1), so the camera keeps the last direction it knew.
 */
@RunWith(RobolectricTestRunner.class)
public class OrientationDetectorTest {

    @Test
    public void snapsToRightAnglesAndKeepsUnknownUnknown() {
        List<Integer> reported = new ArrayList<>();
        OrientationDetector detector = new OrientationDetector(RuntimeEnvironment.getApplication(),
                new OrientationDetector.onOrientationChangedListener() {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        reported.add(orientation);
                    }
                });
        for (float angle : new float[]{-1, 355, 5, 95, 185, 265, 45}) {
            detector.onOrientationChanged(angle);
        }
        assertEquals("[-1, 0, 0, 90, 180, 270, -1]", reported.toString());
    }
}
