/*
 * Tests the wallet, recharge and watch-history screens. Each test signs in a fresh number, reaches
 * the screens from the Mine tab and checks balances, toasts and paging against the server's
 * answers. Payment is played out by building WXPayEntryActivity from the intent the recharge
 * screen started. PayProvider.setPaid decides whether that payment succeeds, and the entry's
 * result is passed back with receiveResult. Screens are built by hand from started intents,
 * because Robolectric does not launch them.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.wxapi.WXPayEntryActivity;
import standin.pay.PayProvider;
import standin.server.Main;

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.openMine;
import static cn.belvabex.TestHost.pull;
import static cn.belvabex.TestHost.recharge;
import static cn.belvabex.TestHost.started;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The counter is static, so it keeps counting across test methods in one run. Each setUp takes
     * the next suffix (4100, 4101, …), so every test is a new user with no balance or history from
     * other tests.
     */
    private static int phone = 0;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        me = "1390000" + (4100 + phone++);
        TestHost.signIn(me);
    }

    /** 50 picked from the presets and paid through the provider reloads the larger balance. */
    @Test
    public void rechargePaidReloadsBalance() throws Exception {
        RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.recharge_50).performClick();
        // ib_mine_right_consignment is the recharge screen's submit button; it creates the order
        // and then starts the pay screen for result.
        recharge.findViewById(R.id.ib_mine_right_consignment).performClick();
        // The pay screen starts only after the order reply, so the wait uses peek, which leaves
        // the entry, and the next line takes it.
        TestHost.await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals("50", pay.getStringExtra("fee"));
        assertEquals("weixin", pay.getStringExtra("type"));
        // Paid is set only while the entry screen is built and is reset in finally, so a failure
        // cannot leave later tests paying.
        PayProvider.setPaid(true);
        Activity entry;
        try {
            entry = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        } finally {
            PayProvider.setPaid(false);
        }
        // The server confirmation, keyed by the order id from the pay intent, must come before the
        // result is handed back, because the balance reload reads the server; without it the
        // balance would stay 0.
        Main.admin("payRecharge", "rechargeId", pay.getStringExtra("rechargeId"));
        shadowOf(recharge).receiveResult(pay, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        TestHost.await(() -> "50".equals(text(recharge, R.id.tv_recharge_digit)));
    }

    /** An empty, non-integer or over-long amount is refused before any order; an unpaid order fails. */
    @Test
    public void rechargeRefusesBadAmountsAndUnpaidOrders() throws Exception {
        RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.ib_mine_right_consignment).performClick();
        // Draining the looper once is enough for the local check's toast; no server call is made.
        TestHost.await(() -> true);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.num_edit)).setText("12.5");
        recharge.findViewById(R.id.ib_mine_right_consignment).performClick();
        TestHost.await(() -> true);
        assertEquals("充值数额只能为整数", ShadowToast.getTextOfLatestToast());
        // The toast is reset because the next refusal shows the same text, and an old toast would
        // otherwise pass the assertion.
        ShadowToast.reset();
        ((EditText) recharge.findViewById(R.id.num_edit)).setText("3000000000");
        recharge.findViewById(R.id.ib_mine_right_consignment).performClick();
        TestHost.await(() -> true);
        assertEquals("充值数额只能为整数", ShadowToast.getTextOfLatestToast());
        // None of the three refusals started the pay screen.
        assertEquals(null, shadowOf(recharge).getNextStartedActivityForResult());

        recharge.findViewById(R.id.rb_alipay).performClick();
        ((EditText) recharge.findViewById(R.id.num_edit)).setText("30");
        recharge.findViewById(R.id.ib_mine_right_consignment).performClick();
        TestHost.await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals("ali", pay.getStringExtra("type"));
        // PayProvider is left unpaid here, so the entry's result reports failure and the balance
        // stays at its loaded 0.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        shadowOf(recharge).receiveResult(pay, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        TestHost.await(() -> true);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(recharge, R.id.tv_recharge_digit));
    }

    /** The wallet shows the balance and the log, newest first; a pull-up finds no more. */
    @Test
    public void walletShowsBalanceAndLog() throws Exception {
        // Recharges of 20 and 5 make the balance 25, and with the newest entry first, row 0 shows
        // +5.
        for (int amount : new int[] {20, 5}) {
            recharge(me, amount);
        }
        MyWalletActivity wallet = openWallet();
        RecyclerView list = ((PullToRefreshRecyclerView) wallet.findViewById(R.id.rv_goods_list)).getRefreshableView();
        TestHost.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("25", text(wallet, R.id.tv_balance));
        assertEquals("+5", text(list.getChildAt(0), R.id.tv_mine_asset_consume_in));
        // With only two log entries, a pull-up at the end has no further page to load.
        pull(wallet.findViewById(R.id.rv_goods_list), -400);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    /** Watched goods come 10 a page, newest first; a pull-down reloads the first page, pull-ups add the next page, then find no more. */
    @Test
    public void watchHistoryPages() throws Exception {
        // Goods 1 to 11 are watched in order, so the first page of 10 runs from goods 11 down to
        // goods 2, and goods 11 is on top.
        for (int id = 1; id <= 11; id++) watch(id);
        MainActivity main = openMine();
        main.findViewById(R.id.item_history).performClick();
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class, started(main)).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) history.findViewById(R.id.rv_goods_list)).getRefreshableView();
        TestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("印花T恤", firstName(list));
        // Goods 12 is watched after the first page is shown, so it appears only when the pull-down
        // reloads page 1.
        watch(12);
        pull(history.findViewById(R.id.rv_goods_list), 400);
        TestHost.await(() -> "牛津纺衬衫".equals(firstName(list)));
        pull(history.findViewById(R.id.rv_goods_list), -400);
        // The pull-up adds page 2; with 12 watched goods that gives 10 + 2 = 12 rows.
        TestHost.await(() -> list.getAdapter().getItemCount() == 12);
        pull(history.findViewById(R.id.rv_goods_list), -400);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // A pull-down replaces the list with page 1 alone, so the count drops back to 10.
        pull(history.findViewById(R.id.rv_goods_list), 400);
        TestHost.await(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Mine's gates for the wallet, profile and watch history: signed out, 余额 and 浏览历史 open the login, the portrait only says so. */
    @Test
    public void mineGatesWhenSignedOut() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.btn_logout).performClick();
        // Discards whatever logout started, so the loop's started(main) sees only the intents the
        // items open.
        started(main);
        for (int item : new int[] {R.id.item_balance, R.id.item_history}) {
            // The drain between taps lets the debounce re-enable, so each item's tap counts.
            TestHost.await(() -> true);
            main.findViewById(item).performClick();
            assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        }
        TestHost.await(() -> true);
        main.findViewById(R.id.iv_portrait).performClick();
        TestHost.await(() -> true);
        assertEquals("亲，您还没登陆！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    private static String firstName(RecyclerView list) throws Exception {
        // After a reload the rows may not be laid out yet, so the list scrolls to the top and
        // waits for a child; child 0 is then the first item.
        list.scrollToPosition(0);
        TestHost.await(() -> list.getChildCount() > 0);
        return text(list.getChildAt(0), R.id.tv_goods_name);
    }

    /** Opens a goods' details on the server as this user, which records the watch. */
    private static void watch(int goodsId) throws Exception {
        // call fails the test if the server refuses the id.
        call(cb -> App.getInstance().getApiRepository().getGoodsDetail(token(), goodsId, cb));
    }

    private MyWalletActivity openWallet() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.item_balance).performClick();
        return Robolectric.buildActivity(MyWalletActivity.class, started(main)).setup().get();
    }

    private RechargeActivity openRecharge() throws Exception {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.ib_mine_right_consignment).performClick();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started(wallet)).setup().get();
        // Waiting for the new user's balance of 0 ensures the screen has loaded before a test acts
        // on it.
        TestHost.await(() -> "0".equals(text(recharge, R.id.tv_recharge_digit)));
        return recharge;
    }
}
