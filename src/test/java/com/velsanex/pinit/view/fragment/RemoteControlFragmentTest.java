/*
 * Drives the remote-control screen end to end against test devices. setUp installs the devices and
 * keeps the turntable for inspection, and openRemoteControl walks from Home through pairing to the
 * screen. Each test then taps controls and checks what the turntable and remote shutter recorded.
 * The auto-mode test steps through start, pause, stop and a full run, comparing counts against
 * baselines taken mid-test; the other checks that light, laser and angle controls reach the
 * turntable, and that a tap after it switches off changes nothing.
 */
package com.velsanex.pinit.view.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.view.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import device.Devices;
import device.Frames;
import device.PhoneCamera;
import device.Turntable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The remote control runs the turntable and the remote shutter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public class RemoteControlFragmentTest {

    /**
     * A new host per test, shut down in tearDown.
     */
    private AppHost host;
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

    /** Home's shoot button, "remote control", no device yet: connect the shutter, then the turntable. */
    private void openRemoteControl() {
        KitSteps.startLoggedIn(host);
        KitSteps.tap(host, R.id.img_shooting);
        host.advance(400);
        KitSteps.tap(host, R.id.view_control);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        host.advance(1000);
        // Rows are picked by device name: shutter first, then turntable, and only after both is
        // the host expected to show CameraActivity with RemoteControlFragment.
        KitSteps.row(host, Devices.REMOTE_SHUTTER_NAME).performClick();
        host.advance(300);
        KitSteps.row(host, Devices.TURNTABLE_NAME).performClick();
        host.advance(600);
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof RemoteControlFragment);
    }

    @Test
    public void autoModeTurnsAndFiresTheShutterUntilPausedAndStopped() {
        openRemoteControl();
        KitSteps.tap(host, R.id.ll_auto_shot);
        // Auto mode starts at 60 pictures; two wheel steps bring it to 12, which sets how many
        // rotations and shots one run takes.
        assertEquals(60, turntable.pictures());
        KitSteps.turnWheel(host, 2);
        assertEquals(12, turntable.pictures());
        KitSteps.tap(host, R.id.cv_delay_1s);
        KitSteps.tap(host, R.id.rl_shooting);
        // After two shots, the progress label must already show the run's total as its
        // denominator.
        KitSteps.waitFor(host, () -> Devices.remoteShutter().shots() == 2, 10);
        assertTrue(((TextView) host.top().findViewById(R.id.tv_progress)).getText().toString().endsWith("/12"));

        // A second tap on the shooting button pauses: the rotation count taken here must not
        // change over 3000 more units of host time.
        KitSteps.tap(host, R.id.rl_shooting);
        int rotates = KitSteps.rotates(turntable);
        KitSteps.runFor(host, 3000);
        assertEquals(rotates, KitSteps.rotates(turntable));

        // After stop, the shot and toast counts become baselines, so the later run is measured
        // from them and not from the shots of the earlier run.
        KitSteps.tap(host, R.id.ll_stop_shoting);
        int shots = Devices.remoteShutter().shots();
        int toasts = ShadowToast.shownToastCount();
        KitSteps.tap(host, R.id.rl_shooting);
        // Starting after a stop must rotate the plate again; the newest received frame, kept as
        // hex text, must then equal Frames.frame(1, 3, 1) in hex.
        KitSteps.waitFor(host, () -> KitSteps.rotates(turntable) > rotates, 2);
        List<String> received = turntable.received();
        assertEquals(Frames.hex(Frames.frame(1, 3, 1)), received.get(received.size() - 1));

        // A new run of 12 turns the plate 12 times, shoots 12 times and then says it is done once,
        // also when it is paused and at once gone on with.
        KitSteps.waitFor(host, () -> Devices.remoteShutter().shots() == shots + 2, 10);
        // Pause and resume back to back; the run must still end after exactly 12 steps.
        KitSteps.tap(host, R.id.rl_shooting);
        KitSteps.tap(host, R.id.rl_shooting);
        KitSteps.waitFor(host, () -> Devices.remoteShutter().shots() == shots + 12, 45);
        // Running 3000 more after the twelfth shot shows nothing further fires: rotations and
        // shots each rise by exactly 12 over the baselines, and exactly one new toast, with the
        // completion text, appears.
        KitSteps.runFor(host, 3000);
        assertEquals(rotates + 12, KitSteps.rotates(turntable));
        assertEquals(shots + 12, Devices.remoteShutter().shots());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("拍摄完成", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) host.top().findViewById(R.id.tv_progress)).getText().toString().endsWith("12/12"));
        // The screen is no longer kept on once the run is done.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void controlsReachTheTurntableOnlyWhileItIsOnline() {
        // Defaults after pairing: six light channels at 60 and 4 pictures.
        openRemoteControl();
        assertArrayEquals(new int[]{60, 60, 60, 60, 60, 60}, turntable.lights());
        assertEquals(4, turntable.pictures());
        // The second light button changes array index 2 from 60 to 80 and leaves the other
        // channels.
        KitSteps.tap(host, R.id.ll_light2);
        assertArrayEquals(new int[]{60, 60, 80, 60, 60, 60}, turntable.lights());
        KitSteps.tap(host, R.id.ll_laser_calibration);
        assertTrue(turntable.isLaserOn());
        // The 180 option sets pictures to 2; one start plus 1000 units of time leaves the plate at
        // 180 degrees within 0.01.
        KitSteps.tap(host, R.id.tv_angle_180);
        assertEquals(2, turntable.pictures());
        KitSteps.tap(host, R.id.rl_shooting);
        host.advance(1000);
        assertEquals(180f, turntable.angle(), 0.01f);

        // Once the turntable is off, a light tap must only show the disconnected toast; the label
        // (second child of the button group) still reads 80.
        turntable.switchOff();
        host.advance(100);
        KitSteps.tap(host, R.id.ll_light2);
        assertEquals("设备已断开", ShadowToast.getTextOfLatestToast());
        ViewGroup light2 = host.top().findViewById(R.id.ll_light2);
        assertEquals("80", ((TextView) light2.getChildAt(1)).getText().toString());
    }
}
