/*
 * Covers the release form that a status-2 task resumes into, through to a product on the server
 * and its pictures uploaded by UploadService. openRelease signs in, creates one category 手袋 on the
 * server, saves a two-picture 60 x 40 task, launches and confirms the recovery dialog; view and
 * tap then work inside the current fragment with 100 ms advanced after each click. The main case
 * checks server fields, picture quality, and that Home and the categories tab show the front
 * picture, polling with ShotTasks.waitFor for up to 10 s each.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The release page of a previewed task, reached as the app resumes one (Home, shoot, recovery
 * dialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseFragmentTest {

    private AppHost host;
    /**
     * Kept from openRelease so the cases can list the user's products on the server.
     */
    private String sessionID;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    /** Signs in with a category on the server and opens the release page of a task in status 2. */
    private void openRelease() {
        JSONObject user = ShotTasks.signIn();
        sessionID = user.optString("sessionID");
        StudioClient.post("category/create", "name", "手袋", "hidden", "0", "type", "1", "sequence", "1", "sessionID", sessionID);
        // Status 2 with 2 pictures is what makes the confirmed dialog open ReleaseFragment instead
        // of the preview.
        ShotTasks.save(host.app, user.optString("id"), 2, 2, 60, 40);
        host.launch();
        host.advance(1100);
        ShotTasks.answer(host, ShotTasks.shoot(host), R.id.tv_confirm);
        assertTrue(host.fragment() instanceof ReleaseFragment);
    }

    private View view(int id) {
        return host.fragment().getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        host.advance(100);
    }

    @Test
    public void releasesTheShotAsANewProduct() {
        openRelease();
        tap(R.id.rl_choose_category);
        assertTrue(host.fragment() instanceof ChooseListCategoryFragment);
        ((RecyclerView) view(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(R.id.ll_complete);
        assertTrue(host.fragment() instanceof ReleaseFragment);
        assertEquals("手袋", ((TextView) view(R.id.tv_category)).getText().toString());
        ((EditText) view(R.id.edit_product_name)).setText("帆布包");
        ((EditText) view(R.id.edit_describe)).setText("米色，两面可用");
        // Chooses the low upload quality, checked on the uploaded picture below.
        tap(R.id.tv_low_quality);
        tap(R.id.rl_release);

        assertTrue(host.top() instanceof HomeActivity);
        // Releasing starts UploadService before Home is shown.
        assertNotNull(host.service(UploadService.class));
        JSONArray products = ShotTasks.products(sessionID);
        assertEquals(1, products.length());
        JSONObject product = products.optJSONObject(0);
        assertEquals("帆布包", product.optString("name"));
        assertEquals("米色，两面可用", product.optString("description"));
        assertEquals("shanghai", product.optString("uploadLocation"));
        assertEquals("手袋", product.optJSONArray("categorys").optJSONObject(0).optString("name"));
        // The pictures go up at the low quality chosen.
        ShotTasks.waitFor(host, 10000, () -> AppHost.server().pictures(product.optString("id")).size() == 2);
        // The second picture's first quantizer value must be 10 for the low quality chosen.
        assertEquals(10, ShotTasks.firstQuantizer(AppHost.server().pictures(product.optString("id")).get(1)));

        // Home's cell and, in the refreshed categories tab, the category's first thumbnail show the front picture.
        ShotTasks.waitFor(host, 10000, () -> ShotTasks.onHome(product.optString("id")));
        ShotTasks.waitFor(host, 10000, () -> AppHost.shows(cell(1).findViewById(R.id.img_product), ShotTasks.COLORS[0]));
        KitSteps.click(host, R.id.ll_classify);
        KitSteps.pullDown(host);
        // After the pull, the first category cell's first thumbnail must show the front picture's
        // colour.
        ShotTasks.waitFor(host, 10000, () -> AppHost.shows(cell(0).findViewById(R.id.img_icon0), ShotTasks.COLORS[0]));
    }

    private View cell(int position) {
        RecyclerView list = host.fragment().getView().findViewById(R.id.recyclerView);
        // Returns null's itemView, throwing NullPointerException, if that position is not laid out
        // yet.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void nameIsRequired() {
        openRelease();
        ((EditText) view(R.id.edit_product_name)).setText("   ");
        tap(R.id.rl_release);
        assertEquals("请先输入作品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(host.fragment() instanceof ReleaseFragment);
        // Nothing is created on the server and UploadService is never started.
        assertEquals(0, ShotTasks.products(sessionID).length());
        assertNull(host.service(UploadService.class));
    }
}
