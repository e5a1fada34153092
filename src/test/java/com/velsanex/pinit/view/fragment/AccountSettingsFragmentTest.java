/*
 * Walks from the personal page to account settings and through the two rows that use
 * ChangePasswordFirstFragment: changing the password and changing the mobile. Each flow takes a
 * verification code read from the test server and ends on SuccessFragment. Its OK button returns
 * to AccountSettingsFragment. Every test starts from setUp, which signs in a new mobile and opens
 * account settings. Each test ends by logging in on the server with the changed details.
 */
package com.velsanex.pinit.view.fragment;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From account settings: the personal page opens account settings, whose rows lead to
 * changing the password (display type 3) and the mobile (display type 5), each ending back here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    private AppHost host;
    /**
     * A fresh number per test, used to sign in and expected on the settings row.
     */
    private String mobile;

    /** Signed in on an earlier run: the stored session opens Home, then the personal page's row. */
    @Before
    public void setUp() {
        host = new AppHost();
        mobile = StudioClient.newMobile();
        ShotTasks.signIn(mobile);
        host.launch();
        host.advance(1100);
        assertTrue(host.top() instanceof HomeActivity);
        host.top().findViewById(R.id.cl_personal).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof PersonalFragment);
        // Tapping the row leaves HomeActivity for ContentActivity, which hosts account settings.
        host.tap(R.id.rl_account_settings);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof AccountSettingsFragment);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /**
     * The phone row's third child holds the number shown.
     */
    private String shownMobile() {
        ViewGroup row = host.fragment().getView().findViewById(R.id.rl_phone_number);
        return ((TextView) row.getChildAt(2)).getText().toString();
    }

    @Test
    public void changePasswordRowResetsPasswordAndReturns() {
        assertEquals(mobile, shownMobile());
        host.tap(R.id.rl_change_password);
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
        // For a password change the number is filled in from the account and cannot be edited.
        EditText phone = host.fragment().getView().findViewById(R.id.edit_phone_number);
        assertEquals(mobile, phone.getText().toString());
        assertFalse(phone.isEnabled());
        host.tap(R.id.tv_get_code);
        // The code is the last one the test server issued for this number.
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(mobile));
        host.tap(R.id.btn_next);
        host.type(R.id.edit_new_password, "newpass2");
        host.type(R.id.edit_password_again, "newpass2");
        host.tap(R.id.btn_post);
        assertTrue(host.fragment() instanceof SuccessFragment);
        host.tap(R.id.btn_ok);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof AccountSettingsFragment);
        // No assertion follows; logging in on the server with the new password is what shows the
        // reset took effect.
        StudioClient.post("user/login", "mobile", mobile, "password", "newpass2");
    }

    @Test
    public void phoneNumberRowChangesMobileAndReturns() {
        host.tap(R.id.rl_phone_number);
        assertTrue(host.fragment() instanceof ChangePasswordFirstFragment);
        String newMobile = StudioClient.newMobile();
        host.type(R.id.edit_phone_number, newMobile);
        host.tap(R.id.tv_get_code);
        host.type(R.id.edit_verification_code, AppHost.server().lastCode(newMobile));
        // The mobile flow has no password step: the next button goes straight to SuccessFragment.
        host.tap(R.id.btn_next);
        assertTrue(host.fragment() instanceof SuccessFragment);
        host.tap(R.id.btn_ok);
        assertTrue(host.fragment() instanceof AccountSettingsFragment);
        assertEquals(newMobile, shownMobile());
        // Both the settings row and the stored user carry the new number.
        assertEquals(newMobile, UserRepository.INSTANCE.getUser().getMobile());
        StudioClient.post("user/login", "mobile", newMobile, "password", "secret1");
    }
}
