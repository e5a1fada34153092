/*
 * Checks Home's shoot button when tasks from an earlier shooting are stored. The button asks about
 * them with the recovery tip, and declining deletes them and goes on to shoot. Removal of both
 * stored rows and both picture folders is polled for up to 5 seconds.
 */
package com.velsanex.pinit.view.activity;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.view.fragment.ManageDeviceFragment;
import com.velsanex.pinit.widget.RecoveryDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Home's shoot button with a shot task left over (the confirming answer is where the preview and
 * release tests begin).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * Fresh per test and shut down after it.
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

    @Test
    public void decliningTheLeftOverShotDeletesItAndGoesOnToShoot() {
        String uid = ShotTasks.signIn().optString("id");
        // Two leftover tasks at different stages; one dialog covers both, and both must be
        // deleted.
        TaskBean previewed = ShotTasks.save(host.app, uid, 1, 2, 60, 40);
        TaskBean named = ShotTasks.save(host.app, uid, 2, 2, 60, 40);
        // 1100 ms of host time carries the signed-in app past the splash to Home.
        host.launch();
        host.advance(1100);
        RecoveryDialog dialog = ShotTasks.shoot(host);
        assertEquals(host.app.getString(R.string.tips_recovery_othre),
                ((TextView) dialog.getView().findViewById(R.id.tv_tip)).getText().toString());
        ShotTasks.answer(host, dialog, R.id.tv_cancel_dialog);
        // No turntable is connected, so shooting begins with the device list.
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
        ShotTasks.waitFor(host, 5000, () -> ShotTasks.stored(previewed) == null && ShotTasks.stored(named) == null
                && !new File(previewed.getFirstPicPath()).getParentFile().exists()
                && !new File(named.getFirstPicPath()).getParentFile().exists());
    }
}
