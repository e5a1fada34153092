/*
 * Drives the registration form reached from the login screen; setUp launches the app, waits 1100
 * ms and taps the register link before every case. Cases type through host.type and host.tap, read
 * outcomes from the latest toast, and get the SMS code sent to a fresh number from the server's
 * lastCode. A successful registration is checked in three places: the current activity,
 * UserRepository's user, and values kept by PinitApplication.
 */
package com.velsanex.pinit.view.fragment;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registering from the login screen, the form's checks and the SMS countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistFragmentTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        host.launch();
        host.advance(1100);
        host.tap(R.id.ll_regist);
        assertTrue(host.fragment() instanceof RegistFragment);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void registerOpensHome() {
        Spanned agreement = (Spanned) ((TextView) host.fragment().getView().findViewById(R.id.tv_agreement)).getText();
        // The agreement text must carry exactly one clickable span.
        assertEquals(1, agreement.getSpans(0, agreement.length(), ClickableSpan.class).length);
        String mobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.tv_sendcode);
        // Uses the code the server recorded for this number, so the case does not depend on its
        // value.
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_regist);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(mobile, UserRepository.INSTANCE.getUser().getMobile());
        // Both mobile and sessionID are persisted through PinitApplication, matching the in-memory
        // user.
        assertEquals(mobile, PinitApplication.getString("mobile", ""));
        assertEquals(UserRepository.INSTANCE.getUser().getSessionID(), PinitApplication.getString("sessionID", ""));
        // Logs in on the server with the new mobile and password.
        StudioClient.post("user/login", "mobile", mobile, "password", "secret1");
    }

    @Test
    public void formChecksAndWrongCode() {
        // Sending a code with no phone number only shows a toast.
        host.tap(R.id.tv_sendcode);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        String mobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "secret1");
        // With the verification code still empty, registering is refused.
        host.tap(R.id.btn_regist);
        assertEquals("请确认信息填写完整后重试", ShadowToast.getTextOfLatestToast());
        // A password of spaces only counts as empty.
        host.type(R.id.edit_verification_code, "123456");
        host.type(R.id.edit_password, "   ");
        host.tap(R.id.btn_regist);
        assertEquals("请确认信息填写完整后重试", ShadowToast.getTextOfLatestToast());

        host.tap(R.id.tv_sendcode);
        String code = AppHost.server().lastCode(mobile);
        // Picks a six-digit code different from the one sent, so the wrong-code path runs whatever
        // code the server chose.
        host.type(R.id.edit_verification_code, code.equals("000000") ? "111111" : "000000");
        host.type(R.id.edit_password, "secret1");
        host.tap(R.id.btn_regist);
        assertEquals("失败：验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof RegistFragment);
        // After the failure the button label is back to its normal text.
        assertEquals("注册", host.text(R.id.btn_regist));

        // Back returns to the login screen.
        host.tap(R.id.ll_back);
        assertTrue(host.fragment() instanceof LoginFragment);
    }

    @Test
    public void sendCodeCountsDownSixtySeconds() {
        String mobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.tv_sendcode);
        assertEquals("(60) 秒", host.text(R.id.tv_sendcode));
        // 30 s after the tap the label reads 30 remaining.
        host.advance(30000);
        assertEquals("(30) 秒", host.text(R.id.tv_sendcode));
        // A tap during the countdown does not start it again.
        host.tap(R.id.tv_sendcode);
        assertEquals("(30) 秒", host.text(R.id.tv_sendcode));
        // Another 31.2 s brings the total to 61.2 s, past the 60 s count, so the label resets.
        host.advance(31200);
        assertEquals("获取验证码", host.text(R.id.tv_sendcode));
        // Once reset, a tap starts a full 60 s count again.
        host.tap(R.id.tv_sendcode);
        assertEquals("(60) 秒", host.text(R.id.tv_sendcode));
    }
}
