/*
 * Robolectric tests cover the order list: its status tabs, the buttons on each row, paging and
 * express tracking. Each test signs in a new user and builds its orders through ApiRequests and
 * the server's admin calls. The helpers share per-test state: signIn sets the token and a default
 * address, order uses both and moves goodsIndex forward, and pay and ship return the id they were
 * given so they can be chained as ship(pay(order())). open builds OrderListActivity into screen,
 * and fragment, pull, recycler, rows and row all read the page that screen currently shows.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.api.ApiRequests;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import standin.server.Main;

import static cn.belvabex.TestHost.await;
import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.openMine;
import static cn.belvabex.TestHost.send;
import static cn.belvabex.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Orders by status, their actions and express tracking. Each test signs in its own user. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** Seed goods no other test counts on (not price 0 or 880, not in category 21, not bought elsewhere). */
    private static final int[] GOODS = {30, 29, 28, 26, 24, 23, 22, 21, 17, 15, 14, 12, 10, 8, 6};

    /**
     * Set in setUp after the server starts. Every order call goes through it.
     */
    private ApiRequests api;
    private String token;
    private long addressId;
    /**
     * Moves forward across order calls within one test, so goods found out of stock are not tried
     * again.
     */
    private int goodsIndex;
    /**
     * Name of the goods in the most recent order. Some tests compare it with a row's text.
     */
    private String goodsName;
    /**
     * The OrderListActivity from the most recent open call. The view helpers read only this
     * screen.
     */
    private OrderListActivity screen;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        api = App.getInstance().getApiRepository();
    }

    /** Mine's 待付款 opens the list on that tab with the order's goods; each tab lists its own status, also when its view is re-made. */
    @Test
    public void tabsListOrdersOfTheirStatus() throws Exception {
        signIn("13900002701");
        // One order stays unpaid and one is paid. The 待付款 tab must list only the first.
        int unpaid = order();
        String unpaidGoods = goodsName;
        pay(order());
        MainActivity main = openMine();
        main.findViewById(R.id.ll_paying).performClick();
        // Opening from Mine's 待付款 entry shows that the status extra picks the first tab. Tab
        // indices match status values: tab 2 lists paid orders awaiting shipping, and tab 0 lists
        // all.
        open(shadowOf(main).getNextStartedActivity());
        assertEquals(1, rows());
        assertEquals("等待付款", text(row(0), R.id.tv_transaction_status));
        assertEquals(unpaidGoods, text(row(0), R.id.tv_goods_name));
        screen.tlOrder.getTabAt(2).select();
        await(() -> rows() == 1);
        assertEquals("等待发货", text(row(0), R.id.tv_transaction_status));
        screen.tlOrder.getTabAt(0).select();
        await(() -> rows() == 2);
        // A jump without the slide, which Robolectric never draws to its end: the far tab's view is dropped and made anew.
        screen.vpOrder.setCurrentItem(4, false);
        // The order is cancelled while the all-orders page's view is gone, so returning to that
        // page must fetch again to show 订单已取消. Either row may hold it.
        call(cb -> api.cancelOrder(token, unpaid, "", cb));
        screen.vpOrder.setCurrentItem(0, false);
        await(() -> rows() == 2 && ("订单已取消".equals(text(row(0), R.id.tv_transaction_status))
                || "订单已取消".equals(text(row(1), R.id.tv_transaction_status))));
    }

    /** "确认收货" on a shipped order completes it and the 待收货 list reloads without it. */
    @Test
    public void confirmReceiptCompletesShippedOrder() throws Exception {
        signIn("13900002702");
        int id = ship(pay(order()), "SF2702");
        open(3);
        assertEquals(1, rows());
        // On a shipped order the right-hand button is 确认收货.
        row(0).findViewById(R.id.tv_bottom_right).performClick();
        await(() -> rows() == 0);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment().getView().findViewById(R.id.ll_no_data).getVisibility());
        // The server's detail reply gives status 200 for the order after the confirmation.
        assertEquals(200, call(cb -> api.getOrderDetail(token, id, cb)).getJSONObject("order").getInt("status"));
    }

    /** "查看物流" opens the tracking screen, which shows the courier's stations newest first. */
    @Test
    public void trackingShowsCourierStationsNewestFirst() throws Exception {
        // The tracking screen shows the company's name, 顺丰速运, for the code shunfeng. That needs
        // the express companies the launcher stores.
        loadExpresses();
        signIn("13900002703");
        ship(pay(order()), "SF2703");
        // The two stations are added in this order. The newer one, 上海派件中, must come first in the
        // list.
        Main.admin("addTrace", "expressCode", "shunfeng", "expressNo", "SF2703", "station", "深圳已揽件");
        Main.admin("addTrace", "expressCode", "shunfeng", "expressNo", "SF2703", "station", "上海派件中");
        open(3);
        row(0).findViewById(R.id.tv_bottom_left).performClick();
        ShowExpressInfoActivity express = Robolectric.buildActivity(ShowExpressInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> express.data_layout.getVisibility() == View.VISIBLE);
        assertEquals("SF2703", express.express_code.getText().toString());
        assertEquals("顺丰速运", express.express_company.getText().toString());
        ListView list = express.findViewById(R.id.express_info);
        assertEquals(2, list.getAdapter().getCount());
        // Passing null builds a fresh row view from the adapter, so its text can be read without
        // any layout.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("上海派件中", text(first, R.id.right_info));
        assertEquals(View.GONE, express.empty.getVisibility());
    }

    /** An empty list shows the no-data view; pull down reloads page 0, pull up appends page 1, then "没有更多了". */
    @Test
    public void pagingPullsPagesUntilNoMore() throws Exception {
        signIn("13900002704");
        open(0);
        assertEquals(View.VISIBLE, fragment().getView().findViewById(R.id.ll_no_data).getVisibility());
        // Eleven orders, each cancelled, fill more than one page. The reads below show pages of
        // 10: pull down gives 10 rows, pull up adds 1 to make 11, and a further pull up finds
        // nothing and only toasts.
        for (int i = 0; i < 11; i++) {
            int id = order();
            call(cb -> api.cancelOrder(token, id, "", cb));
        }
        // A positive distance pulls down, which reloads page 0. A negative distance pulls up,
        // which loads the next page.
        TestHost.pull(pull(), 200);
        await(() -> rows() == 10);
        assertEquals(View.GONE, fragment().getView().findViewById(R.id.ll_no_data).getVisibility());
        TestHost.pull(pull(), -200);
        await(() -> rows() == 11);
        TestHost.pull(pull(), -200);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // The empty page leaves the 11 rows in place.
        assertEquals(11, rows());
        TestHost.pull(pull(), 200);
        // Pulling down again drops back to page 0's 10 rows.
        await(() -> rows() == 10);
    }

    /** Each status shows its own buttons; "立即付款" and a tap on an unpaid row open its payment, other rows don't. */
    @Test
    public void eachStatusShowsItsButtons() throws Exception {
        signIn("13900002705");
        int unpaid = order();
        pay(order());
        ship(pay(order()), "SF2705");
        int done = ship(pay(order()), "SF2715");
        call(cb -> api.completeOrder(token, done, cb));
        int cancelled = order();
        call(cb -> api.cancelOrder(token, cancelled, "", cb));
        open(0);
        // Rows come newest first, so the cancelled order placed last is row 0 and the unpaid one
        // placed first is row 4. Each entry gives the status text, the left button and the right
        // button, with null meaning the button is hidden.
        String[][] expected = {{"订单已取消", null, null}, {"交易完成", "查看物流", null}, {"卖家已发货", "查看物流", "确认收货"},
                {"等待发货", "取消订单", null}, {"等待付款", "取消订单", "立即付款"}};
        assertEquals(expected.length, rows());
        for (int i = 0; i < expected.length; i++) {
            View row = row(i);
            assertEquals(expected[i][0], text(row, R.id.tv_transaction_status));
            assertEquals(expected[i][1], button(row, R.id.tv_bottom_left));
            assertEquals(expected[i][2], button(row, R.id.tv_bottom_right));
        }
        // Tapping a paid row starts nothing. Only the unpaid row opens a screen, and it carries
        // its orderId.
        row(3).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(4).performClick();
        assertEquals(unpaid, shadowOf(screen).getNextStartedActivity().getIntExtra("orderId", 0));
        row(4).findViewById(R.id.tv_bottom_right).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrepaidOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getIntExtra("orderId", 0));
    }

    /** "取消订单" cancels an unpaid and a paid order; once staff has shipped one, the server's refusal is shown. */
    @Test
    public void cancelBeforeShippingOnly() throws Exception {
        signIn("13900002706");
        // This order is placed first, so in the newest-first list it is row 2. It is shipped only
        // after the list is shown, so its row still offers 取消订单.
        int shippedMeanwhile = pay(order());
        pay(order());
        order();
        open(0);
        row(0).findViewById(R.id.tv_bottom_left).performClick();
        await(() -> "订单已取消".equals(text(row(0), R.id.tv_transaction_status)));
        row(1).findViewById(R.id.tv_bottom_left).performClick();
        await(() -> "订单已取消".equals(text(row(1), R.id.tv_transaction_status)));
        // Once an order is cancelled, its row hides the cancel button.
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_bottom_left).getVisibility());
        ship(shippedMeanwhile, "SF2706");
        row(2).findViewById(R.id.tv_bottom_left).performClick();
        // The row still had its cancel button, so the click reaches the server and its refusal is
        // shown. The row keeps the status it had when it was loaded.
        await(() -> "订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("等待发货", text(row(2), R.id.tv_transaction_status));
    }

    /** Before the courier scans (status 1) or for an unknown number (0) the empty text shows; once signed (3) the list. */
    @Test
    public void trackingEmptyUntilScannedThenListsSigned() throws Exception {
        loadExpresses();
        signIn("13900002707");
        ship(pay(order()), "SF2707");
        assertEquals(View.VISIBLE, track("SF2707").empty.getVisibility());
        assertEquals(View.VISIBLE, track("SF0000").empty.getVisibility());
        // A trace marked signed shows the list even with a single station.
        Main.admin("addTrace", "expressCode", "shunfeng", "expressNo", "SF2707", "station", "已签收", "signed", "true");
        ShowExpressInfoActivity signed = track("SF2707");
        assertEquals(View.GONE, signed.empty.getVisibility());
        assertEquals(1, ((ListView) signed.findViewById(R.id.express_info)).getAdapter().getCount());
    }

    /** Opens the tracking screen with the extras the order list gives it and waits for the reply. */
    private ShowExpressInfoActivity track(String expressNo) throws Exception {
        ShowExpressInfoActivity express = Robolectric.buildActivity(ShowExpressInfoActivity.class,
                new Intent(App.getInstance(), ShowExpressInfoActivity.class).putExtra("code", expressNo).putExtra("company", "shunfeng"))
                .setup().get();
        // Waits until the reply shows either the empty view or the data view. A reply that shows
        // neither would time out here.
        await(() -> express.empty.getVisibility() == View.VISIBLE || express.data_layout.getVisibility() == View.VISIBLE);
        return express;
    }

    private static String button(View row, int id) {
        TextView b = row.findViewById(id);
        // A hidden button gives null, so a null in an expected table means that button must be
        // hidden.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : null;
    }

    private void signIn(String phone) throws Exception {
        TestHost.signIn(phone);
        token = TestHost.token();
        // The new address is the default one, and its id is passed to every order this test
        // places.
        addressId = call(cb -> api.addAddress(token, "张三", phone, "广东省", "深圳市", "南山区", "科技园1号", true, cb))
                .getJSONObject("address").getLong("id");
        // The balance covers the freezeBalance step of every pay call in a test.
        TestHost.recharge(phone, 5000);
    }

    /** Places an order for one piece of the first of these goods still in stock; returns its id. */
    private int order() throws Exception {
        for (; goodsIndex < GOODS.length; goodsIndex++) {
            int goodsId = GOODS[goodsIndex];
            // A null reply is taken as this goods being unavailable, and the loop moves on to the
            // next one. An order is only returned from a goods that was accepted.
            JSONObject data = send(cb -> api.prepaidOrderNo(token, goodsId, addressId, "", cb));
            if (data != null) {
                goodsName = data.getJSONObject("order").getJSONArray("goodsList").getJSONObject(0).getString("name");
                return data.getInt("orderId");
            }
        }
        // Reached only when all fifteen goods were refused.
        throw new AssertionError("out of stock");
    }

    private int pay(int id) throws Exception {
        // The buyer freezes the balance, the admin call records the fee as paid, and only then
        // does the buyer confirm. The id comes back so calls can be chained.
        call(cb -> api.freezeBalance(token, id, cb));
        Main.admin("payFee", "orderId", id);
        call(cb -> api.confirmPayment(token, id, cb));
        return id;
    }

    private int ship(int id, String expressNo) throws Exception {
        // The courier code and number set here are what the tracking screen later queries.
        Main.admin("shipOrder", "orderId", id, "expressCode", "shunfeng", "expressNo", expressNo);
        return id;
    }

    private void loadExpresses() throws Exception {
        // Building the launcher runs its fetch of express companies. The wait ends once they are
        // stored.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        await(() -> !App.getInstance().getDbManager().loadAllExpresses().isEmpty());
    }

    /** Opens the order list as MineFragment does and waits for the shown tab's first reply. */
    private void open(int status) throws Exception {
        open(new Intent(App.getInstance(), OrderListActivity.class).putExtra("status", status));
    }

    private void open(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // The adapter is set only when a reply has rows. An empty reply shows the no-data view
        // instead, so the wait accepts either.
        await(() -> recycler().getAdapter() != null || fragment().getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    private Fragment fragment() {
        // The fragment list is indexed like the pager's pages, so this is the page now on screen.
        return screen.fragments.get(screen.vpOrder.getCurrentItem());
    }

    private PullToRefreshRecyclerView pull() {
        return (PullToRefreshRecyclerView) fragment().getView().findViewById(R.id.rv_order_list);
    }

    private RecyclerView recycler() {
        return pull().getRefreshableView();
    }

    private int rows() {
        // Before the first reply with rows there is no adapter, and that counts as zero rows.
        return recycler().getAdapter() == null ? 0 : recycler().getAdapter().getItemCount();
    }

    private View row(int i) {
        // A row only has a view holder once it is laid out. Scrolling and then draining the looper
        // gets it laid out, because findViewHolderForAdapterPosition returns null for rows that
        // are not bound.
        recycler().scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler().findViewHolderForAdapterPosition(i).itemView;
    }
}
