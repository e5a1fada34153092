/*
 * Robolectric tests of the home product list and its categories tab, in normal and edit mode. Each
 * test seeds products and categories on the server through StudioClient under the session that
 * ShotTasks.signIn returns, then launches the app so the stored session lands on HomeActivity. The
 * tests drive the screen with KitSteps taps, pulls and scrolls. They check adapter counts and view
 * types, row texts, the share log and the server's records. Seeding has to come after setUp, which
 * sets sid, and before home(), so that the first load sees it; data added later shows only after a
 * pull or a load-more.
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Home page's product list, categories tab and edit mode, reached from the launcher
 * with a stored session, against the studio server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Reassigned partway through productsWithoutCategoriesStayShown, so the helpers read this
     * field on every call and tearDown shuts down whichever host is current.
     */
    private AppHost host;
    /**
     * The signed-in user's session; every seeding and server check below goes through it, so the
     * seeded data belongs to the user the app shows.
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

    /** A product made by another client; completed ones are the ones the home list shows. */
    private String product(String name, boolean completed) {
        // Returns the new product's id, which the share assertions compare against the built URLs.
        return StudioClient.product(sid, name, completed, "description", "d");
    }

    private String category(String name) {
        // Returns the id that category/add and category/get take.
        return StudioClient.post("category/create", "name", name, "sessionID", sid).optString("id");
    }

    private void home() {
        // The 1100 ms of app time lets the splash screen finish before the assertion checks which
        // activity is on top.
        host.launch();
        host.advance(1100);
        assertTrue(host.top() instanceof HomeActivity);
    }

    private View view(int id) {
        return host.top().findViewById(id);
    }

    /** Manage / cancel, then lets the bars' animation run out. */
    private void toggleEditMode(int id) {
        KitSteps.click(host, id);
        // 600 ms covers the bars' animation, so the edit-mode bars are in place before the next
        // step.
        host.advance(600);
    }

    private RecyclerView list() {
        // Read from the current fragment's view on each call, so it follows the switch between the
        // product list and the categories tab.
        return host.fragment().getView().findViewById(R.id.recyclerView);
    }

    private View item(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // only works for rows that are on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        item(position).performClick();
        host.settle();
    }

    private void clickInDialog(String tag, int id) {
        // The dialog is found by its fragment tag, and the click goes to a view inside its live
        // Dialog.
        host.dialog(tag).getDialog().findViewById(id).performClick();
        host.settle();
    }

    private void typeInDialog(String tag, String text) {
        ((TextView) host.dialog(tag).getDialog().findViewById(R.id.edit_name)).setText(text);
    }

    private String lastShare() {
        // Throws if nothing has been logged under ShareAction yet, because logs.size() - 1 is then
        // -1.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void listsCompletedProductsUnderDateHeadersSwitchesSizeAndRefreshes() {
        // One product is not completed, so it must stay out of the list.
        product("未完成", false);
        product("杯子", true);
        product("瓶子", true);
        home();
        // Every seeded product is made today, so a single header holds this date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(View.VISIBLE, list().getVisibility());
        // 3 is one date header plus the two completed products; the uncompleted one is left out.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(today, ((TextView) item(0).findViewById(R.id.tv_date)).getText().toString());
        // Row 1 is the first product, because row 0 is the header. View type 2 goes with cells
        // narrower than half the list.
        assertEquals(2, list().getAdapter().getItemViewType(1));
        assertTrue(item(1).getWidth() < list().getWidth() / 2);

        KitSteps.click(host, R.id.img_switch);
        // After the switch the same row has type 1, with cells wider than half the list.
        assertEquals(1, list().getAdapter().getItemViewType(1));
        assertTrue(item(1).getWidth() > list().getWidth() / 2);

        product("茶壶", true);
        // A product made after the first load appears only after the pull; 4 is the header plus
        // three products.
        KitSteps.pullDown(host);
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAsksForThePageAfterTheLoadedOnes() {
        for (int i = 0; i < 35; i++) {
            product("p" + i, true);
        }
        home();
        // All 35 products share today's header, so the first page is 30 products plus one header.
        assertEquals(1 + 30, list().getAdapter().getItemCount());
        KitSteps.scrollToEnd(host, list());
        // The load-more brings the remaining 5 products: 1 + 35.
        assertEquals(1 + 35, list().getAdapter().getItemCount());
        // 35 loaded: page 35/30 = 1 again; its items merge without doubles
        list().scrollBy(0, -1000);
        KitSteps.scrollToEnd(host, list());
        assertEquals(1 + 35, list().getAdapter().getItemCount());
    }

    @Test
    public void categoriesTabShowsNamesAndCountsAndOpensACategory() {
        String a = product("杯子", true);
        String b = product("瓶子", true);
        String cups = category("杯具");
        category("空的");
        StudioClient.post("category/add", "cats", cups, "pids", a + "," + b, "sessionID", sid);
        home();
        KitSteps.click(host, R.id.ll_classify);
        // The empty category counts too, so both categories appear.
        assertEquals(2, list().getAdapter().getItemCount());
        // The category created last is at row 0, so this tab lists the newest first.
        assertEquals("空的", ((TextView) item(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0张", ((TextView) item(0).findViewById(R.id.tv_sum_number)).getText().toString());
        assertEquals("杯具", ((TextView) item(1).findViewById(R.id.tv_name)).getText().toString());
        // The count shows the two products added through category/add.
        assertEquals("2张", ((TextView) item(1).findViewById(R.id.tv_sum_number)).getText().toString());

        tap(1);
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof ProductInCategoryFragment);
        // The fragment is told which row was tapped: row 1 gives pos 1.
        assertEquals(1, host.fragment().getArguments().getInt("pos"));
    }

    @Test
    public void categoryLoadMoreKeepsTheEarlierPages() {
        for (int i = 0; i < 35; i++) {
            category("c" + i);
        }
        home();
        KitSteps.click(host, R.id.ll_classify);
        // The categories tab has no header row, so its first page is exactly 30 categories.
        assertEquals(30, list().getAdapter().getItemCount());
        KitSteps.scrollToEnd(host, list());
        assertEquals(35, list().getAdapter().getItemCount());
        // 35 loaded: page 35/30 = 1 again; its categories are not added twice
        list().scrollBy(0, -1000);
        KitSteps.scrollToEnd(host, list());
        assertEquals(35, list().getAdapter().getItemCount());
        // Scrolling back past the top shows the first page was kept: row 0 is still c34, the
        // newest of the 35.
        list().scrollBy(0, -1000000);
        host.settle();
        assertEquals("c34", ((TextView) item(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void productsWithoutCategoriesStayShown() {
        // the two lists arrive in either order, so the start is repeated; an empty category
        // list must never hide the products
        product("杯子", true);
        // Six fresh starts vary the order in which the two responses arrive; each start must leave
        // the product list visible.
        for (int start = 0; start < 6; start++) {
            if (start > 0) {
                // The previous host is shut down before it is replaced, so only one app instance
                // is running at a time.
                host.shutdown();
                host = new AppHost();
            }
            home();
            assertEquals(View.VISIBLE, list().getVisibility());
        }
        KitSteps.click(host, R.id.ll_classify);
        // With no categories the list becomes INVISIBLE rather than GONE, and the empty text shows
        // in its place.
        assertEquals(View.INVISIBLE, list().getVisibility());
        assertEquals("创建你的第一个分类", host.text(R.id.tv_empty));
    }

    @Test
    public void editModeSharesAndDeletesSelectedProducts() {
        String a = product("杯子", true);
        String b = product("瓶子", true);
        String c = product("茶壶", true);
        home();
        toggleEditMode(R.id.tv_manage);
        // Rows are newest first after the header, so row 1 is c and row 3 is a; b at row 2 stays
        // unselected.
        tap(1);
        tap(3);
        assertEquals("已选择2项", host.text(R.id.tv_center));

        KitSteps.click(host, R.id.rl_share);
        clickInDialog("ProductFunctionDialog", R.id.cl_wx);
        assertTrue(lastShare(), lastShare().startsWith("share to WEIXIN"));
        // The share URL lists the selected ids in row order, c then a, each followed by a comma.
        assertTrue(lastShare(), lastShare().contains("share.html?ids=" + c + "," + a + ","));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // After the share the list still takes taps, so the screen stays in edit mode.
        assertTrue(list().isClickable());

        KitSteps.click(host, R.id.rl_product_delete);
        assertEquals("确定删除选中的2个作品吗？",
                ((TextView) host.dialog("ProductFunctionDialog").getDialog().findViewById(R.id.tv_tip)).getText().toString());
        clickInDialog("ProductFunctionDialog", R.id.tv_confirm);
        // 2 is the header plus b, the only product left.
        assertEquals(2, list().getAdapter().getItemCount());
        // Once the deleted products are gone, the center title returns to the prompt shown when
        // nothing is selected.
        assertEquals("选择作品", host.text(R.id.tv_center));
        KitSteps.pullDown(host);
        // The pull reloads from the server, and the count stays at 2, which shows the deletion
        // reached the server.
        assertEquals(2, list().getAdapter().getItemCount());

        tap(1);
        KitSteps.click(host, R.id.rl_share);
        clickInDialog("ProductFunctionDialog", R.id.cl_email);
        assertTrue(lastShare(), lastShare().startsWith("share to EMAIL"));
        // A single product shares through show.html with its id and title, not through share.html.
        assertTrue(lastShare(), lastShare().contains("show.html?id=" + b + ", title=瓶子"));

        // deleting the last one ends edit mode and shows the empty page
        KitSteps.click(host, R.id.rl_product_delete);
        clickInDialog("ProductFunctionDialog", R.id.tv_confirm);
        // Deleting the last product leaves edit mode, and the 600 ms lets the bars animate back
        // out.
        host.advance(600);
        assertEquals(View.INVISIBLE, list().getVisibility());
        assertEquals("拍摄你的第一个作品", host.text(R.id.tv_empty));
        // rl_top is visible again, so the normal top bar has returned.
        assertEquals(View.VISIBLE, view(R.id.rl_top).getVisibility());
    }

    @Test
    public void selectionCountFollowsTapsAndSelectAll() {
        product("杯子", true);
        product("瓶子", true);
        home();
        KitSteps.click(host, R.id.img_switch);
        toggleEditMode(R.id.tv_manage);
        // Edit mode uses view type 2 even after the switch chose type 1.
        assertEquals(2, list().getAdapter().getItemViewType(1));
        // With nothing selected the share button does not take clicks.
        assertFalse(view(R.id.rl_share).isClickable());
        tap(1);
        tap(2);
        assertEquals("已选择2项", host.text(R.id.tv_center));
        assertTrue(view(R.id.rl_share).isClickable());
        // Tapping a selected row deselects it: 2 becomes 1.
        tap(2);
        assertEquals("已选择1项", host.text(R.id.tv_center));

        KitSteps.click(host, R.id.tv_choose_swith);
        // Select-all selects both products, and its label then offers to deselect all.
        assertEquals("已选择2项", host.text(R.id.tv_center));
        assertEquals("全不选", host.text(R.id.tv_choose_swith));
        tap(1);
        // Deselecting any row makes the label offer select-all again, and reselecting it restores
        // the deselect-all label.
        assertEquals("全选", host.text(R.id.tv_choose_swith));
        tap(1);
        assertEquals("全不选", host.text(R.id.tv_choose_swith));
        KitSteps.click(host, R.id.tv_choose_swith);
        // Deselect-all empties the selection, which also disables delete.
        assertEquals("选择作品", host.text(R.id.tv_center));
        assertFalse(view(R.id.rl_product_delete).isClickable());

        // back leaves edit mode; coming back starts with nothing selected
        tap(2);
        host.top().onBackPressed();
        host.advance(600);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(View.VISIBLE, view(R.id.rl_top).getVisibility());
        toggleEditMode(R.id.tv_manage);
        tap(1);
        // Only one product counts as selected, so the earlier selection was cleared on the way
        // out.
        assertEquals("已选择1项", host.text(R.id.tv_center));
    }

    @Test
    public void editModeRenamesCreatesSharesAndDeletesCategories() {
        String cups = category("杯具");
        String bottles = category("瓶子");
        home();
        KitSteps.click(host, R.id.ll_classify);
        toggleEditMode(R.id.tv_manage);
        // The newest category comes first, so row 1 is cups.
        tap(1);
        // With exactly one category selected, rename is enabled.
        assertTrue(view(R.id.rl_rename).isClickable());
        KitSteps.click(host, R.id.rl_rename);
        typeInDialog("CategoryFunctionDialog", "  ");
        clickInDialog("CategoryFunctionDialog", R.id.tv_confirm);
        // A name of only spaces is refused and the dialog stays open.
        assertTrue(host.dialog("CategoryFunctionDialog").isVisible());
        typeInDialog("CategoryFunctionDialog", "茶具");
        clickInDialog("CategoryFunctionDialog", R.id.tv_confirm);
        assertEquals("茶具", ((TextView) item(1).findViewById(R.id.tv_name)).getText().toString());
        // The new name is saved on the server as well as shown in the row.
        assertEquals("茶具", StudioClient.post("category/get", "id", cups, "sessionID", sid).optString("name"));
        // After the rename, the selection is cleared.
        assertEquals("选择分类", host.text(R.id.tv_center));

        KitSteps.click(host, R.id.rl_add);
        typeInDialog("CategoryFunctionDialog", "新分类");
        clickInDialog("CategoryFunctionDialog", R.id.tv_confirm);
        assertEquals(3, list().getAdapter().getItemCount());
        // The new category goes to row 0, ahead of the existing two.
        assertEquals("新分类", ((TextView) item(0).findViewById(R.id.tv_name)).getText().toString());

        tap(1);
        tap(2);
        // With two categories selected, rename is disabled.
        assertFalse(view(R.id.rl_rename).isClickable());
        KitSteps.click(host, R.id.rl_category_share);
        clickInDialog("CategoryFunctionDialog", R.id.cl_qq);
        assertTrue(lastShare(), lastShare().startsWith("share to QQ"));
        // Row 1 is bottles and row 2 is cups, now renamed; ids and titles are joined in that row
        // order.
        assertTrue(lastShare(), lastShare().contains("share.html?cats=" + bottles + "," + cups + ", title=瓶子,茶具"));

        KitSteps.click(host, R.id.rl_categort_delete);
        clickInDialog("CategoryFunctionDialog", R.id.tv_confirm);
        // Both selected categories are deleted, leaving only the new one.
        assertEquals(1, list().getAdapter().getItemCount());
        KitSteps.pullDown(host);
        // The pull reloads from the server and still finds one category, so the deletions were
        // saved there.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("新分类", ((TextView) item(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
