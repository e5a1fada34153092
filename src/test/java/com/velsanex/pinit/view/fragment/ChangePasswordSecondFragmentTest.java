package com.velsanex.pinit.view.fragment;

import android.widget.EditText;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.ContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J8, step two (reached from the login screen's forgotten password): the new password's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordSecondFragmentTest {

    private AppHost host;
    private String mobile;

    @Before
    public void setUp() {
        host = new AppHost();
        mobile = StudioClient.newMobile();
        StudioClient.register(mobile, "secret1");
        host.launch();
        host.advance(1100);
        tap(R.id.tv_forget_password);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    private void type(int id, String text) {
        ((EditText) host.fragment().getView().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        host.fragment().getView().findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void stepTwoChecksPasswords() {
        type(R.id.edit_phone_number, mobile);
        tap(R.id.tv_get_code);
        type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        tap(R.id.btn_next);
        type(R.id.edit_new_password, "newpass2");
        tap(R.id.btn_post);
        assertEquals("请确认密码填写完整", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_password_again, "newpass3");
        tap(R.id.btn_post);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof ChangePasswordSecondFragment);
        // The old password still holds.
        StudioClient.post("user/login", "mobile", mobile, "password", "secret1");
    }
}
