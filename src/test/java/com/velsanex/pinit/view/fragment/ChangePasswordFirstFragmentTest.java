/*
 * Covers the forgotten-password flow opened from the login screen: step one checks the phone and
 * verification code, step two checks the new password pair, and success returns to login. setUp
 * registers a fresh mobile with password secret1 on the server, launches the app and opens step
 * one, so every test starts on ChangePasswordFirstFragment. Codes are read from the host's server
 * only after the app has requested them.
 */
package com.velsanex.pinit.view.fragment;


import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.activity.LoginAndRegistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the login screen: forgotten password (display type 2), and the checks of steps one and
 * two.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFirstFragmentTest {

    private AppHost host;
    /**
     * Registered in setUp with password secret1; a test that never submits step two can still log
     * in with it.
     */
    private String mobile;

    @Before
    public void setUp() {
        host = new AppHost();
        mobile = StudioClient.newMobile();
        StudioClient.register(mobile, "secret1");
        host.launch();
        host.advance(1100);
        // The forgotten-password link opens ContentActivity on step one.
        host.tap(R.id.tv_forget_password);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void forgottenPasswordIsResetAndLoginWorks() {
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.tv_get_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        host.tap(R.id.btn_next);
        // A correct code moves on to step two in the same activity.
        assertTrue(host.fragment() instanceof ChangePasswordSecondFragment);
        host.type(R.id.edit_new_password, "newpass2");
        host.type(R.id.edit_password_again, "newpass2");
        host.tap(R.id.btn_post);
        assertTrue(host.fragment() instanceof SuccessFragment);
        host.tap(R.id.btn_ok);
        // Confirming the success screen goes back to the login activity, not home.
        assertTrue(host.top() instanceof LoginAndRegistActivity);
        assertTrue(host.fragment() instanceof LoginFragment);

        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "newpass2");
        host.tap(R.id.btn_login);
        // Only the new password is used here, so reaching home proves the reset was stored on the
        // server.
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void stepOneChecksPhoneAndCode() {
        host.tap(R.id.tv_get_code);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_phone_number, StudioClient.newMobile());
        host.tap(R.id.tv_get_code);
        // The server refuses a code for an unregistered number, and its reason is shown after the
        // failure prefix.
        assertEquals("失败：该手机号未注册", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.btn_next);
        // An empty code is caught on the client before anything is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Five digits, so it cannot match the issued code and the server rejects it.
        host.type(R.id.edit_verification_code, "12345");
        host.tap(R.id.btn_next);
        assertEquals("失败：验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
    }

    @Test
    public void stepTwoChecksPasswords() {
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.tv_get_code);
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        host.tap(R.id.btn_next);
        host.type(R.id.edit_new_password, "newpass2");
        host.tap(R.id.btn_post);
        assertEquals("请确认密码填写完整", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_password_again, "newpass3");
        host.tap(R.id.btn_post);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Mismatched or incomplete passwords keep the user on step two.
        assertTrue(host.fragment() instanceof ChangePasswordSecondFragment);
        // The old password still holds.
        StudioClient.post("user/login", "mobile", mobile, "password", "secret1");

        // The countdown ends while step two is shown; back on step one a new code can be asked for.
        host.advance(62000);
        // Back from step two returns to step one, whose earlier countdown has run out during the
        // advance.
        host.tap(R.id.ll_back);
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
        host.type(R.id.edit_phone_number, mobile);
        // Clearing the toast makes the next assertion read only the toast from this tap.
        ShadowToast.reset();
        host.tap(R.id.tv_get_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
    }
}
