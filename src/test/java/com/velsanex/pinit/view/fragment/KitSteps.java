package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Turntable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's steps shared by the tests of the fragments: a logged-in start on Home with the
 * permissions granted, taps, pulling and scrolling lists, the device list's rows, the turntable's
 * rotate frames, and waiting for the app's own threads.
 */
final class KitSteps {
    private KitSteps() {
    }

    /** Logged in (sessionID stored as login stores it), permissions granted, launched: Splash opens Home. */
    static void startLoggedIn(AppHost host) {
        ShotTasks.signIn();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch();
        host.advance(1100);
    }

    /** Taps a view of the top activity after checking that it is shown, then settles. */
    static void tap(AppHost host, int id) {
        View view = host.top().findViewById(id);
        assertTrue("no view " + host.app.getResources().getResourceEntryName(id), view != null && view.isShown());
        click(host, id);
    }

    /** Clicks a view of the top activity, shown or not, then settles. */
    static void click(AppHost host, int id) {
        host.top().findViewById(id).performClick();
        host.settle();
    }

    /** A finger dragging the list under R.id.refresh_layout down from its top and letting go. */
    static void pullDown(AppHost host) {
        View layout = host.top().findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 450; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        host.advance(500);
    }

    /** Scrolls the list to its end and lets the load-more it starts arrive. */
    static void scrollToEnd(AppHost host, RecyclerView list) {
        list.scrollBy(0, 1000000);
        host.advance(500);
    }

    /**
     * Drags the number wheel by cells cells (positive: towards the larger counts) and lets it go
     * without a fling, so it snaps to the cell then in the middle.
     */
    static void turnWheel(AppHost host, int cells) {
        View wheel = host.top().findViewById(R.id.wheelView);
        float dx = -cells * wheel.getWidth() / 5f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x + dx, y, 0));
        host.advance(1000);
    }

    /** The device list's row showing this name, or null. */
    static View row(AppHost host, String name) {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows((ViewGroup) row, name)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    /** The rotate frames (0103...) the turntable received, oldest first. */
    static List<String> rotateFrames(Turntable turntable) {
        List<String> rotates = new ArrayList<>();
        for (String frame : turntable.received()) {
            if (frame.startsWith("0103")) {
                rotates.add(frame);
            }
        }
        return rotates;
    }

    static int rotates(Turntable turntable) {
        return rotateFrames(turntable).size();
    }

    /**
     * Lets app time pass until done, while the app's own threads (which sleep between shots in
     * real time) catch up; fails after seconds of real time.
     */
    static void waitFor(AppHost host, BooleanSupplier done, long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            assertTrue("waited " + seconds + " s", System.currentTimeMillis() < end);
            step(host);
        }
    }

    /** Lets app time and the app's threads run for millis of real time. */
    static void runFor(AppHost host, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(host);
        }
    }

    private static void step(AppHost host) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        host.advance(50);
    }
}
