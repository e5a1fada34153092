/*
 * Robolectric tests of password login, starting from a fresh app launch without a stored session.
 * Each test registers a new mobile number through StudioClient, launches the app to the login
 * screen and types into the form through AppHost. They check the toasts, which activity ends on
 * top, and what is kept in PinitApplication's stored settings and in UserRepository. The last test
 * restarts the app with a new AppHost to check the remembered password.
 */
package com.velsanex.pinit.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.activity.LoginAndRegistActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password login from the app's start, and the login form's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * Reassigned in rememberedPasswordIsFilledInNextTime after a shutdown, so tearDown shuts down
     * the current instance.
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

    /** Launches the app and waits past the splash to the login screen. */
    private LoginFragment openLogin() {
        // No session is stored, so once the splash's 1100 ms have passed the app is on the login
        // screen; the cast expects LoginFragment as the current fragment.
        host.launch();
        host.advance(1100);
        assertTrue(host.top() instanceof LoginAndRegistActivity);
        return (LoginFragment) host.fragment();
    }

    @Test
    public void passwordLoginOpensHome() {
        // A new number for each test keeps registrations from clashing with accounts made earlier.
        String mobile = StudioClient.newMobile();
        JSONObject account = StudioClient.register(mobile, "secret1");
        openLogin();
        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
        // The logged-in user is the account the server created.
        assertEquals(account.optString("id"), UserRepository.INSTANCE.getUser().getId());
        assertEquals(mobile, PinitApplication.getString("mobile", ""));
        assertEquals(UserRepository.INSTANCE.getUser().getSessionID(), PinitApplication.getString("sessionID", ""));
        // Remember-password was not ticked, so no password is stored.
        assertEquals("", PinitApplication.getString("password", ""));
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() {
        String mobile = StudioClient.newMobile();
        StudioClient.register(mobile, "secret1");
        openLogin();
        host.type(R.id.edit_phone_number, mobile);
        // Only the phone number is filled in, so the login is refused before anything is sent.
        host.tap(R.id.btn_login);
        assertEquals("请输入账号和密码后重试", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_phone_number, "");
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_login);
        assertEquals("请输入账号和密码后重试", ShadowToast.getTextOfLatestToast());

        // Both fields are filled but the password is wrong, so this time the server rejects the
        // login.
        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "wrong");
        host.tap(R.id.btn_login);
        assertEquals("失败：账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginAndRegistActivity);
        // After the failure the login button takes clicks again, and no session is stored.
        assertTrue(host.fragment().getView().findViewById(R.id.btn_login).isClickable());
        assertEquals("", PinitApplication.getString("sessionID", ""));
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        openLogin();
        ConnectivityManager manager = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION lets the app see that
        // it is offline; settle delivers the broadcast.
        shadowOf(manager).setActiveNetworkInfo(null);
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        host.type(R.id.edit_phone_number, StudioClient.newMobile());
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_login);
        assertEquals("无法访问服务器，请检查网络", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove that the QQ tap raised its own toast.
        ShadowToast.reset();
        host.tap(R.id.img_qq_login);
        host.advance(600);
        assertEquals("无法访问服务器，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof LoginFragment);
        // The session is still null, which shows no login went through by either way.
        assertEquals(null, UserRepository.INSTANCE.getUser().getSessionID());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTime() {
        String mobile = StudioClient.newMobile();
        StudioClient.register(mobile, "secret1");
        openLogin();
        // Tapping the row ticks the checkbox inside it.
        host.tap(R.id.ll_remeber_password);
        assertTrue(((CheckBox) host.fragment().getView().findViewById(R.id.checkbox)).isChecked());
        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_login);
        assertTrue(host.top() instanceof HomeActivity);
        // It is kept encrypted, not as typed.
        String stored = PinitApplication.getString("password", "");
        assertFalse(stored, stored.isEmpty() || stored.contains("secret1"));
        // The first app instance is shut down before the restart below.
        host.shutdown();

        // The next start (session gone) fills in both fields; unticking forgets the password.
        PinitApplication.remove("sessionID");
        // apply() writes the removal before the new host starts, so the splash finds no session.
        PinitApplication.apply();
        host = new AppHost();
        openLogin();
        assertEquals(mobile, ((EditText) host.fragment().getView().findViewById(R.id.edit_phone_number)).getText().toString());
        // The stored encrypted password comes back as the typed text.
        assertEquals("secret1", ((EditText) host.fragment().getView().findViewById(R.id.edit_password)).getText().toString());
        // Unticking saves the flag as false and clears the stored password.
        host.tap(R.id.checkbox);
        assertFalse(PinitApplication.getBoolean("rember_password", true));
        assertEquals("", PinitApplication.getString("password", ""));
    }
}
