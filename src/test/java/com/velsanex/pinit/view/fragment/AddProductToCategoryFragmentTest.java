/*
 * Checks adding products to a category from Home's edit mode. Products and categories are created
 * on the test server before launch, and two products are picked in the edit list. The add-to page
 * must not continue until a category is ticked. After one is ticked, the app returns to Home, the
 * server's count for that category is 2, and the category grid shows it.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Products selected in Home's edit mode are added to the categories ticked on
 * AddProductToCategoryFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProductToCategoryFragmentTest {

    private AppHost host;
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

    /**
     * Clicks the row at an adapter position in a list of the top activity, then lets the app
     * settle.
     */
    private void tap(int listId, int position) {
        RecyclerView list = host.top().findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }

    @Test
    public void selectedProductsAreAddedToTheTickedCategory() {
        StudioClient.product(sid, "杯子", true, "description", "d");
        StudioClient.product(sid, "瓶子", true, "description", "d");
        StudioClient.product(sid, "茶壶", true, "description", "d");
        String cups = StudioClient.post("category/create", "name", "杯具", "sessionID", sid).optString("id");
        StudioClient.post("category/create", "name", "瓶子", "sessionID", sid);
        host.launch();
        host.advance(1100);
        // Enters edit mode and lets 600 ms of host time pass before rows are tapped.
        KitSteps.click(host, R.id.tv_manage);
        host.advance(600);
        // Positions 1 and 3 pick two of the three products, so the tip counts 2.
        tap(R.id.recyclerView, 1);
        tap(R.id.recyclerView, 3);
        KitSteps.click(host, R.id.rl_add_to);
        assertTrue(host.fragment() instanceof AddProductToCategoryFragment);
        assertEquals("将2个作品添加到分类", ((TextView) host.top().findViewById(R.id.tv_tip)).getText().toString());

        // With no category ticked, the right button only shows a toast and the page stays open.
        KitSteps.click(host, R.id.tv_right);
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof ContentActivity);

        // Ticks the row that the server check below shows to be the category whose id is held in
        // cups.
        tap(R.id.category_recyclerview, 1);
        KitSteps.click(host, R.id.tv_right);
        assertEquals("已添加到分类", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
        // The category on the server now counts both selected products.
        assertEquals(2, StudioClient.post("category/get", "id", cups, "sessionID", sid).optInt("count"));

        KitSteps.click(host, R.id.ll_classify);
        RecyclerView grid = host.top().findViewById(R.id.recyclerView);
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2张", ((TextView) item.findViewById(R.id.tv_sum_number)).getText().toString());
    }
}
