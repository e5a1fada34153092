/*
 * Drives the app on a simulated host through third-party sign-in and the phone-binding form,
 * checking the screens, toasts, stored preferences and the server's account state. Each test gets
 * a fresh AppHost in setUp, and tearDown shuts down whichever host is current. thirdLogin launches
 * to the login fragment and taps one sign-in button, after which the tests read the latest toast,
 * the current fragment and the repository's user. Verification codes are read from the host's
 * server after the app has asked for them, so a code request must always come before a code is
 * typed.
 */
package com.velsanex.pinit.view.fragment;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.model.repository.UserRepository;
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
 * QQ / WeChat sign-in through the Umeng stand-in, and binding a phone to an account
 * that has none.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneFragmentTest {

    /**
     * Recreated for every test; wechatAccountWithMobileOpensHome also replaces it midway, so
     * tearDown must act on the field and not on a saved copy.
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

    /** Launches the app to the login screen and signs in with the given platform's button. */
    private void thirdLogin(int button) {
        host.launch();
        // The login fragment must be showing once 1100 of simulated time has passed; a longer
        // startup delay in the app would fail the next assertion.
        host.advance(1100);
        assertTrue(host.fragment() instanceof LoginFragment);
        host.tap(button);
        // Gives the sign-in result time to arrive and the following screen time to open before
        // callers assert on it.
        host.advance(600);
    }

    @Test
    public void qqLoginWithoutMobileGoesOnToBindPhone() {
        thirdLogin(R.id.img_qq_login);
        assertTrue(host.top() instanceof LoginAndRegistActivity);
        assertTrue(host.fragment() instanceof BindPhoneFragment);
        // An account made by this sign-in gets a generated nickname with this prefix and no phone,
        // which is why the bind screen follows instead of home.
        assertTrue(UserRepository.INSTANCE.getUser().getNickname().startsWith("QQ用户"));
    }

    @Test
    public void bindPhoneShowsSuccessThenHome() {
        thirdLogin(R.id.img_wx_login);
        assertTrue(host.fragment() instanceof BindPhoneFragment);
        String mobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, mobile);
        host.tap(R.id.tv_sendcode);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The code only exists on the server after the send-code tap above, so reading it earlier
        // would find nothing for this mobile.
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        host.type(R.id.edit_password, "bound1");
        host.tap(R.id.btn_bind);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof SuccessFragment);
        // Binding writes the mobile and the session into preferences; the session is compared with
        // the repository's user so both stores must agree.
        assertEquals(mobile, PinitApplication.getString("mobile", ""));
        assertEquals(UserRepository.INSTANCE.getUser().getSessionID(), PinitApplication.getString("sessionID", ""));
        host.tap(R.id.btn_ok);
        assertTrue(host.top() instanceof HomeActivity);

        // The bound phone and password now sign in to the same account.
        StudioClient.post("user/login", "mobile", mobile, "password", "bound1");
    }

    @Test
    public void wechatAccountWithMobileOpensHome() {
        thirdLogin(R.id.img_wx_login);
        String mobile = StudioClient.newMobile();
        // The phone is bound directly on the server with the first sign-in's session, so the next
        // sign-in with the same button returns an account that already has a mobile.
        StudioClient.post("user/getCode", "mobile", mobile, "type", "1");
        StudioClient.post("user/bindMobile", "mobile", mobile, "code", AppHost.server().lastCode(mobile),
                "password", "bound1", "sessionID", UserRepository.INSTANCE.getUser().getSessionID());
        // Shutting down before writing preferences lets the next host start from exactly these
        // values.
        host.shutdown();

        // Another number and its password were remembered on this device: the password is dropped.
        PinitApplication.putString("mobile", StudioClient.newMobile());
        PinitApplication.putString("password", "other1");
        // The writes must be applied before the new host is built, or it would not see the
        // remembered number and password.
        PinitApplication.apply();
        host = new AppHost();
        thirdLogin(R.id.img_wx_login);
        assertTrue(host.top() instanceof HomeActivity);
        // The remembered number differs from the account's mobile, so the stored password is
        // cleared rather than kept for the wrong number.
        assertEquals("", PinitApplication.getString("password", ""));
        assertEquals(mobile, UserRepository.INSTANCE.getUser().getMobile());
        assertEquals(UserRepository.INSTANCE.getUser().getSessionID(), PinitApplication.getString("sessionID", ""));
    }

    @Test
    public void bindFormChecksAndWrongCode() {
        thirdLogin(R.id.img_qq_login);
        // With an empty phone field the send-code tap only shows the phone-first toast and
        // requests no code.
        host.tap(R.id.tv_sendcode);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        String mobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, mobile);
        host.type(R.id.edit_password, "bound1");
        host.tap(R.id.btn_bind);
        // No code has been typed yet, so the bind tap is refused client-side with the
        // fill-in-everything toast.
        assertEquals("请确认信息填写完整后重试", ShadowToast.getTextOfLatestToast());

        host.tap(R.id.tv_sendcode);
        host.advance(1000);
        // One second after the send-code tap the label reads 59; changing the countdown's length
        // or label format must update this string.
        assertEquals("(59) 秒", host.text(R.id.tv_sendcode));
        String code = AppHost.server().lastCode(mobile);
        // Picks a code sure to differ from the issued one: if the server issued 000000 the test
        // types 111111, otherwise 000000.
        host.type(R.id.edit_verification_code, code.equals("000000") ? "111111" : "000000");
        host.tap(R.id.btn_bind);
        assertEquals("失败：验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof BindPhoneFragment);
        // After a refused bind the button must be clickable again with its normal label, so the
        // form can be retried.
        assertTrue(host.fragment().getView().findViewById(R.id.btn_bind).isClickable());
        assertEquals("绑定", host.text(R.id.btn_bind));
    }
}
