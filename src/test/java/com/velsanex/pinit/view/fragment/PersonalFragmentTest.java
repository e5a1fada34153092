/*
 * Robolectric tests of the personal page shown on Home: the user's details, the two switches,
 * measuring and cleaning the cache, device management with its location permission, and logout.
 * setUp signs in with a new mobile number before any launch. Each test then starts the app, which
 * opens Home from the stored session, and taps the personal tab. The cache size is measured on a
 * thread of its own, so the tests poll its label and poll for deleted files instead of checking
 * them right away. Permission requests are answered by hand through answerPermissions, which plays
 * the system's permission screen.
 */
package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.event.UploadStatusEvent;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.activity.LoginAndRegistActivity;
import com.velsanex.pinit.widget.SwitchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal page (page 2 of Home) with the user, its switches, the cache, device
 * management and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    private AppHost host;
    private String mobile;
    /**
     * The server's user record from signIn, whose nickname, id and sessionID the tests compare
     * against.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        host = new AppHost();
        mobile = StudioClient.newMobile();
        // Signed in before any launch, so the first start finds the stored session.
        user = ShotTasks.signIn(mobile);
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** Launches with the stored session (Splash opens Home) and taps the personal tab. */
    private View openPersonalPage() {
        host.launch();
        host.advance(1100);
        // The assertion confirms the stored session took the app past login to Home.
        assertTrue(host.top() instanceof HomeActivity);
        return tapPersonalTab();
    }

    private View tapPersonalTab() {
        host.top().findViewById(R.id.cl_personal).performClick();
        host.settle();
        // Returns the page's root view so the tests can look up its widgets.
        assertTrue(host.fragment() instanceof PersonalFragment);
        return host.fragment().getView();
    }

    /** The cache size is measured on a thread of its own: waits until its label is posted. */
    private String cacheLabel(View page, String before) {
        TextView cache = page.findViewById(R.id.tv_cache);
        // Polls for at most 100 × 20 = 2000 ms of app time. After that it returns the label even
        // if it is still unchanged, and the caller's assertion decides.
        for (int i = 0; i < 100 && cache.getText().toString().equals(before); i++) {
            host.advance(20);
        }
        return cache.getText().toString();
    }

    private static File fileOf(File folder, int bytes) throws IOException {
        // Writes a file of that many zero bytes under the same name each time, so a second call in
        // the same folder replaces the first.
        folder.mkdirs();
        File file = new File(folder, "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void showsTheUserAndOpensDeviceManagement() throws IOException {
        // 3 × 1024 bytes should read as 3.xx KB, where the two decimals allow for the picture
        // loader's own files.
        fileOf(host.app.getCacheDir(), 3 * 1024);
        View page = openPersonalPage();

        assertEquals(mobile, ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(user.optString("nickname"), ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // A drawable is set, so the user's icon was loaded.
        assertNotNull(((ImageView) page.findViewById(R.id.img_icon)).getDrawable());
        // The picture loader may have put a little of its own in the cache by then.
        String size = cacheLabel(page, "");
        assertTrue(size, size.matches("3\\.\\d\\d KB"));

        // Location is already granted, so device management opens without a permission request;
        // deviceManagementAsksForLocation covers the other case.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.rl_device_manage).performClick();
        host.settle();
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
    }

    /** Records what the page posts to the upload service. */
    public static class UploadEvents {
        /**
         * The statuses are kept in the order they were posted.
         */
        final List<UploadStatusEvent.Status> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(UploadStatusEvent event) {
            posted.add(event.getStatus());
        }
    }

    @Test
    public void switchesStoreTheirSettings() {
        View page = openPersonalPage();
        UploadEvents events = new UploadEvents();
        // Registered after the page opens, so only events caused by the switch clicks are
        // recorded.
        EventBus.getDefault().register(events);
        SwitchView data = page.findViewById(R.id.switch_data);
        SwitchView push = page.findViewById(R.id.switch_push);
        assertTrue(data.isOpened());
        assertTrue(push.isOpened());

        // Robolectric's device is on mobile data: turning the switch off pauses the uploads.
        data.performClick();
        // The push switch only stores its setting; the event assertion below shows it posts
        // nothing to uploads.
        push.performClick();
        host.settle();
        assertFalse(data.isOpened());
        assertFalse(push.isOpened());
        assertFalse(PinitApplication.getBoolean("upload_use_data", true));
        assertFalse(PinitApplication.getBoolean("push_reminders", true));
        data.performClick();
        host.settle();
        assertTrue(data.isOpened());
        assertTrue(PinitApplication.getBoolean("upload_use_data", false));
        // Exactly two events, a pause and then a resume, one for each change of the data switch.
        assertEquals(java.util.Arrays.asList(UploadStatusEvent.Status.STATUS_PAUSE, UploadStatusEvent.Status.STATUS_RESUME), events.posted);
    }

    @Test
    public void cleaningEmptiesTheCache() throws IOException {
        File cached = fileOf(host.app.getCacheDir(), 2 * 1024);
        View page = openPersonalPage();
        // The label is polled because the size is measured off the main thread.
        assertTrue(cacheLabel(page, "").matches("2\\.\\d\\d KB"));

        page.findViewById(R.id.rl_clean_cache).performClick();
        host.settle();
        // The confirm dialog is found through ShotTasks.recoveryDialog.
        ShotTasks.recoveryDialog(host).getView().findViewById(R.id.tv_confirm).performClick();
        host.settle();
        // The label shows 0 KB right away, while the file is deleted later, so its removal is
        // polled.
        assertEquals("0 KB", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        for (int i = 0; i < 100 && cached.exists(); i++) {
            host.advance(20);
        }
        // The assertion fails if the file is still there after about 2000 ms of app time.
        assertFalse(cached.exists());
    }

    @Test
    public void cleaningWaitsForTheUploads() throws IOException {
        // An upload left unfinished on the last run: its picture is gone, so it stays unfinished.
        TaskBean task = new TaskBean();
        task.setId("1");
        task.setUid(user.optString("id"));
        // Status 3 with one picture, and its first picture path points at a file that was never
        // written.
        task.setTaskStatus(3);
        task.setPicNumber(1);
        task.setDisposeNumber(1);
        task.setFirstPicPath(new File(host.app.getExternalFilesDir(null), "task/IMG_0.jpg").getPath());
        TaskRepository.INSTANCE.saveTask(task);
        File cached = fileOf(host.app.getCacheDir(), 2 * 1024);
        host.launch();
        host.advance(1100);
        // Home offers to go on with it.
        ShotTasks.recoveryDialog(host).getView().findViewById(R.id.tv_confirm).performClick();
        host.settle();
        // Confirming the dialog started the upload service.
        assertNotNull(host.service(UploadService.class));
        // Home binds a running upload each time it comes to the front again (the host starts the
        // service after the tap, later than the bind that follows the start asks for it).
        View page = tapPersonalTab();
        page.findViewById(R.id.tv_edit).performClick();
        host.settle();
        host.top().findViewById(R.id.ll_back).performClick();
        host.settle();
        // The return to the front has bound the running upload.
        assertNotNull(((HomeActivity) host.top()).getUploadServiceBinder());

        // Waits for the measured size to replace the 0 KB label, then keeps it to check below that
        // the label did not change.
        String size = cacheLabel(page, "0 KB");
        page.findViewById(R.id.rl_clean_cache).performClick();
        host.settle();
        ShotTasks.recoveryDialog(host).getView().findViewById(R.id.tv_confirm).performClick();
        // With an upload bound, cleaning is refused: the toast is shown, the label keeps its size
        // and the file stays.
        host.advance(200);
        assertEquals("为了避免发送错误，请耐心等待产品上传完成后再执行清除操作", ShadowToast.getTextOfLatestToast());
        assertEquals(size, ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        assertTrue(cached.exists());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        // A stored setting that logout is expected to clear.
        PinitApplication.putInt("pic_number", 36);
        PinitApplication.apply();
        View page = openPersonalPage();
        // A reference to Home, kept to check below that it is destroyed once login opens.
        Activity home = host.top();
        page.findViewById(R.id.tv_logout).performClick();
        host.settle();

        assertTrue(host.top() instanceof LoginAndRegistActivity);
        assertTrue(host.fragment() instanceof LoginFragment);
        assertTrue(home.isDestroyed());
        assertEquals("", PinitApplication.getString("sessionID", ""));
        // -1 is the default, so pic_number is no longer stored.
        assertEquals(-1, PinitApplication.getInt("pic_number", -1));
        assertEquals("", UserRepository.INSTANCE.getUser().getSessionID());
        boolean ended = false;
        // The old session must be refused by the server now; the test counts an AssertionError
        // from StudioClient.post as that refusal.
        try {
            StudioClient.post("user/current", "sessionID", user.optString("sessionID"));
        } catch (AssertionError refused) {
            ended = true;
        }
        assertTrue(ended);
    }

    /** Answers the app's permission request as the system's permission screen does. */
    private void answerPermissions(int result) {
        // Takes the permission request the app started and checks that it is the system's
        // request-permissions intent.
        Intent request = host.nextExternal();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[permissions.length];
        // Gives every requested permission the same result.
        java.util.Arrays.fill(results, result);
        for (String permission : permissions) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(host.app).grantPermissions(permission);
            }
            // After a refusal the system lets the app explain itself before asking again.
            shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, result != PackageManager.PERMISSION_GRANTED);
        }
        // Sends the names and results back to the top activity as the system's answer would
        // arrive, then settles.
        shadowOf(host.top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        host.settle();
    }

    @Test
    public void deviceManagementAsksForLocation() {
        View page = openPersonalPage();
        page.findViewById(R.id.rl_device_manage).performClick();
        host.settle();
        // The first answer refuses, so a toast is shown and Home stays on top.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);

        page.findViewById(R.id.rl_device_manage).performClick();
        host.settle();
        // The refusal set the rationale flag, so the second tap shows the location rationale
        // dialog instead of asking right away.
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.app.getString(R.string.permission_location_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // Its positive button starts the request again; granting it opens the device screen.
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertTrue(host.fragment() instanceof ManageDeviceFragment);
    }
}
