/*
 * Robolectric tests of the device screen. One test reaches it from the personal page, scans for
 * the kit with Bluetooth LE and connects the turntable by tapping its row. The other reaches it
 * from shooting, picks no-device mode and shoots with the camera alone. Devices.install runs
 * before each test, and PhoneCamera replaces the camera through @Config. KitSteps provides the
 * logged-in start, the row lookup and the waits that let the app's own threads run in real time.
 */
package com.velsanex.pinit.view.fragment;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import device.Devices;
import device.PhoneCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device screen scans for the kit, lists it and connects a device the user taps; or,
 * to shoot, offers the camera without a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public class ManageDeviceFragmentTest {

    /**
     * One app instance per test, shut down in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // Runs after the host is made and before any launch.
        Devices.install();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void scansListsAndConnectsFromThePersonalPage() {
        KitSteps.startLoggedIn(host);
        KitSteps.tap(host, R.id.cl_personal);
        // Left at once, the list neither crashes nor starts a scan.
        KitSteps.tap(host, R.id.rl_device_manage);
        host.top().onBackPressed();
        host.advance(1000);
        assertTrue(host.top() instanceof HomeActivity);
        // No LE scan callback is registered after leaving, so any scan that was started has been
        // stopped.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());

        KitSteps.tap(host, R.id.rl_device_manage);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        // One second of app time lets the scan find the devices and list them.
        host.advance(1000);
        View turntable = KitSteps.row(host, Devices.TURNTABLE_NAME);
        assertNotNull(turntable);
        assertNotNull(KitSteps.row(host, Devices.REMOTE_SHUTTER_NAME));
        turntable.performClick();
        // 300 ms lets the connection finish, and the screen stays on ManageDeviceFragment.
        host.advance(300);
        assertTrue(Devices.turntable().isConnected());
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        // The row is looked up again, because the list may have rebound it since the click.
        assertEquals(View.VISIBLE, KitSteps.row(host, Devices.TURNTABLE_NAME).findViewById(R.id.img_device_connected).getVisibility());
    }

    @Test
    public void noDeviceModeOpensTheCameraWhichShootsWithoutTheTurntable() {
        KitSteps.startLoggedIn(host);
        KitSteps.tap(host, R.id.img_shooting);
        // 400 ms lets the shooting screen settle before the tap on view_shoot.
        host.advance(400);
        KitSteps.tap(host, R.id.view_shoot);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        host.advance(1000);
        KitSteps.tap(host, R.id.tv_no_device_mode);
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof CameraFragment);
        assertEquals("当前处于无设备模式", ShadowToast.getTextOfLatestToast());

        KitSteps.tap(host, R.id.rl_shooting);
        String uid = UserRepository.INSTANCE.getUser().getId();
        // Waits up to 10 s of real time for a task with status 0 whose file, named like the first
        // picture with IMG_0 replaced by IMG_2, exists on disk.
        KitSteps.waitFor(host, () -> {
            List<TaskBean> tasks = TaskRepository.INSTANCE.findTasksbyStatuses(uid, new int[]{0});
            return !tasks.isEmpty() && new File(tasks.get(0).getFirstPicPath().replace("IMG_0", "IMG_2")).exists();
        }, 10);
        // In no-device mode nothing at all is sent to the turntable.
        assertTrue(Devices.turntable().received().isEmpty());

        host.top().onBackPressed();
        host.settle();
        // The first back press leaves only the camera fragment; the second returns to Home.
        assertTrue(host.fragment() instanceof CameraFragment);
        host.top().onBackPressed();
        host.settle();
        assertTrue(host.top() instanceof HomeActivity);
        // the personal page measures the cache again as Home shows
        KitSteps.runFor(host, 500);
    }
}
