/*
 * Opens the product editor from a product page and checks saving, pin deletion, the client-side
 * checks and the server's refusals against the server's copy. openEditor creates two categories, a
 * product in one of them and one pin over StudioClient before the app starts, then launches and
 * walks from the product list to the editor. openEditorAfterAnotherClientDeletedTheProduct builds
 * a similar product but deletes it on the server after its page is shown, so the editor edits a
 * stale copy. product() reads the server's version, which every save is checked against.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.CameraActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The editor reached from a product page saves name, description and categories on the
 * server and deletes pins; its checks and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProductFragmentTest {

    private AppHost host;
    /**
     * Session and server ids set by the open-editor helpers; every later server call in a test
     * uses them.
     */
    private String sid;
    private String wood;
    private String porcelain;
    private String pid;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** A product "茶壶" in category 瓷器 with the pin 壶嘴 (another client made them); its editor open. */
    private void openEditor() {
        sid = ShotTasks.signIn().optString("sessionID");
        wood = StudioClient.post("category/create", "name", "木器", "sessionID", sid).optString("id");
        porcelain = StudioClient.post("category/create", "name", "瓷器", "sessionID", sid).optString("id");
        // The product starts with a description and the porcelain category only, which later
        // checks on the category label and name rely on.
        pid = StudioClient.product(sid, "茶壶", true, "description", "青花", "cats", porcelain);
        StudioClient.post("pin/create", "pid", pid, "title", "壶嘴", "sessionID", sid);
        host.launch();
        host.advance(1100);
        RecyclerView products = host.top().findViewById(R.id.recyclerView);
        // Position 1 of the home list is the product's row.
        products.getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        // The edit button is on the product page, which opens the editor.
        host.top().findViewById(R.id.ll_edit).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof EditProductFragment);
    }

    @Test
    public void savesNameDescriptionCategoriesAndDeletesPin() throws Exception {
        openEditor();
        // The label starts from the product's one category.
        assertEquals("瓷器", host.text(R.id.tv_category));
        ViewGroup pins = host.top().findViewById(R.id.ll_pins);
        assertEquals(1, pins.getChildCount());
        assertEquals("壶嘴", ((TextView) pins.getChildAt(0).findViewById(R.id.tv_pin_title)).getText().toString());
        pins.getChildAt(0).findViewById(R.id.img_delete).performClick();
        host.settle();
        assertEquals(0, pins.getChildCount());
        // With no pins left the pins section is hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.rl_pins).getVisibility());
        // Deleting a pin takes effect on the server at once, before any save.
        assertEquals(0, product().getJSONArray("pins").length());

        host.top().findViewById(R.id.rl_choose_category).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof ChooseListCategoryFragment);
        RecyclerView categories = host.top().findViewById(R.id.recyclerview);
        categories.getLayoutManager().findViewByPosition(1).performClick();   // 木器; 瓷器 is ticked already
        host.top().findViewById(R.id.ll_complete).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof EditProductFragment);
        // Chosen categories are joined with 、 in this order for the label.
        assertEquals("瓷器、木器", host.text(R.id.tv_category));

        ((EditText) host.top().findViewById(R.id.edit_product_name)).setText("白瓷茶壶");
        ((EditText) host.top().findViewById(R.id.edit_describe)).setText("景德镇");
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving returns to the product page in CameraActivity, whose title shows the new name.
        assertTrue(host.top() instanceof CameraActivity);
        assertEquals("白瓷茶壶", host.text(R.id.tv_title));
        JSONObject saved = product();
        assertEquals("白瓷茶壶", saved.getString("name"));
        assertEquals("景德镇", saved.getString("description"));
        // Both categories are stored, the one already ticked and the one added.
        assertEquals(2, saved.getJSONArray("categorys").length());
    }

    @Test
    public void refusesEmptyNameAndUnchangedInfoAndCarriesAnEmptyChoice() throws Exception {
        openEditor();
        EditText name = host.top().findViewById(R.id.edit_product_name);
        // A name of spaces only is refused, so the name is trimmed before the check.
        name.setText("  ");
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("作品名称不可为空", ShadowToast.getTextOfLatestToast());
        // Restoring the original name with nothing else changed gives the unchanged toast and no
        // save.
        name.setText("茶壶");
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("未修改作品", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof EditProductFragment);

        // Unticking the only category comes back as the default album and empties the product's
        // categories on saving.
        host.top().findViewById(R.id.rl_choose_category).performClick();
        host.settle();
        RecyclerView categories = host.top().findViewById(R.id.recyclerview);
        // Position 0 is the only ticked category; tapping it unticks it and leaves none.
        categories.getLayoutManager().findViewByPosition(0).performClick();
        host.top().findViewById(R.id.ll_complete).performClick();
        host.settle();
        assertEquals("默认相册", host.text(R.id.tv_category));
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving an empty choice empties the product's categories and leaves the name as it was.
        assertEquals(0, product().getJSONArray("categorys").length());
        assertEquals("茶壶", product().getString("name"));
    }

    @Test
    public void showsServerRefusals() {
        openEditorAfterAnotherClientDeletedTheProduct();
        // The stale copy is still shown, with its pin.
        ViewGroup pins = host.top().findViewById(R.id.ll_pins);
        assertEquals(1, pins.getChildCount());
        pins.getChildAt(0).findViewById(R.id.img_delete).performClick();
        host.settle();
        assertEquals("移除标签失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A refused pin deletion leaves the pin row in place.
        assertEquals(1, pins.getChildCount());
        ((EditText) host.top().findViewById(R.id.edit_product_name)).setText("新茶壶");
        host.top().findViewById(R.id.rl_release).performClick();
        host.settle();
        assertEquals("修改失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof EditProductFragment);
    }

    private void openEditorAfterAnotherClientDeletedTheProduct() {
        sid = ShotTasks.signIn().optString("sessionID");
        pid = StudioClient.product(sid, "茶壶", true);
        StudioClient.post("pin/create", "pid", pid, "title", "壶嘴", "sessionID", sid);
        host.launch();
        host.advance(1100);
        RecyclerView products = host.top().findViewById(R.id.recyclerView);
        products.getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        // Deleted on the server after its page has loaded, so the editor still opens from the
        // stale copy.
        StudioClient.post("product/delete", "ids", pid, "sessionID", sid);
        host.top().findViewById(R.id.ll_edit).performClick();
        host.settle();
        assertTrue(host.fragment() instanceof EditProductFragment);
    }

    private JSONObject product() {
        // Reads the server's current copy of the product, with no session.
        return StudioClient.post("product/get", "id", pid);
    }
}
