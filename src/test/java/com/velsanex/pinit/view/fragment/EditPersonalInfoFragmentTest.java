/*
 * Edits the nickname and avatar from the personal page and checks the result both on screen and on
 * the server. setUp signs a user in on the server, launches the app and opens
 * EditPersonalInfoFragment through the personal tab's edit link. Avatar tests choose camera or
 * gallery in ChangeIconDialog, answer the captured external intent with a generated solid-colour
 * JPEG, and then submit; serverUser reads back what the server stored for the session. The sign-in
 * JSON holds the starting nickname and sessionID that the other checks compare against.
 */
package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the nickname and the avatar (camera or gallery, cropped, uploaded) from the
 * personal page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPersonalInfoFragmentTest {

    private AppHost host;
    /**
     * The signed-in user's JSON from the server; its nickname is the starting value and its
     * sessionID is used for server reads and the later logout.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        host = new AppHost();
        user = ShotTasks.signIn();
        host.launch();
        host.advance(1100);
        // The personal tab first, then its edit link, which opens the editor in ContentActivity.
        host.top().findViewById(R.id.cl_personal).performClick();
        host.settle();
        host.fragment().getView().findViewById(R.id.tv_edit).performClick();
        host.settle();
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof EditPersonalInfoFragment);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    private View page() {
        return host.fragment().getView();
    }

    /** Taps the avatar row, then the given button of ChangeIconDialog. */
    private void chooseAvatarBy(int button) {
        host.tap(R.id.rl_avatar);
        // The dialog is found by its tag, and the button is clicked inside its own view.
        DialogFragment dialog = host.dialog("ChangeIconDialog");
        dialog.getView().findViewById(button).performClick();
        host.settle();
        // Picking either option must dismiss the dialog.
        assertFalse(dialog.isAdded());
    }

    /**
     * Writes a solid-colour JPEG at quality 90 and closes the stream; the same colour is later
     * looked for in the avatar view.
     */
    private static void writePicture(OutputStream out, int width, int height) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 80, 40));
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private JSONObject serverUser() {
        // Reads the stored user by session, so it works only while that session is still valid.
        return StudioClient.post("user/current", "sessionID", user.optString("sessionID"));
    }

    @Test
    public void newAvatarFromTheCameraAndNicknameAreUploaded() throws IOException {
        assertEquals(user.optString("nickname"), ((EditText) page().findViewById(R.id.edit_nickname)).getText().toString());
        ((EditText) page().findViewById(R.id.edit_nickname)).setText("小李");
        // Both permissions are granted before choosing the camera, so the capture intent is
        // actually fired.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseAvatarBy(R.id.btn_camera);

        // The camera app writes its picture where EXTRA_OUTPUT points.
        Intent camera = host.nextExternal();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written to the app's own output URI, as a camera app would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(host.app.getContentResolver().openOutputStream(output), 800, 600);
        // RESULT_OK with no data: the app must read the picture from the output URI it passed.
        shadowOf(host.top()).receiveResult(camera, Activity.RESULT_OK, null);
        host.settle();

        host.tap(R.id.ll_complete);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("小李", ((TextView) host.fragment().getView().findViewById(R.id.tv_name)).getText().toString());
        JSONObject stored = serverUser();
        assertEquals("小李", stored.optString("nickname"));
        // The server keeps the square crop, at most 600 x 600.
        URL avatar = new URL("http://127.0.0.1:" + AppHost.server().port() + stored.optString("avatar"));
        try (InputStream in = avatar.openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // An 800 x 600 capture is cropped to a square and stored at 600 x 600.
            assertEquals(600, uploaded.getWidth());
            assertEquals(600, uploaded.getHeight());
        }
        // The personal page shows the new avatar.
        ShotTasks.waitFor(host, 10000, () -> AppHost.shows(host.fragment().getView().findViewById(R.id.img_icon), Color.rgb(200, 80, 40)));
    }

    @Test
    public void nicknameIsSentOnlyWhenChanged() {
        EditText nickname = page().findViewById(R.id.edit_nickname);
        // The old nickname with padding counts as unchanged, so the input is trimmed before it is
        // compared.
        nickname.setText("  " + user.optString("nickname") + " ");
        host.tap(R.id.ll_complete);
        assertEquals("信息未改变", ShadowToast.getTextOfLatestToast());
        // A blank nickname is also treated as unchanged and is not sent.
        nickname.setText("   ");
        ShadowToast.reset();
        host.tap(R.id.ll_complete);
        assertEquals("信息未改变", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof EditPersonalInfoFragment);
        // Neither refused attempt reached the server.
        assertEquals(user.optString("nickname"), serverUser().optString("nickname"));

        // Padding is trimmed, so the saved nickname has no spaces.
        nickname.setText(" 老王 ");
        host.tap(R.id.ll_complete);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("老王", ((TextView) host.fragment().getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("老王", serverUser().optString("nickname"));
    }

    @Test
    public void nicknameIsSavedAfterTheCameraWasLeftWithoutAPicture() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseAvatarBy(R.id.btn_camera);
        // A cancelled camera result must leave the form usable, so the nickname change alone still
        // saves.
        shadowOf(host.top()).receiveResult(host.nextExternal(), Activity.RESULT_CANCELED, null);
        host.settle();
        ((EditText) page().findViewById(R.id.edit_nickname)).setText("小李");
        host.tap(R.id.ll_complete);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("小李", serverUser().optString("nickname"));
    }

    @Test
    public void failedUploadKeepsTheScreen() throws IOException {
        // The gallery path needs only storage permission here.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseAvatarBy(R.id.btn_album);
        // The gallery answers with a picture of its own.
        Intent gallery = host.nextExternal();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/pick.jpg");
        picked.getParentFile().mkdirs();
        writePicture(new FileOutputStream(picked), 400, 500);
        // The gallery result carries the picked file's URI as the data of the reply.
        shadowOf(host.top()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.settle();

        // Meanwhile the session was ended on another device.
        StudioClient.post("user/logout", "sessionID", user.optString("sessionID"));
        host.tap(R.id.ll_complete);
        // With the session ended, the avatar upload fails with a toast and the editor stays open
        // for a retry.
        assertEquals("个人头像更新失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof EditPersonalInfoFragment);
    }
}
