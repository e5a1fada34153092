/*
 * Builds MainActivity and reads the wheel's visible cells. It then scrolls by one cell and checks
 * that the activity logs the new centre index.
 */
package com.velsanex.pinit.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velsanex.pinit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The number wheel shows the picture counts and reports the centred item.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void wheelShowsCountsAndReportsCentredItem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView wheel = activity.findViewById(R.id.recyclerView);
        // Runs pending main-thread work so the wheel's cells are laid out before they are read.
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            shown.add(((TextView) wheel.getChildAt(i)).getText().toString());
        }
        // position 300004 first, five cells: numberList[(p - 2) % 6]
        assertEquals("[36, 45, 60, 90, 12]", shown.toString());

        // The wheel shows five cells, so a fifth of its width moves it by exactly one cell.
        wheel.scrollBy(wheel.getWidth() / 5, 0);
        // scrollBy moves the items without reporting a scroll state, so the idle state that leads
        // to the centre report is dispatched by hand.
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // the centre moves from 60 to 90, index 5 of 12 24 36 45 60 90
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("huangfei")) {
            // The activity logs the centred index at the end of its message, so a message ending
            // in ----5 reports index 5.
            reported |= item.msg.endsWith("----5");
        }
        assertTrue(reported);
    }
}
