/*
 * Exercises keyword search from Home's search button, with products created on the studio service
 * through a signed-in session. Helpers open the search screen, submit a keyword through the
 * keyboard's search action, and read the result list and history rows. The tests check result
 * paging, opening a result, a history capped at ten entries newest first that survives leaving the
 * screen and can be cleared, and the return to history when nothing matches.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.CameraActivity;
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
 * Keyword search from Home's search button, with its history, paging and result taps.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private AppHost host;
    /**
     * Session id of the signed-in user; every product the tests search for is created with it.
     */
    private String sid;

    @Before
    public void setUp() {
        host = new AppHost();
        sid = ShotTasks.signIn().optString("sessionID");
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    private String product(String name) {
        // Creates a product with this name and a description and returns its id, later compared
        // with the pid argument of the opened page.
        return StudioClient.product(sid, name, true, "description", "d");
    }

    /** Home, then its search button. */
    private void openSearch() {
        host.launch();
        host.advance(1100);
        host.top().findViewById(R.id.img_search).performClick();
        host.settle();
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof SearchFragment);
    }

    /** Types the text and presses the keyboard's search key. */
    private void search(String text) {
        EditText edit = host.top().findViewById(R.id.edit_search);
        edit.setText(text);
        // Fires the editor action directly, as the search key would; settle lets the search finish
        // before the assertions.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private RecyclerView results() {
        return host.top().findViewById(R.id.recyclerView);
    }

    private String historyRows() {
        LinearLayout history = host.top().findViewById(R.id.ll_history);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < history.getChildCount(); i++) {
            // Joins row texts with single spaces and no leading space, so rows a, b, c read "a b
            // c" and an empty history reads "".
            rows.append(rows.length() == 0 ? "" : " ").append(((TextView) history.getChildAt(i)).getText());
        }
        return rows.toString();
    }

    @Test
    public void searchesLoadsMoreAndOpensAResult() {
        // 32 matching products exceed one page: the first load holds 30 plus one extra adapter
        // row, and scrolling to the end loads the last 2, giving 1 + 32.
        for (int i = 0; i < 32; i++) {
            product("瓶子" + i);
        }
        // Its name lacks the first keyword, so the second search finds only it: 1 + 1 = 2 rows.
        String cup = product("杯子");
        openSearch();
        search("瓶子");
        // With results, the list is shown and the history hidden.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_history).getVisibility());
        assertEquals(1 + 30, results().getAdapter().getItemCount());
        KitSteps.scrollToEnd(host, results());
        assertEquals(1 + 32, results().getAdapter().getItemCount());

        search("杯子");
        assertEquals(2, results().getAdapter().getItemCount());
        // Both keywords are kept, newest first.
        assertEquals("杯子 瓶子", historyRows());
        // Position 1 is the only product, since position 0 is the extra row; tapping it opens that
        // product's page with its id as "pid".
        results().findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle();
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof ShowProductFragment);
        assertEquals(cup, host.fragment().getArguments().getString("pid"));
    }

    @Test
    public void historyKeepsTheTenLatestKeywordsNewestFirst() {
        openSearch();
        // Eleven searches, k0 to k10, overflow the ten-entry limit, so the oldest, k0, is dropped.
        for (int i = 0; i < 11; i++) {
            search("k" + i);
        }
        assertEquals("k10 k9 k8 k7 k6 k5 k4 k3 k2 k1", historyRows());
        // A keyword already in history moves to the front instead of being added twice, so the
        // count stays ten.
        search("k5");
        assertEquals("k5 k10 k9 k8 k7 k6 k4 k3 k2 k1", historyRows());

        // leaving and searching again later shows the same history
        host.top().findViewById(R.id.tv_cancel).performClick();
        host.settle();
        host.top().findViewById(R.id.img_search).performClick();
        host.settle();
        assertEquals("k5 k10 k9 k8 k7 k6 k4 k3 k2 k1", historyRows());
        // After reopening, k1 moves to the front and k2 becomes the last entry.
        search("k1");
        assertEquals("k1 k5 k10 k9 k8 k7 k6 k4 k3 k2", historyRows());

        host.top().findViewById(R.id.tv_clean_history).performClick();
        host.settle();
        assertEquals("", historyRows());
        // Clearing also empties the stored "history" value, not just the rows on screen.
        assertEquals("", PinitApplication.getString("history", ""));
    }

    @Test
    public void aSearchWithoutResultsShowsTheHistoryAgain() {
        product("杯子");
        openSearch();
        search("杯子");
        assertEquals(2, results().getAdapter().getItemCount());
        // A keyword with no match shows the no-results toast, hides the results and shows history
        // again, with that keyword recorded first.
        search("碗");
        assertEquals("没有符合条件的作品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.top().findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.ll_history).getVisibility());
        assertEquals("碗 杯子", historyRows());
    }
}
