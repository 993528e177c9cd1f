/*
 * Robolectric tests that give network callbacks their replies only after the page they update has
 * lost its views. Each test first fetches real data from the test server while the page is alive,
 * then destroys the activity or moves the pager away. It then hands the saved JSON to a fresh
 * callback through reply. reply wraps the data in the success envelope the app reads, calls
 * success, and idles the main looper so that posted UI work runs. A test fails if anything throws
 * or, for the list, if a toast appears.
 */
package cn.belvabex.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.activity.ApplyListActivity;
import cn.belvabex.activity.MainActivity;
import cn.belvabex.network.ApiCallback;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Replies that reach a page after its views are gone change nothing on it. */
@RunWith(RobolectricTestRunner.class)
public class LateReplyTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** The home goods arrive after the tabs screen has closed. */
    @Test
    public void homeGoodsAfterTheScreenClosed() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NavigateFragment home = (NavigateFragment) main.get().getSupportFragmentManager().findFragmentByTag("navigateFragment");
        // The goods are fetched while the screen is alive, so the late reply carries real data.
        JSONObject goods = call(cb -> App.getInstance().getApiRepository().loadHomeGoods(token(), cb));
        main.pause().stop().destroy();
        // There is no assertion: an exception from the callback on the destroyed screen is what
        // would fail this test.
        reply(home.new GoodsCallback(), goods);
    }

    /** 我的发布's first tab gets its list after the pager has dropped that page's views. */
    @Test
    public void sellRequestsAfterTheTabWasLeft() throws Exception {
        TestHost.signIn("13900003501");
        // A fresh account gets one submitted request, so the list reply that follows is not empty.
        call(cb -> App.getInstance().getApiRepository().submitApply(token(), "优衣库", "9成新", "M", "160-165cm", "50-52kg",
                RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/pic/336699.png", "", 11, cb));
        ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("status", 0)).setup().get();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; this one is page 0.
        ApplyListFragment first = (ApplyListFragment) list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_apply + ":0");
        ((ViewPager) list.findViewById(R.id.vp_apply)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.getView());
        // Resets the toasts, so one shown during setup cannot make the final null check fail.
        ShadowToast.reset();
        reply(first.new ApplyListCallback(0), call(cb -> App.getInstance().getApiRepository().getApplyList(token(), 0, 0, cb)));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Hands the callback a successful reply with the data as Retrofit does, through the app's own response handling. */
    private static void reply(ApiCallback callback, JSONObject data) throws Exception {
        // The envelope carries success true, code 20000, the data and an empty msg.
        byte[] body = new JSONObject().put("success", true).put("code", 20000).put("data", data).put("msg", "").toString().getBytes("UTF-8");
        Response response = new Response("", 200, "", Collections.<Header>emptyList(), new TypedByteArray("application/json", body));
        // The same Response is passed as both the parsed body and the raw response.
        callback.success(response, response);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
