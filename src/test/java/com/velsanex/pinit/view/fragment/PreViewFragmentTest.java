/*
 * Drives the photo preview screen under Robolectric with native graphics. Each case saves a
 * status-1 task, launches the app and confirms the dialog that follows a shoot, then checks what
 * the preview draws and what it writes back to the stored task. The view and tap helpers work
 * inside the current fragment's view, and tap advances the host clock 100 ms after each click so
 * posted work runs. shown reads the centre pixel of the bitmap set as the GL surface's background,
 * and assertColor compares it with a tolerance. Stored task fields are read back only after
 * tapping next.
 */
package com.velsanex.pinit.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The preview of a shot task, reached as the app resumes one (Home, shoot, recovery dialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreViewFragmentTest {

    /**
     * Created anew for each case in setUp and shut down in tearDown.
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

    /** A task of 60 x 40 pictures in status 1, opened from Home. */
    private TaskBean openPreview(int pictures) {
        // The signed-in user's id becomes the owner of the saved task, so the app resumes that
        // user's task on launch.
        String uid = ShotTasks.signIn().optString("id");
        // Status 1 with the given picture count, each picture 60 x 40 wide by high.
        TaskBean task = ShotTasks.save(host.app, uid, 1, pictures, 60, 40);
        host.launch();
        // The clock moves 1100 ms past launch before shooting.
        host.advance(1100);
        ShotTasks.answer(host, ShotTasks.shoot(host), R.id.tv_confirm);
        // The preview is hosted inside CameraActivity, not ContentActivity.
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof PreViewFragment);
        host.advance(100);
        return task;
    }

    private View view(int id) {
        return host.fragment().getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        host.advance(100);
    }

    /** The colour in the middle of the picture shown. */
    private int shown() {
        // The casts require the preview to set a BitmapDrawable as the GL surface's background;
        // any other background type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) ((GLSurfaceView) view(R.id.glsurfaceView)).getBackground()).getBitmap();
        // For a 60 x 40 bitmap this reads the pixel at (30, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertColor(int expected, int actual) {
        // Red, green and blue must each differ by less than 8, and alpha is ignored; the failure
        // message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void stepsThroughThePicturesAndGoesOnToRelease() {
        TaskBean task = openPreview(3);
        assertColor(ShotTasks.COLORS[0], shown());
        tap(R.id.ll_crop);
        // Turning left on the first picture keeps COLORS[0], so left does not wrap to the last
        // picture.
        tap(R.id.img_turn_left);
        assertColor(ShotTasks.COLORS[0], shown());
        tap(R.id.img_turn_right);
        assertColor(ShotTasks.COLORS[1], shown());
        // From index 1, two more rights still end on index 2, so right stops at the last of three
        // pictures instead of wrapping.
        tap(R.id.img_turn_right);
        tap(R.id.img_turn_right);
        assertColor(ShotTasks.COLORS[2], shown());

        // Next leaves CameraActivity for ReleaseFragment in ContentActivity and moves the stored
        // task from status 1 to 2.
        tap(R.id.ll_next);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ReleaseFragment);
        assertEquals(2, ShotTasks.stored(task).getTaskStatus());
    }

    private static String crop(TaskBean task) {
        // Formats the stored rect as left,top,right,bottom so one string compare checks all four
        // edges.
        return task.getCropLeft() + "," + task.getCropTop() + "," + task.getCropRight() + "," + task.getCropBottom();
    }

    @Test
    public void chosenCropsAreSavedAsTheCropRect() {
        TaskBean task = openPreview(1);
        tap(R.id.ll_crop);
        tap(R.id.ll_1_1);
        tap(R.id.ll_crop_done);
        // This 3:2 is applied on top of the 1:1 crop already done, not on the full picture.
        tap(R.id.ll_3_2);
        tap(R.id.ll_crop_done);
        tap(R.id.ll_next);
        // 1:1 of 60 x 40 is its middle 40 x 40, and 3:2 of that the middle 40 x 26.7.
        assertEquals("10,6,50,33", crop(ShotTasks.stored(task)));

        // Back from the release page returns to the same preview with its crop state.
        tap(R.id.ll_back);
        assertTrue(host.fragment() instanceof PreViewFragment);
        tap(R.id.ll_crop_reset);
        tap(R.id.ll_1_1);
        tap(R.id.ll_crop_done);
        tap(R.id.ll_next);
        // After reset, 1:1 is taken from the full 60 x 40 again: x 10 to 50 and the whole height 0
        // to 40, so reset dropped the earlier 3:2.
        assertEquals("10,0,50,40", crop(ShotTasks.stored(task)));
    }

    /** Drags the adjust bar's thumb from the middle to the right end. */
    private void dragToMax() {
        // Touch events go straight to the bar, at half its height, so no other view intercepts
        // them.
        View bar = view(R.id.seekbar);
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at half the width, move to the full width 50 ms later, up at 100 ms; all three
        // share the down time t as required for one gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        host.advance(100);
    }

    private void chooseFilter(int position) {
        RecyclerView strip = (RecyclerView) view(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for an item not laid out, so the position
        // must already be on screen.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.advance(100);
    }

    @Test
    public void filterAndBrightnessAreStoredForTheUpload() {
        TaskBean task = openPreview(1);
        // Each shader_style entry is comma separated, and its second field is the render type
        // expected in the stored task for that filter.
        String[] styles = host.app.getResources().getStringArray(R.array.shader_style);
        chooseFilter(2);
        tap(R.id.ll_brightness);
        dragToMax();
        // A full drag must raise the shown red by more than 100 over the shot's own colour.
        assertTrue(Color.red(shown()) > Color.red(ShotTasks.COLORS[0]) + 100);
        tap(R.id.ll_next);
        TaskBean saved = ShotTasks.stored(task);
        assertEquals(Integer.parseInt(styles[2].split(",")[1]), saved.getRenderType());
        // The bar's right end stores brightness 50.
        assertEquals(50, saved.getBrightness());

        // The first entry drops the look and puts brightness and colour back to the shot's.
        tap(R.id.ll_back);
        tap(R.id.ll_filter);
        chooseFilter(0);
        assertColor(ShotTasks.COLORS[0], shown());
        tap(R.id.ll_next);
        saved = ShotTasks.stored(task);
        // Render type -1 and brightness 0 mark the task as having no filter and no adjustment.
        assertEquals(-1, saved.getRenderType());
        assertEquals(0, saved.getBrightness());
    }
}
