/*
 * Exercises the camera screen against a shadowed phone camera and a simulated turntable: opening
 * it through device pairing, shooting a sequence, the flash, HDR and light settings, trial turns,
 * and resending of a lost rotate frame. setUp installs the simulated devices before the test signs
 * in, and openCamera walks from home to the device list, connects the turntable and waits for
 * CameraFragment. Assertions read the turntable's recorded state (picture count, angle, lights,
 * received frames) and the tasks TaskRepository holds for the signed-in user.
 */
package com.velsanex.pinit.view.fragment;

import android.hardware.Camera;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.view.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import device.Devices;
import device.Frames;
import device.PhoneCamera;
import device.Turntable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The camera shoots the product step by step on the turntable, saves the task and opens the
 * preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public class CameraFragmentTest {

    private AppHost host;
    /**
     * Taken from Devices after install, so it is the same turntable the app connects to, and it
     * records what the app sends it.
     */
    private Turntable turntable;

    @Before
    public void setUp() {
        host = new AppHost();
        Devices.install();
        turntable = Devices.turntable();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** Home's shoot button, "shoot", no device yet: connect the turntable, which opens the camera. */
    private void openCamera() {
        KitSteps.startLoggedIn(host);
        KitSteps.tap(host, R.id.img_shooting);
        host.advance(400);
        KitSteps.tap(host, R.id.view_shoot);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        // Gives the scan time to list the devices before the turntable's row is looked up.
        host.advance(1000);
        KitSteps.row(host, Devices.TURNTABLE_NAME).performClick();
        host.advance(600);
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof CameraFragment);
    }

    @Test
    public void shootsOnePictureAPerStepThenSavesTheTaskAndOpensThePreview() {
        openCamera();
        KitSteps.tap(host, R.id.ll_number);
        // Two wheel steps set the count to 12; the assertion reads it from the turntable, so the
        // choice must reach the device before shooting starts.
        KitSteps.turnWheel(host, 2);
        assertEquals(12, turntable.pictures());
        KitSteps.tap(host, R.id.rl_shooting);
        // Shooting ends by opening the preview; the test waits for that, up to 40 of KitSteps'
        // polling.
        KitSteps.waitFor(host, () -> host.fragment() instanceof PreViewFragment, 40);

        assertTrue(host.top() instanceof CameraActivity);
        // One rotate command per picture: 12 pictures, 12 rotates.
        assertEquals(12, KitSteps.rotates(turntable));
        // Exactly one task with status 1 must be saved for this user after a completed shoot.
        List<TaskBean> tasks = TaskRepository.INSTANCE.findTasksbyStatuses(UserRepository.INSTANCE.getUser().getId(), new int[]{1});
        assertEquals(1, tasks.size());
        assertEquals(12, tasks.get(0).getPicNumber());
        File first = new File(tasks.get(0).getFirstPicPath());
        // The pictures sit beside the first one as IMG_0 to IMG_11; each must exist with content,
        // since length() is 0 for a missing file.
        for (int i = 0; i < 12; i++) {
            File picture = new File(first.getParentFile(), "IMG_" + i + ".jpg");
            assertTrue(picture + " missing", picture.length() > 0);
        }
    }

    @Test
    public void settingsReachTheCameraAndTheTurntableAndATrialTurnTakesNoPicture() {
        openCamera();
        KitSteps.tap(host, R.id.ll_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera().getFlashMode());
        KitSteps.tap(host, R.id.ll_hdr);
        assertEquals(Camera.Parameters.SCENE_MODE_HDR, camera().getSceneMode());
        // Turning HDR on also turns the flash off, and the next flash tap is refused with a toast
        // instead of switching it on.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getFlashMode());
        KitSteps.tap(host, R.id.ll_flash);
        assertEquals("HDR模式下无法使用闪光灯", ShadowToast.getTextOfLatestToast());

        KitSteps.tap(host, R.id.ll_light);
        KitSteps.tap(host, R.id.img_light2);
        // Choosing this light preset sends these six channel values to the turntable.
        assertArrayEquals(new int[]{0, 0, 100, 100, 100, 100}, turntable.lights());

        KitSteps.tap(host, R.id.ll_trial_turn);
        KitSteps.tap(host, R.id.tv_angle_90);
        KitSteps.runFor(host, 2500);
        // A 90-degree trial turn sets four pictures per revolution (360 / 90), ends with the
        // turntable at 90 degrees and sends a single rotate frame.
        assertEquals(4, turntable.pictures());
        assertEquals(90f, turntable.angle(), 0.01f);
        assertEquals(Collections.singletonList(Frames.hex(Frames.frame(1, 3, 1))), KitSteps.rotateFrames(turntable));
        // No task of status 0 or 1 exists afterwards, so the trial turn took and saved no picture.
        assertTrue(TaskRepository.INSTANCE.findTasksbyStatuses(UserRepository.INSTANCE.getUser().getId(), new int[]{0, 1}).isEmpty());
        KitSteps.tap(host, R.id.ll_close_trial_turn);
        // Closing the trial panel sets the turntable's picture count to 60.
        assertEquals(60, turntable.pictures());
    }

    @Test
    public void aLostRotateIsSentAgainAndAnAcknowledgedOneOnlyOnce() {
        openCamera();
        KitSteps.tap(host, R.id.rl_shooting);
        // The first frame the turntable would receive is dropped, so the app must send it again
        // without an acknowledgement.
        turntable.loseNextFrames(1);
        String second = Frames.hex(Frames.frame(1, 3, 2));
        KitSteps.waitFor(host, () -> turntable.received().contains(second), 10);
        // The extra 500 gives any duplicate send time to arrive before the list is checked.
        KitSteps.runFor(host, 500);
        KitSteps.tap(host, R.id.ll_close_top);
        // The list must hold the first rotate once and the second once: a missing retry or a
        // repeated acknowledged frame both fail it.
        assertEquals(Arrays.asList(Frames.hex(Frames.frame(1, 3, 1)), second), KitSteps.rotateFrames(turntable));
    }

    private Camera.Parameters camera() {
        // Reaches into the fragment's camera wrapper fields to read the parameters the app
        // actually set on the camera.
        return ((CameraFragment) host.fragment()).mCamera.mCameraInstance.getParameters();
    }
}
