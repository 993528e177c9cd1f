/*
 * Robolectric tests cover the Mine tab: logging in by SMS code, the balance and default address
 * shown there, the screens its entries open, and logging out, all run against a server started
 * before each test. TestHost.openMine gives a MainActivity already on Mine. opened clicks a view
 * and returns the started Intent, or null if nothing started. call runs an ApiRepository request
 * and returns its JSON reply. await polls a condition until it holds. Screens started by Mine are
 * built by hand from the captured Intent. Their results go back to Mine through receiveResult,
 * which is how Mine learns that login finished.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.database.DaoMaster;
import standin.server.Main;

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.click;
import static cn.belvabex.TestHost.openMine;
import static cn.belvabex.TestHost.opened;
import static cn.belvabex.TestHost.recharge;
import static cn.belvabex.TestHost.tab;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.title;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Mine" tab and what it opens: log in, summary, help, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** "登录 / 注册" on Mine opens login; the SMS code signs in, stores user and token, and Mine shows the account's phone. */
    @Test
    public void logInWithPhoneAndSmsCodeFromMine() throws Exception {
        MainActivity main = openMine();
        click(main.findViewById(R.id.tv_go_to_login));
        // Login is started for a result with request code 200. The same captured Intent is used
        // later to hand Mine its result.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, asked.requestCode);
        // The controller is kept so the finished login can be driven through pause, stop and
        // destroy once its result is checked.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_login_phone, "13700000401");
        click(login.findViewById(R.id.btn_get_verify));
        // The countdown ticks on a timer thread, so its first text may come after the server's reply.
        TestHost.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())
                && login.btnGetVerify.getText().toString().startsWith("等待时间("));
        // The button stays disabled while the countdown runs, so a second request cannot be made.
        assertFalse(login.btnGetVerify.isEnabled());
        // Main.smsCode returns the code the server issued for this phone, so the right code can be
        // typed without any SMS.
        type(login, R.id.et_login_code, Main.smsCode("13700000401"));
        click(login.findViewById(R.id.btn_login));
        // Login finishes only after the server accepts the code, which happens off the test
        // thread, so the test waits for it.
        TestHost.await(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        controller.pause().stop().destroy();
        assertEquals("13700000401", App.getInstance().getDbManager().loadUser().getPhone());
        assertTrue(App.getInstance().getSessionPrefs().isLoggedIn());
        // Handing back RESULT_OK under the request's Intent is what makes Mine show the signed-in
        // state checked below.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_go_to_login).getVisibility());
        // A new account has no address yet, so the signed-in empty text shows. It differs from the
        // signed-out text checked in another test.
        assertEquals("快去添加一个常用地址吧", text(main, R.id.tv_no_address));
        assertTrue(main.findViewById(R.id.tv_phone).isShown());
        assertEquals("13700000401", text(main, R.id.tv_phone));
    }

    /** Empty phone or code is refused before any request; a wrong code is refused by the server and stores nothing. */
    @Test
    public void loginFieldChecksAndWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_get_verify));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With no phone entered, the button stays enabled because no countdown was started.
        assertTrue(login.btnGetVerify.isEnabled());
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "13700000402");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Exactly three toasts shows that none of these clicks led to a server reply with its own
        // toast.
        assertEquals(3, ShadowToast.shownToastCount());

        // No code was requested for this phone, so the server refuses whatever code is sent.
        type(login, R.id.et_login_code, "000000");
        click(login.findViewById(R.id.btn_login));
        TestHost.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // After a refused code, neither the user nor the session flag is stored.
        assertNull(App.getInstance().getDbManager().loadUser());
        assertFalse(App.getInstance().getSessionPrefs().isLoggedIn());
    }

    /** The resend countdown ticks down once a second and at its end offers "重新发送" again and stops. */
    @Test
    public void countdownEndsWithResend() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13700000403");
        click(login.findViewById(R.id.btn_get_verify));
        Button button = login.btnGetVerify;
        // The first text shown is 59s, so the counter starts at 60 and is decremented before it is
        // shown.
        TestHost.await(() -> "等待时间(59s)".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // Setting the counter straight to 0 reaches the end without waiting out the full minute.
        // The next tick shows 重新发送, enables the button and resets the counter to 60.
        login.countdown = 0;
        TestHost.await(() -> "重新发送".equals(button.getText().toString()));
        assertTrue(button.isEnabled());
        assertEquals(60, login.countdown);
        // Waiting past one tick and then draining the main looper leaves the text unchanged, which
        // shows the timer stopped and no longer counts down from the reset 60.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送", button.getText().toString());
    }

    /** Mine shows and stores the server's balance, shows the default address, and each entry opens its screen. */
    @Test
    public void mineShowsAccountAndOpensEntries() throws Exception {
        TestHost.signIn("13700000404");
        // The address is added as the default one, which is what Mine's address block shows.
        call(cb -> App.getInstance().getApiRepository().addAddress(token(), "张三", "13700000404", "广东", "深圳", "南山", "科技园1号", true, cb));
        recharge("13700000404", 50);

        MainActivity main = openMine();
        TestHost.await(() -> "50".equals(text(main, R.id.tv_balance)));
        // The second recharge happens while Mine is already open. Leaving the tab and coming back
        // makes Mine fetch again, and 50 + 20 gives the 70 awaited below.
        recharge("13700000404", 20);
        tab(main, 0);
        tab(main, 3);
        TestHost.await(() -> "70".equals(text(main, R.id.tv_balance)));
        // read as the app does after a restart, without the session's cached user
        assertEquals(70, new DaoMaster(new DaoMaster.DevOpenHelper(main, "belvabex.db").getWritableDatabase()).newSession()
                .getUserDao().queryBuilder().unique().getBalance(), 0);

        // The address entry's screen is built for real, and the test waits until the default
        // address is stored locally.
        Intent next = opened(main, R.id.tv_address_manager);
        assertEquals(ReceiveAddressActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ReceiveAddressActivity> addresses = Robolectric.buildActivity(ReceiveAddressActivity.class, next).setup();
        TestHost.await(() -> App.getInstance().getDbManager().findDefaultAddress() != null);
        // Closing the address screen and draining the looper lets Mine redraw its address block
        // from the stored default address.
        addresses.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The district was sent as 南山 but is expected here as 南山区. The shown text is therefore not
        // a plain join of the three values that were sent.
        assertEquals("广东深圳南山区", text(main, R.id.tv_address_province));
        assertEquals("科技园1号", text(main, R.id.tv_address));
        assertEquals("13700000404", text(main, R.id.tv_phone));

        int[] ids = {R.id.iv_portrait, R.id.item_balance, R.id.item_history, R.id.tv_order_all, R.id.ll_paying,
                R.id.ll_sending, R.id.ll_receiving, R.id.ll_complete, R.id.tv_apply_all, R.id.ll_wait_apply,
                R.id.ll_waiting_agree_apply, R.id.ll_no_pass_agree, R.id.ll_cancel_apply, R.id.item_apply};
        Class<?>[] screens = {MyProfileActivity.class, MyWalletActivity.class, WatchHistoryActivity.class};
        // The list is aligned with ids. The first three screens get no status extra, so -1 is only
        // the default of getIntExtra. Orders get 0 to 4 and applies get 0 to 5. For example, i=5
        // (ll_sending) must open OrderListActivity with status 2.
        int[] statuses = {-1, -1, -1, 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 5};
        for (int i = 0; i < ids.length; i++) {
            next = opened(main, ids[i]);
            // Indices 0 to 2 map to their own screens, 3 to 7 to the order list, and 8 to 13 to
            // the apply list.
            Class<?> screen = i < 3 ? screens[i] : i < 8 ? OrderListActivity.class : ApplyListActivity.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(statuses[i], next.getIntExtra("status", -1));
        }
    }

    /** Signed out, the gated entries open login for a result, the address entry opens login, the portrait only toasts. */
    @Test
    public void signedOutEntriesAskForLogin() throws Exception {
        MainActivity main = openMine();
        assertEquals("亲，您还没有登陆！", text(main, R.id.tv_no_address));
        // Signed out, the logout button is INVISIBLE rather than GONE, so it still takes its space
        // in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_logout).getVisibility());
        int[] gated = {R.id.item_balance, R.id.item_history, R.id.tv_order_all, R.id.ll_paying, R.id.ll_sending,
                R.id.ll_receiving, R.id.ll_complete, R.id.tv_apply_all, R.id.ll_wait_apply,
                R.id.ll_waiting_agree_apply, R.id.ll_no_pass_agree, R.id.ll_cancel_apply, R.id.item_apply};
        for (int id : gated) {
            click(main.findViewById(id));
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
            assertEquals(200, asked.requestCode);
        }
        // Clearing the started queue stops the next opened call from picking up an Intent left by
        // the loop above.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.tv_address_manager).getComponent().getClassName());
        // The portrait starts nothing and only toasts. The toast text is one character shorter
        // than the signed-out address text.
        assertNull(opened(main, R.id.iv_portrait));
        assertEquals("亲，您还没登陆！", ShadowToast.getTextOfLatestToast());
    }

    /** "帮助中心" opens the help page, which loads the bundled help.html with script on; back closes it. */
    @Test
    public void helpCentreShowsBundledPage() throws Exception {
        MainActivity main = openMine();
        MeHelpCentryActivity help = Robolectric.buildActivity(MeHelpCentryActivity.class, opened(main, R.id.item_help)).setup().get();
        assertEquals("帮助中心", title(help));
        WebView web = help.findViewById(R.id.wv1);
        // The page comes from the app's assets and not from the server.
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ((ViewGroup) help.findViewById(R.id.actionbar)).getChildAt(0).performClick();
        // The first child of the action bar is the back control, and it finishes the help screen.
        assertTrue(help.isFinishing());
    }

    /** "关于" opens About with the app's name; back closes it. */
    @Test
    public void aboutShowsAppName() throws Exception {
        MainActivity main = openMine();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened(main, R.id.item_about)).setup().get();
        assertEquals("关于衣换衣", title(about));
        // The shown name is compared with the string resource, so it must come from
        // R.string.app_name.
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        ((ViewGroup) about.findViewById(R.id.actionbar)).getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    /** "退出登录" forgets user and token, asks for login again, and Mine and its gates see a signed-out user. */
    @Test
    public void logoutClearsAccountAndAsksForLogin() throws Exception {
        TestHost.signIn("13700000405");
        MainActivity main = openMine();
        click(main.findViewById(R.id.btn_logout));
        // These checks follow the click with no wait, so logout clears user and session on the
        // main thread.
        assertNull(App.getInstance().getDbManager().loadUser());
        assertFalse(App.getInstance().getSessionPrefs().isLoggedIn());
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Cancelling the new login leaves the user signed out. The tab switch then makes Mine read
        // that state again.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        tab(main, 0);
        tab(main, 3);
        assertEquals("亲，您还没有登陆！", text(main, R.id.tv_no_address));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_go_to_login).getVisibility());
        click(main.findViewById(R.id.item_balance));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
