/*
 * Robolectric end-to-end tests of the shop's order and payment flow against a local test server
 * started before each test. Each test signs in with its own phone number, builds screens with
 * Robolectric, clicks through them and checks both the UI and the server's order detail. Screens
 * never pass results to each other by themselves, so the tests forward each started intent and
 * activity result by hand. The shared fields are the last opened pay screen and the provider's
 * paid flag, and tearDown resets both.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.api.ApiRequests;
import cn.belvabex.event.CountdownEvent;
import cn.belvabex.wxapi.WXPayEntryActivity;
import de.greenrobot.event.EventBus;
import standin.pay.PayProvider;
import standin.server.Main;

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.recharge;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Controller of the most recent pay screen opened by openPay; tearDown pauses it, so a test
     * that opens a second one pauses the first itself.
     */
    private ActivityController<PrepaidOrderActivity> payScreen;

    @Before
    public void setUp() throws Exception {
        // Every test talks to this server through the app's ApiRequests, so it must be running
        // before any sign-in or call.
        TestHost.startServer();
    }

    /** The provider answers unpaid again for the next test. */
    @After
    public void tearDown() {
        // The paid flag is static provider state that outlives the test; leaving it true would
        // make the next test's payments succeed.
        PayProvider.setPaid(false);
        if (payScreen != null) {
            payScreen.pause();
        }
    }

    /** Settling ticked cart lines asks for an address first, then places the order and opens its payment. */
    @Test
    public void settleCartToConfirmOrder() throws Exception {
        // Each test uses a different account so carts, balances and addresses from other tests
        // cannot leak in.
        TestHost.signIn("13911000015");
        // Puts goods 18 in the cart through the API, so the cart screen has exactly one line to
        // tick.
        call(cb -> api().addToCart(token(), 18, cb));
        final ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(App.getInstance(), ShoppingCartActivity.class)).setup().get();
        final RecyclerView rv = cart.mPullRefreshRecyclerView.getRefreshableView();
        // The adapter is set only after the cart list arrives from the server.
        TestHost.await(() -> rv.getAdapter() != null);
        // Running the main looper lays out the list; findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check_goods).performClick();
        cart.findViewById(R.id.btn_settle).performClick();
        // open also asserts the started intent targets InitOrderActivity, so wrong navigation
        // fails here rather than later.
        InitOrderActivity order = open(InitOrderActivity.class, shadowOf(cart).getNextStartedActivity()).get();
        assertEquals("合计：40换衣币", text(order, R.id.tv_order_total));
        assertEquals("束脚运动裤", text(order.llOrderGoods.getChildAt(0), R.id.tv_goods_name));
        order.findViewById(R.id.btn_submit_order).performClick();
        // Submitting with no address must be refused with a toast before any order exists.
        TestHost.await(() -> "请先添加收货地址".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        addAddress(order);
        assertEquals("广东省深圳市南山区科技园1号", text(order, R.id.tv_order_address));
        int orderId = submit(order);
        assertEquals(40, detail(orderId).getJSONObject("order").getInt("payPrice"));
        // Settling removes the ticked lines, so the cart the server reports afterwards is empty.
        assertEquals(0, call(cb -> api().requestCartList(token(), cb)).getJSONArray("cartList").length());
    }

    /** "buy now" → the note written in the editor shows on the order screen and goes out with the order. */
    @Test
    public void orderNoteGoesWithOrder() throws Exception {
        TestHost.signIn("13911000016");
        final GoodsIntroActivity intro = open(GoodsIntroActivity.class,
                new Intent(App.getInstance(), GoodsIntroActivity.class).putExtra("goodsId", 27)).get();
        // The goods screen loads asynchronously; buying before the name appears would act on an
        // unloaded page.
        TestHost.await(() -> "羊毛围巾".equals(text(intro, R.id.tv_goods_name)));
        intro.findViewById(R.id.tv_buy).performClick();
        InitOrderActivity order = open(InitOrderActivity.class, shadowOf(intro).getNextStartedActivity()).get();
        addAddress(order);
        order.findViewById(R.id.rl_order_note).performClick();
        Intent toEditor = shadowOf(order).getNextStartedActivity();
        EditorActivity editor = open(EditorActivity.class, toEditor).get();
        ((EditText) editor.findViewById(R.id.et_editor)).setText("周末送货");
        ((View) editor.findViewById(R.id.tv_right).getParent()).performClick();
        assertTrue(editor.isFinishing());
        // Forwards the editor's result to the order screen by hand, since Robolectric does not
        // deliver it.
        shadowOf(order).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("周末送货", text(order, R.id.tv_order_note));
        order.findViewById(R.id.rl_order_note).performClick();
        // Reopening the editor must prefill the saved note, so the note is passed back in the
        // editor intent.
        assertEquals("周末送货", text(open(EditorActivity.class, shadowOf(order).getNextStartedActivity()).get(), R.id.et_editor));
        // The note must reach the server as the order's remark, not only the screen.
        assertEquals("周末送货", detail(submit(order)).getJSONObject("order").getString("remark"));
    }

    /** With enough coins and the provider paid, paying freezes, confirms and opens the result screen. */
    @Test
    public void payOrderWithBalance() throws Exception {
        TestHost.signIn("13911000017");
        recharge("13911000017", 100);
        final int orderId = placeOrder(1);
        final PrepaidOrderActivity pay = openPay(orderId);
        // Goods 1 costs 30 coins; the account was recharged to 100.
        assertEquals("30换衣币", text(pay, R.id.tv_sum_money));
        assertEquals("100", text(pay, R.id.tv_my_money));
        assertEquals("60", text(pay, R.id.tv_balance));
        // The countdown shows minutes and seconds; the pattern accepts 14:50 to 14:59, proving it
        // started near fifteen minutes and has begun ticking.
        TestHost.await(() -> text(pay, R.id.tv_keep_time).matches("14:5\\d"));
        // Both the provider flag and the server's payFee admin command are set before the click,
        // so the payment the screen checks is found paid.
        PayProvider.setPaid(true);
        Main.admin("payFee", "orderId", orderId);
        pay.findViewById(R.id.btn_init_order).performClick();
        // peek leaves the intent queued, so providerReplies can still take it with
        // getNextStartedActivity.
        TestHost.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        providerReplies(pay, "weixin");
        TestHost.await(pay::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Status 10 is what the server reports after a successful payment; the failed case expects
        // 0.
        assertEquals(10, detail(orderId).getJSONObject("order").getInt("status"));
        // After paying, 70 of the 100 coins remain, so the 30-coin price was taken exactly once.
        assertEquals(70, detail(orderId).getInt("balance"));
    }

    /** The result screen leads to the paid orders (待发货 tab) or back to the shop's second tab. */
    @Test
    public void payResultLeadsToOrdersOrShop() throws Exception {
        // No extras are needed to open the result screen.
        PaySuccessActivity done = open(PaySuccessActivity.class, new Intent(App.getInstance(), PaySuccessActivity.class)).get();
        done.findViewById(R.id.see_order).performClick();
        assertTrue(done.isFinishing());
        OrderListActivity orders = open(OrderListActivity.class, shadowOf(done).getNextStartedActivity()).get();
        // Pager index 2 is the tab the result screen must open on.
        assertEquals(2, orders.vpOrder.getCurrentItem());
        done = open(PaySuccessActivity.class, new Intent(App.getInstance(), PaySuccessActivity.class)).get();
        done.findViewById(R.id.buy).performClick();
        assertTrue(done.isFinishing());
        Intent shop = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // The default of 0 makes a missing index extra fail the check instead of passing by
        // chance.
        assertEquals(1, shop.getIntExtra("index", 0));
    }

    /** Too few coins disables paying, refuses it and offers recharge; an unpaid provider reply → 支付失败 and the coins come back. */
    @Test
    public void paymentRefusals() throws Exception {
        TestHost.signIn("13911000117");
        final int orderId = placeOrder(7);
        final PrepaidOrderActivity poor = openPay(orderId);
        // A fresh account has no coins, so the shown balance after this order is negative.
        assertEquals("-209", text(poor, R.id.tv_balance));
        assertFalse(poor.findViewById(R.id.btn_init_order).isEnabled());
        // performClick calls the listener even on a disabled view, so this checks that the handler
        // itself refuses.
        poor.findViewById(R.id.btn_init_order).performClick();
        TestHost.await(() -> "余额不足，请充值".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused payment must start nothing.
        assertNull(shadowOf(poor).getNextStartedActivity());
        poor.findViewById(R.id.tv_recharge_now).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        // The first pay screen is paused by hand before a second one replaces it in payScreen.
        payScreen.pause();

        recharge("13911000117", 300);
        final PrepaidOrderActivity pay = openPay(orderId);
        pay.findViewById(R.id.rb_ali).performClick();
        // Alipay is chosen, so providerReplies expects type "ali" on the provider intent.
        pay.findViewById(R.id.btn_init_order).performClick();
        TestHost.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // While the provider has not replied, the server holds part of the 300 coins and reports
        // 101.
        assertEquals(101, detail(orderId).getInt("balance"));
        providerReplies(pay, "ali");
        TestHost.await(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unpaid provider reply must make the server return the held coins to the full 300.
        TestHost.await(() -> detail(orderId).getInt("balance") == 300);
        // A failed payment keeps the pay screen open so the user can retry.
        assertFalse(pay.isFinishing());
        assertEquals(0, detail(orderId).getJSONObject("order").getInt("status"));
    }

    /** The countdown closes the screen with 订单已超时 at zero; back asks before leaving. */
    @Test
    public void countdownAndBackCloseThePayment() throws Exception {
        TestHost.signIn("13911000217");
        final int orderId = placeOrder(13);
        PrepaidOrderActivity pay = openPay(orderId);
        // The first action-bar child is the back control.
        pay.actionBar.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("订单尚未支付完成，关闭后订单将被取消", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the order and the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(pay.isFinishing());
        // A countdown event of 1 stands for the final tick; the screen must finish while the event
        // is being posted, since the next line checks at once.
        EventBus.getDefault().post(new CountdownEvent(1));
        assertTrue(pay.isFinishing());
        TestHost.await(() -> "订单已超时".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Fails fast when the intent targets another screen, then creates, starts and resumes the
     * activity.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private PrepaidOrderActivity openPay(int orderId) throws Exception {
        payScreen = open(PrepaidOrderActivity.class, new Intent(App.getInstance(), PrepaidOrderActivity.class).putExtra("orderId", orderId));
        final PrepaidOrderActivity pay = payScreen.get();
        // The goods list fills only after the order detail arrives, and the amounts shown depend
        // on it.
        TestHost.await(() -> pay.llGoodsList.getChildCount() > 0);
        return pay;
    }

    /** The pay screen's WXPayEntryActivity runs and its result goes back to the pay screen. */
    private static void providerReplies(PrepaidOrderActivity pay, String type) {
        // Takes the intent the pay screen started for the payment provider.
        Intent toProvider = shadowOf(pay).getNextStartedActivity();
        assertEquals(type, toProvider.getStringExtra("type"));
        WXPayEntryActivity provider = open(WXPayEntryActivity.class, toProvider).get();
        // The provider answers paid or unpaid according to PayProvider's flag.
        shadowOf(pay).receiveResult(toProvider, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
    }

    /** Adds the first address through the order screen's "set address" link and the address form. */
    private static void addAddress(InitOrderActivity order) throws Exception {
        // Opening the form from the order screen lets its result update the address row there.
        order.findViewById(R.id.tv_set_address).performClick();
        Intent toForm = shadowOf(order).getNextStartedActivity();
        final EditAddressActivity form = open(EditAddressActivity.class, toForm).get();
        ((EditText) form.findViewById(R.id.et_add_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000000");
        ((EditText) form.findViewById(R.id.et_detailed_address)).setText("科技园1号");
        form.findViewById(R.id.rl_provinces).performClick();
        // Answers the region picker with result code 101 and a province, city and district, as the
        // form expects.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 101, new Intent()
                .putExtra("provinces", "广东省").putExtra("city", "深圳市").putExtra("district", "南山区"));
        form.findViewById(R.id.tv_save).performClick();
        TestHost.await(form::isFinishing);
        // The form returns no data; the order screen reloads the address on the result code alone.
        shadowOf(order).receiveResult(toForm, shadowOf(form).getResultCode(), null);
    }

    /** Submits the order screen; returns the id PrepaidOrderActivity is opened with. */
    private static int submit(InitOrderActivity order) throws Exception {
        order.findViewById(R.id.btn_submit_order).performClick();
        // Submitting places the order on the server and then finishes the order screen.
        TestHost.await(order::isFinishing);
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(PrepaidOrderActivity.class.getName(), next.getComponent().getClassName());
        // An id of 0 means the extra was missing.
        return next.getIntExtra("orderId", 0);
    }

    /**
     * Creates the order over the API alone, without the cart or order screens.
     */
    private static int placeOrder(int goodsId) throws Exception {
        // Adds a default address and reads its id, which the order needs.
        long address = call(cb -> api().addAddress(token(), "王五", "13700000000", "广东省", "深圳市", "南山区", "1号", true, cb))
                .getJSONObject("address").getLong("id");
        // Orders one unit of goodsId with an empty note and returns the server's order id.
        return call(cb -> api().prepaidOrderNo(token(), goodsId, address, "", cb)).getInt("orderId");
    }

    /**
     * The reply holds the order object and the account's current coin balance.
     */
    private static JSONObject detail(int orderId) throws Exception {
        return call(cb -> api().getOrderDetail(token(), orderId, cb));
    }

    private static ApiRequests api() {
        return App.getInstance().getApiRepository();
    }
}
