/*
 * Drives the upload path end to end on a hosted app and a test server. Each test stores tasks with
 * ShotTasks.save before host.launch, so Home finds them when it starts, then moves the clock past
 * the splash. It then either releases a task or answers Home's recovery dialog. Completion is
 * detected by waiting until the product shows on Home. The test then reads the pictures the server
 * received, keyed by picture index plus one, and checks that the task row and its picture folder
 * are gone.
 */
package com.velsanex.pinit.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.gpuimage.FilterType;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.view.fragment.TransferListFragment;
import com.velsanex.pinit.widget.RecoveryDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The upload of a released task, its badge on Home, and the recovery of unfinished uploads
 * when Home starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadServiceTest {

    /**
     * Fresh per test and shut down after it; launching, clock advances and the server are all
     * reached through it.
     */
    private AppHost host;
    /**
     * Signed-in account: its id owns the saved tasks, and its sessionID authorises releases and
     * product creation.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        host = new AppHost();
        user = ShotTasks.signIn();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void uploadsTheReleasedTaskAndAddsItsProductToHome() throws Exception {
        // The 3 matches the three pictures the server receives below, and the 300 by 200 size is
        // what the crop narrows to a square.
        TaskBean task = ShotTasks.save(host.app, user.optString("id"), 2, 3, 300, 200);
        // As the preview leaves it: the middle square, brighter by 20, in black and white.
        task.setCropLeft(50);
        task.setCropRight(250);
        task.setBrightness(20);
        task.setRenderType(FilterType.INKWELL);
        TaskRepository.INSTANCE.update(task);
        host.launch();
        host.advance(1100);
        String pid = ShotTasks.release(host, user.optString("sessionID"), "台灯");
        // Waits up to 20 seconds for the product to show on Home, then lets 600 ms pass before the
        // progress badge is checked.
        ShotTasks.waitFor(host, 20000, () -> ShotTasks.onHome(pid));
        host.advance(600);
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.cl_percent).getVisibility());

        Map<Integer, byte[]> pictures = AppHost.server().pictures(pid);
        assertEquals(3, pictures.size());
        // Server key 1 holds picture 0, the one filled with COLORS[0].
        Bitmap first = BitmapFactory.decodeByteArray(pictures.get(1), 0, pictures.get(1).length);
        // Keeping columns 50 to 250 of a 300-wide picture leaves 200 columns, and the height is
        // already 200.
        assertEquals(200, first.getWidth());
        assertEquals(200, first.getHeight());
        int pixel = first.getPixel(100, 100);
        // Channels equal within 8 show the INKWELL filter took the colour out.
        assertEquals(Color.red(pixel), Color.green(pixel), 8);
        assertEquals(Color.green(pixel), Color.blue(pixel), 8);
        // A green more than 40 above the original fill's shows the brightness setting was applied.
        assertTrue(Color.green(pixel) > Color.green(ShotTasks.COLORS[0]) + 40);
        assertNull(ShotTasks.stored(task));
        assertFalse(new File(task.getFirstPicPath()).getParentFile().exists());
    }

    @Test
    public void transferListPausesAndResumesTheUpload() throws Exception {
        // Sixty pictures keep the upload running long enough to pause it part way.
        ShotTasks.save(host.app, user.optString("id"), 2, 60, 300, 200);
        host.launch();
        host.advance(1100);
        String pid = ShotTasks.release(host, user.optString("sessionID"), "台灯");
        // The badge on Home shows the progress; a tap on it opens the transfer list.
        View badge = host.top().findViewById(R.id.cl_percent);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One or two digits only, so the upload is still short of 100% when the badge is read.
        assertTrue(((TextView) host.top().findViewById(R.id.tv_percent)).getText().toString().matches("\\d{1,2}%"));
        badge.performClick();
        host.settle();
        assertTrue(host.fragment() instanceof TransferListFragment);
        View page = host.fragment().getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("台灯", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.tv_pause_all).performClick();
        TextView progress = rows.getChildAt(0).findViewById(R.id.tv_progress);
        // Waiting for the pause status avoids counting pictures that were still in flight when
        // pause was tapped.
        ShotTasks.waitFor(host, 5000, () -> host.app.getString(R.string.status_pause).equals(progress.getText().toString()));
        // Counted again after a second of real time and a second of host time; equal counts mean
        // nothing more was sent, and fewer than 60 means the pause came mid-upload.
        int sent = AppHost.server().pictures(pid).size();
        Thread.sleep(1000);
        host.advance(1000);
        assertEquals(sent, AppHost.server().pictures(pid).size());
        assertTrue(sent < 60);
        assertEquals(host.app.getString(R.string.resume_all), ((TextView) page.findViewById(R.id.tv_pause_all)).getText().toString());

        // Records every text the row shows after resuming, so the last status can be read once the
        // product is done.
        List<String> texts = new ArrayList<>();
        progress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        page.findViewById(R.id.tv_pause_all).performClick();
        ShotTasks.waitFor(host, 20000, () -> ShotTasks.onHome(pid));
        assertEquals(60, AppHost.server().pictures(pid).size());
        // Once every picture is up, the row waits for the server to finish the product.
        assertEquals(host.app.getString(R.string.status_wait), texts.get(texts.size() - 1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_task).getVisibility());
    }

    @Test
    public void unfinishedUploadResumesWhereItStoppedWhenHomeStarts() throws Exception {
        // The product is made on the server first, so the stored task carries a pid as it would
        // after an interrupted release.
        String pid = StudioClient.post("product/create", "name", "台灯", "sessionID", user.optString("sessionID")).optString("id");
        TaskBean task = ShotTasks.save(host.app, user.optString("id"), 3, 3, 60, 40);
        // The earlier run, killed mid-upload, processed every picture and uploaded picture 0.
        task.setPid(pid);
        task.setProductName("台灯");
        task.setImageQuality(95);
        // Three pictures processed and one uploaded, so recovery should send pictures 1 and 2
        // only.
        task.setDisposeNumber(3);
        task.setUploadNumber(1);
        TaskRepository.INSTANCE.update(task);
        List<byte[]> processed = new ArrayList<>();
        // Starts at 1 because picture 0 is already on the server; the bytes written to each upload
        // path are kept to compare with what the server receives.
        for (int i = 1; i < 3; i++) {
            File file = new File(FileUtil.getUploadFilePath(task.getFirstPicPath(), i));
            ShotTasks.writeJpeg(file, 60, 40, Color.WHITE);
            processed.add(Files.readAllBytes(file.toPath()));
        }

        host.launch();
        host.advance(1100);
        RecoveryDialog dialog = ShotTasks.recoveryDialog(host);
        assertEquals(host.app.getString(R.string.tips_recovery_upload),
                ((TextView) dialog.getView().findViewById(R.id.tv_tip)).getText().toString());
        ShotTasks.answer(host, dialog, R.id.tv_confirm);
        ShotTasks.waitFor(host, 20000, () -> ShotTasks.onHome(pid));

        Map<Integer, byte[]> pictures = AppHost.server().pictures(pid);
        // Keys 2 and 3 are pictures 1 and 2; key 1, picture 0, is not sent again.
        assertEquals(Arrays.asList(2, 3), new ArrayList<>(pictures.keySet()));
        // Byte-for-byte equal, so the files already at the upload paths are the ones sent.
        assertArrayEquals(processed.get(0), pictures.get(2));
        assertArrayEquals(processed.get(1), pictures.get(3));
        assertNull(ShotTasks.stored(task));
    }

    @Test
    public void declinedRecoveryDeletesTheUnfinishedTasks() {
        TaskBean uploading = ShotTasks.save(host.app, user.optString("id"), 3, 2, 60, 40);
        TaskBean shooting = ShotTasks.save(host.app, user.optString("id"), 0, 1, 60, 40);
        host.launch();
        host.advance(1100);
        RecoveryDialog dialog = ShotTasks.recoveryDialog(host);
        ShotTasks.answer(host, dialog, R.id.tv_cancel_dialog);
        // Deletion may finish after the dialog closes, so the test polls for up to 5 seconds.
        ShotTasks.waitFor(host, 5000, () -> ShotTasks.stored(uploading) == null
                && !new File(uploading.getFirstPicPath()).getParentFile().exists());
        assertNull(ShotTasks.stored(shooting));
        assertFalse(new File(shooting.getFirstPicPath()).getParentFile().exists());
        assertNull(host.service(UploadService.class));
    }
}
