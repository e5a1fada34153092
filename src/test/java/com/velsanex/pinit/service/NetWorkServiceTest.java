/*
 * Tests how the app reacts to network changes. Robolectric's ConnectivityManager shadow simulates
 * each change, and a connectivity broadcast announces it. The first test signs in, launches to
 * Home, and checks that both Home's status and the sticky NetWorkChangeEvent follow the change
 * from Wi-Fi to mobile. The other two store a shot task, release it, and use the personal page's
 * switch to turn off uploads on mobile data. They then check that the server's picture count stops
 * growing, and that the upload resumes on Wi-Fi or once the switch is tapped again.
 */
package com.velsanex.pinit.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.event.NetWorkChangeEvent;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network type NetWorkService posts, as Home and the pages read it, and the pause of
 * uploads on mobile data when the user has turned them off there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetWorkServiceTest {

    /**
     * Each test gets a fresh host, and tearDown shuts it down.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** The device joins a network of this type, and the system announces the change. */
    private void connect(int type) {
        ConnectivityManager manager = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's active network must change before the broadcast, so any receiver that
        // queries the manager on CONNECTIVITY_ACTION sees the new type.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
    }

    @Test
    public void postsTheNetworkTypeOnStartAndOnEachChange() {
        connect(ConnectivityManager.TYPE_WIFI);
        ShotTasks.signIn();
        host.launch();
        // App time passes after launch so the app reaches Home before top() is cast to
        // HomeActivity.
        host.advance(1100);
        HomeActivity home = (HomeActivity) host.top();
        assertEquals(NetWorkUtils.NetWorkType.NETWORK_WIFI, home.getNetWorkStatus());

        connect(ConnectivityManager.TYPE_MOBILE);
        // Settling inside connect() lets the change reach Home synchronously. The sticky event
        // keeps the last type posted, so any page that registers later reads mobile.
        assertEquals(NetWorkUtils.NetWorkType.NETWORK_MOBILE, home.getNetWorkStatus());
        assertEquals(NetWorkUtils.NetWorkType.NETWORK_MOBILE,
                EventBus.getDefault().getStickyEvent(NetWorkChangeEvent.class).getmNetWorkType());
    }

    /** The switch "upload over mobile data" on the personal page. */
    private void tapMobileDataSwitch() {
        host.top().findViewById(R.id.cl_personal).performClick();
        host.advance(300);
        // The switch belongs to the fragment that cl_personal opens. Tapping cl_home afterwards
        // brings Home back, where release() starts.
        host.fragment().getView().findViewById(R.id.switch_data).performClick();
        host.top().findViewById(R.id.cl_home).performClick();
        host.advance(300);
    }

    /** Asserts that no picture goes up for a while, and returns how many went up before. */
    private int assertHeld(String pid) throws InterruptedException {
        // The first sleep lets the upload threads notice the pause. After the count, a further
        // second of real time plus a second of app time must add no picture.
        Thread.sleep(500);
        int sent = AppHost.server().pictures(pid).size();
        Thread.sleep(1000);
        host.advance(1000);
        assertEquals(sent, AppHost.server().pictures(pid).size());
        return sent;
    }

    @Test
    public void turningMobileDataOffOnMobilePausesTheUploadUntilWifi() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE);
        JSONObject user = ShotTasks.signIn();
        // This stores a status-2 task of 60 pictures at 300x200, the kind release() resumes onto
        // its release page.
        ShotTasks.save(host.app, user.optString("id"), 2, 60, 300, 200);
        host.launch();
        host.advance(1100);
        String pid = ShotTasks.release(host, user.optString("sessionID"), "台灯");
        tapMobileDataSwitch();
        // A count below 60 shows the upload paused before finishing, not after.
        assertTrue(assertHeld(pid) < 60);

        connect(ConnectivityManager.TYPE_WIFI);
        // The test waits up to 30 seconds of real time for the product to reach Home's list, which
        // happens only after every picture is up.
        ShotTasks.waitFor(host, 30000, () -> ShotTasks.onHome(pid));
        assertEquals(60, AppHost.server().pictures(pid).size());
    }

    @Test
    public void uploadStartsPausedOnMobileWithMobileDataOff() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE);
        JSONObject user = ShotTasks.signIn();
        ShotTasks.save(host.app, user.optString("id"), 2, 20, 300, 200);
        host.launch();
        host.advance(1100);
        // The switch is off before release here, so the upload has to begin paused rather than
        // stop midway.
        tapMobileDataSwitch();
        String pid = ShotTasks.release(host, user.optString("sessionID"), "台灯");
        assertTrue(assertHeld(pid) < 20);

        // Tapping the switch again on mobile data, with no Wi-Fi, must be enough to resume the
        // upload.
        tapMobileDataSwitch();
        ShotTasks.waitFor(host, 30000, () -> ShotTasks.onHome(pid));
        assertEquals(20, AppHost.server().pictures(pid).size());
    }
}
