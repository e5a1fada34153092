/*
 * Checks the device detail page opened from the personal page's device list against the simulated
 * turntable and remote shutter. setUp installs the simulated devices, openDeviceList walks to the
 * list and waits for the scan, and connect, shownConnected and openDetail act on the row found by
 * device name. The tests compare what the list row shows with each device's own connection state,
 * including a drop started by the device itself.
 */
package com.velsanex.pinit.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Devices;
import device.PhoneCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A device's detail page shows its name and MAC and disconnects it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public class DeviceDetailFragmentTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        Devices.install();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** The personal page's device row, then the scan. */
    private void openDeviceList() {
        KitSteps.startLoggedIn(host);
        KitSteps.tap(host, R.id.cl_personal);
        KitSteps.tap(host, R.id.rl_device_manage);
        // Gives the scan time to fill the list before rows are looked up by name.
        host.advance(1000);
    }

    private void connect(String name) {
        KitSteps.row(host, name).performClick();
        // Connecting is asynchronous, so callers assert only after this wait.
        host.advance(300);
    }

    private boolean shownConnected(String name) {
        // A row counts as connected only by its connected icon being visible, not by the device's
        // own state.
        return KitSteps.row(host, name).findViewById(R.id.img_device_connected).getVisibility() == View.VISIBLE;
    }

    private void openDetail(String name) {
        KitSteps.row(host, name).findViewById(R.id.img_device_detail).performClick();
        // The detail opens from the row's own detail icon, not from a tap on the row.
        host.settle();
        assertTrue(host.fragment() instanceof DeviceDetailFragment);
    }

    @Test
    public void showsNameAndMacAndDisconnects() {
        openDeviceList();
        connect(Devices.TURNTABLE_NAME);
        openDetail(Devices.TURNTABLE_NAME);
        // Name and MAC are compared with the simulated device's constants.
        assertEquals(Devices.TURNTABLE_NAME, ((TextView) host.top().findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(Devices.TURNTABLE_ADDRESS, ((TextView) host.top().findViewById(R.id.tv_device_mac)).getText().toString());

        KitSteps.tap(host, R.id.tv_disconnect);
        host.advance(300);
        // Disconnecting returns to the device list, and both the device and its row must show it
        // as disconnected.
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        assertFalse(Devices.turntable().isConnected());
        assertFalse(shownConnected(Devices.TURNTABLE_NAME));
    }

    @Test
    public void theRemoteShutterDisconnectsOnItsOwnAndCanConnectAgainAfterADrop() {
        openDeviceList();
        connect(Devices.REMOTE_SHUTTER_NAME);
        assertTrue(shownConnected(Devices.REMOTE_SHUTTER_NAME));
        openDetail(Devices.REMOTE_SHUTTER_NAME);
        KitSteps.tap(host, R.id.tv_disconnect);
        host.advance(300);
        assertFalse(Devices.remoteShutter().isConnected());
        assertFalse(shownConnected(Devices.REMOTE_SHUTTER_NAME));

        connect(Devices.REMOTE_SHUTTER_NAME);
        assertTrue(Devices.remoteShutter().isConnected());
        // Switching the shutter off drops the link from the device side; the row must update
        // without any tap in the app.
        Devices.remoteShutter().switchOff();
        host.advance(300);
        assertFalse(shownConnected(Devices.REMOTE_SHUTTER_NAME));
        // The device is powered back on before the row is tapped again, and the reconnect must
        // show on both the device and the row.
        Devices.remoteShutter().switchOn();
        connect(Devices.REMOTE_SHUTTER_NAME);
        assertTrue(Devices.remoteShutter().isConnected());
        assertTrue(shownConnected(Devices.REMOTE_SHUTTER_NAME));
    }
}
