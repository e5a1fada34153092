/*
 * Exercises the screen that lists one category's products, with all data built by direct server
 * calls through StudioClient before the app is launched. setUp signs in and creates two
 * categories, 木器 then 瓷器; each case makes products, opens 瓷器 from Home's category tab, acts
 * through the UI and then checks both the on-screen grid and server state via count or
 * product/get. host.settle and host.advance let queued work finish between steps.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.adapter.SmallProductAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A category tapped on Home lists its products; paging, edit mode with removal, sharing,
 * adding to other categories and searching within the category.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInCategoryFragmentTest {

    private AppHost host;
    /**
     * Session id of the signed-in user, passed to every server call that needs it.
     */
    private String sid;
    private String wood;
    private String porcelain;

    @Before
    public void setUp() {
        host = new AppHost();
        sid = ShotTasks.signIn().optString("sessionID");
        // Creation order matters: openPorcelain taps position 0, where 瓷器 sits as the newer of the
        // two.
        wood = StudioClient.post("category/create", "name", "木器", "sessionID", sid).optString("id");
        porcelain = StudioClient.post("category/create", "name", "瓷器", "sessionID", sid).optString("id");
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** Another client makes a product, completed or not, in the given categories. */
    private String product(String name, boolean completed, String cats) {
        // Returns the new product's id; an empty cats string makes it in no category, as
        // loadsMoreAtTheEndAndRefreshesOnPull does before adding them in bulk.
        return StudioClient.product(sid, name, completed, "cats", cats);
    }

    /** Launches with the stored session and opens 瓷器 (the newest category, first in the grid) from Home. */
    private RecyclerView openPorcelain() {
        host.launch();
        host.advance(1100);
        // Switches Home to its categories tab before the grid is read.
        host.top().findViewById(R.id.ll_classify).performClick();
        host.settle();
        RecyclerView categories = host.top().findViewById(R.id.recyclerView);
        categories.getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ProductInCategoryFragment);
        // Looked up after the switch, so this recyclerView is the product grid of ContentActivity,
        // not Home's.
        return host.top().findViewById(R.id.recyclerView);
    }

    private int count(String cid) {
        // Reads the category's product count from the server, independent of what the screen
        // shows.
        return StudioClient.post("category/get", "id", cid, "sessionID", sid).optInt("count");
    }

    @Test
    public void listsOpensAndRemovesFromCategory() {
        String a = product("壶甲", true, porcelain);
        String b = product("壶乙", true, porcelain);
        String c = product("壶丙", true, porcelain);
        RecyclerView grid = openPorcelain();
        assertEquals(3, grid.getAdapter().getItemCount());

        // Position 0 is 壶丙, the last one made, so the grid lists newest first.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof CameraActivity);
        assertEquals("壶丙", ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString());
        host.top().findViewById(R.id.img_close).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof ProductInCategoryFragment);

        // tv_right turns on edit mode; the clock moves 600 ms before items are tapped.
        host.top().findViewById(R.id.tv_right).performClick();
        host.advance(600);
        // In edit mode a tap selects instead of opening: 壶丙 and 壶甲 are picked, leaving 壶乙 between
        // them.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        grid.getLayoutManager().findViewByPosition(2).performClick();
        host.top().findViewById(R.id.rl_product_delete).performClick();
        host.settle();
        DialogFragment dialog = host.dialog("ProductFunctionDialog");
        // The confirmation text carries the number of selected items, here 2.
        assertEquals("确定删除选中的2个作品吗？", ((TextView) dialog.getDialog().findViewById(R.id.tv_tip)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        host.settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(b, ((SmallProductAdapter) grid.getAdapter()).getPidsByPosition(0));
        // Removal takes both out of the category on the server too, but the products themselves
        // remain, as the next two lookups show.
        assertEquals(1, count(porcelain));
        assertEquals("壶甲", StudioClient.post("product/get", "id", a).optString("name"));   // still a product
        assertEquals("壶丙", StudioClient.post("product/get", "id", c).optString("name"));
    }

    @Test
    public void loadsMoreAtTheEndAndRefreshesOnPull() {
        StringBuilder pids = new StringBuilder();
        // Builds a comma-joined id list with no leading comma, one id per new product.
        for (int i = 0; i < 35; i++) {
            pids.append(i == 0 ? "" : ",").append(product("壶" + i, true, ""));
        }
        StudioClient.post("category/add", "cats", porcelain, "pids", pids.toString(), "sessionID", sid);
        RecyclerView grid = openPorcelain();
        // The first page holds 30 of the 35.
        assertEquals(30, grid.getAdapter().getItemCount());
        // Scrolling to the last loaded item, 29, fetches the other 5, so 30 + 5 = 35.
        grid.scrollToPosition(29);
        host.settle();
        assertEquals(35, grid.getAdapter().getItemCount());

        String newest = product("新壶", true, porcelain);
        grid.scrollToPosition(0);
        host.settle();
        // Pull to refresh reloads from the top, putting the product made after opening at position
        // 0.
        KitSteps.pullDown(host);
        assertEquals(newest, ((SmallProductAdapter) grid.getAdapter()).getPidsByPosition(0));
        assertEquals(35, grid.getAdapter().getItemCount());
    }

    @Test
    public void sharesSelectionAndAddsItToAnotherCategory() {
        product("壶甲", true, porcelain);
        String b = product("壶乙", true, porcelain);
        String c = product("壶丙", true, porcelain);
        RecyclerView grid = openPorcelain();
        host.top().findViewById(R.id.tv_right).performClick();
        host.advance(600);
        // Selects positions 0 and 1, which are 壶丙 and 壶乙 in newest-first order.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        grid.getLayoutManager().findViewByPosition(1).performClick();

        host.top().findViewById(R.id.rl_share).performClick();
        host.settle();
        host.dialog("ProductFunctionDialog").getDialog().findViewById(R.id.cl_qq).performClick();
        host.settle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // The share goes to the ShareAction log tag; the first entry is read.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // Ids appear in selection order, c then b, with the count of shared items in the text.
        assertTrue(shared, shared.contains("QQ") && shared.contains("share.html?ids=" + c + "," + b)
                && shared.contains("一共分享了2个作品"));

        host.top().findViewById(R.id.rl_add_to).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof AddProductToCategoryFragment);
        RecyclerView categories = host.top().findViewById(R.id.category_recyclerview);
        categories.getLayoutManager().findViewByPosition(1).performClick();   // 木器
        host.top().findViewById(R.id.tv_right).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof ProductInCategoryFragment);
        // 木器 gains both products while 瓷器 keeps all 3, so adding copies into the other category
        // rather than moving.
        assertEquals(2, count(wood));
        assertEquals(3, count(porcelain));
    }

    @Test
    public void searchesWithinTheCategoryAndEditsAProductNotOnHome() {
        product("旧壶", true, porcelain);
        String pid = product("新壶", false, porcelain);   // not completed: not in the home list
        product("新碗", true, wood);
        openPorcelain();
        host.top().findViewById(R.id.img_search).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof SearchFragment);
        EditText search = host.top().findViewById(R.id.edit_search);
        // 新 matches 新壶 and 新碗, but 新碗 is in 木器, so searching within 瓷器 finds only 新壶.
        search.setText("新");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        RecyclerView results = host.top().findViewById(R.id.recyclerView);
        assertEquals(2, results.getAdapter().getItemCount());   // date header and 新壶

        // Position 1 skips the date header at 0.
        results.getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        assertEquals("新壶", ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString());
        host.top().findViewById(R.id.ll_edit).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof EditProductFragment);
        // The edit form shows the product's category, although the product is not completed.
        assertEquals("瓷器", ((TextView) host.top().findViewById(R.id.tv_category)).getText().toString());
        ((EditText) host.top().findViewById(R.id.edit_describe)).setText("粉彩");
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new description is checked on the server, not only on screen.
        assertEquals("粉彩", StudioClient.post("product/get", "id", pid).optString("description"));
    }
}
