/*
 * Checks the launcher's routing in three cases. Without a session it opens login; with a session
 * the server accepts, it opens Home and loads that user; with a session unknown to the server, it
 * opens login. The switch away from the splash happens between 900 and 1100 ms of host time.
 */
package com.velsanex.pinit.view.activity;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.service.NetWorkService;
import com.velsanex.pinit.view.fragment.HomeFragment;
import com.velsanex.pinit.view.fragment.LoginFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The launcher routes to the login screen without a session, and to Home with a valid one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void withoutSessionOpensLoginAfterOneSecond() {
        host.launch();
        assertTrue(host.top() instanceof SplashActivity);
        // The network service is already running while the splash shows.
        assertNotNull(host.service(NetWorkService.class));
        // Still on the splash at 900 ms, moved on by 1100 ms.
        host.advance(900);
        assertTrue(host.top() instanceof SplashActivity);
        host.advance(200);
        assertTrue(host.top() instanceof LoginAndRegistActivity);
        assertTrue(host.fragment() instanceof LoginFragment);
    }

    @Test
    public void validSessionOpensHome() {
        JSONObject user = ShotTasks.signIn();
        host.launch();
        host.advance(1100);
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(host.fragment() instanceof HomeFragment);
        // The user repository holds the signed-in account once Home opens.
        assertEquals(user.optString("id"), com.velsanex.pinit.model.repository.UserRepository.INSTANCE.getUser().getId());
    }

    @Test
    public void staleSessionOpensLogin() {
        // A session id the server has never issued, stored before launch as an earlier run would
        // leave it.
        PinitApplication.putString("sessionID", "no-such-session");
        PinitApplication.apply();
        host.launch();
        host.advance(1100);
        assertTrue(host.top() instanceof LoginAndRegistActivity);
    }
}
