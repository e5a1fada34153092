/*
 * Follows a product from Home to its page in the camera activity. The test signs in, creates a
 * category and a product in it, launches Home and taps the product. It then checks the title,
 * category and description texts and the web view's loaded address. It also checks the share menu,
 * a share to one platform, and that the edit button opens the editor filled with the product's
 * name.
 */
package com.velsanex.pinit.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.velsanex.pinit.AppHost;
import com.velsanex.pinit.R;
import com.velsanex.pinit.ShotTasks;
import com.velsanex.pinit.StudioClient;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product tapped on Home opens its page in CameraActivity: the web view, the texts, the
 * share menu and the way to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowProductFragmentTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.shutdown();
    }

    @Test
    public void homeProductOpensItsPageSharesAndEdits() {
        String sid = ShotTasks.signIn().optString("sessionID");
        // The category id returned here is passed as "cats", so the page can show the category
        // name.
        String cid = StudioClient.post("category/create", "name", "瓷器", "sessionID", sid).optString("id");
        // The returned product id appears in the page address and in the shared link.
        String pid = StudioClient.product(sid, "茶壶", true, "description", "青花", "cats", cid);
        host.launch();
        // After 1100 units of host time, the launch must have reached Home with the product list
        // loaded.
        host.advance(1100);
        assertTrue(host.top() instanceof HomeActivity);

        RecyclerView products = host.top().findViewById(R.id.recyclerView);
        products.getLayoutManager().findViewByPosition(1).performClick();   // 0 is the date header
        host.settle();
        assertTrue(host.top() instanceof CameraActivity);
        assertTrue(host.fragment() instanceof ShowProductFragment);
        assertEquals("茶壶", host.text(R.id.tv_title));
        assertEquals("瓷器", host.text(R.id.tv_category));
        assertEquals("青花", host.text(R.id.tv_describe));
        // The WebView sits two levels down, as the first child of rl_webview's first child; its
        // last URL must carry the product id and the session id as query parameters.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) host.top().findViewById(R.id.rl_webview)).getChildAt(0);
        assertEquals("https://www.product-viewer.example/show.html?id=" + pid + "&sessionID=" + sid,
                shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());

        View menu = host.top().findViewById(R.id.pop_menu);
        // The share menu starts invisible and must be visible 600 units after the share tap.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        host.top().findViewById(R.id.img_share).performClick();
        host.advance(600);
        assertEquals(View.VISIBLE, menu.getVisibility());
        host.top().findViewById(R.id.img_weixin).performClick();
        host.settle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // The share is checked through the first log line under "ShareAction": it must name the
        // platform, hold the show link with the id followed by a comma, and the product title.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.contains("WEIXIN") && shared.contains("show.html?id=" + pid + ",") && shared.contains("title=茶壶"));

        // Editing moves to ContentActivity, where the name field holds the current title.
        host.top().findViewById(R.id.ll_edit).performClick();
        host.settle();
        assertTrue(host.top() instanceof ContentActivity);
        assertTrue(host.fragment() instanceof EditProductFragment);
        assertEquals("茶壶", ((EditText) host.top().findViewById(R.id.edit_product_name)).getText().toString());
    }
}
