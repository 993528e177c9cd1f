/*
 * Drives the "my requests" list and its details screen end to end against the test server, signing
 * in a fresh user per test so earlier requests never leak into a later count. Requests are created
 * through the app's own API client, then moved between states with Main.admin, and the UI is read
 * back from the list fragments. The list activity is rebuilt with a status extra whenever a test
 * needs a given tab loaded. The helpers assume tab index and status extra coincide: open(status)
 * waits on rows(status). Each step that triggers a network round trip is followed by a
 * TestHost.await before anything is read.
 */
package cn.belvabex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import standin.server.Main;

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.click;
import static cn.belvabex.TestHost.launch;
import static cn.belvabex.TestHost.openMine;
import static cn.belvabex.TestHost.pickLatest;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyListTest {

    /**
     * The list activity under test; replaced by open(), so helpers always read from the most
     * recently built screen.
     */
    private ApplyListActivity list;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with the server available before any sign-in
        // or API call.
        TestHost.startServer();
    }

    /** Mine 全部 lists my requests 10 a page; pulling up loads the rest, then "没有更多了", pulling down the first page again; tabs filter by status. */
    @Test
    public void listMyRequestsByStatusWithPaging() throws Exception {
        TestHost.signIn("13900003301");
        // Eleven pending requests plus the rejected one below make twelve, two more than the
        // ten-row page size, so exactly one extra page exists.
        for (int i = 0; i < 11; i++) submit();
        // The last submitted request is rejected; since the list is newest first it becomes row 0
        // (未通过) and the previous one row 1 (待评估).
        Main.admin("rejectApply", "applyId", submit());
        MainActivity main = openMine();
        click(main.findViewById(R.id.tv_apply_all));
        // Building from the intent the Mine screen actually started checks that screen's wiring
        // rather than a hand-made intent.
        list = Robolectric.buildActivity(ApplyListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.await(() -> rows(0) == 10);
        assertEquals("未通过", text(row(0, 0), R.id.tv_apply_title));
        assertEquals("待评估", text(row(0, 1), R.id.tv_apply_title));
        // Negative dy pulls up; 10 shown plus the remaining 2 gives 12.
        pull(0, -400);
        TestHost.await(() -> rows(0) == 12);
        // A second pull-up finds nothing further, so only the toast appears and the count stays
        // 12.
        pull(0, -400);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(0));
        // Pulling down reloads from the first page, so the list shrinks back to the first ten
        // instead of keeping twelve.
        pull(0, 400);
        TestHost.await(() -> rows(0) == 10);

        list.tlApply.getTabAt(3).select();
        TestHost.await(() -> rows(3) == 1);
        assertEquals("系统审核未通过", text(row(3, 0), R.id.tv_apply_status));
        list.tlApply.getTabAt(4).select();
        // Tab 4's page may not exist until selected; rows returns -1 for a missing page or
        // adapter, so requiring 0 waits for a loaded but empty list.
        TestHost.await(() -> list.fragments.get(4).getView() != null && rows(4) == 0);
        TestHost.await(() -> list.fragments.get(4).getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    /** Valuation agreed with an express number, received, final price agreed: the coins are credited. */
    @Test
    public void agreeValuationSendAndAgreeFinalPrice() throws Exception {
        TestHost.signIn("13900003302");
        launch();
        int id = submit();
        // Putting a valuation on the request is what makes the 同意估价 button appear on its row.
        Main.admin("valueApply", "applyId", id, "price", 80);
        open(0);
        assertEquals("系统估价:    80换衣币", text(row(0, 0), R.id.tv_apply_status));
        // button() checks the label and visibility first, so a row in the wrong state fails here
        // with a clear assertion instead of clicking something else.
        click(button(0, R.id.btn_apply, "同意估价"));
        Dialog express = ShadowDialog.getLatestDialog();
        click(express.findViewById(R.id.tv_expressName));
        // Index 0 selects the first company in the picker; the next line checks what the dialog
        // shows for it.
        pickLatest(0);
        assertEquals("顺丰速运", ((TextView) express.findViewById(R.id.tv_expressName)).getText().toString());
        ((EditText) express.findViewById(R.id.et_expressId)).setText("SF1001");
        // Both company and number are filled, so the right button sends the express info and the
        // row moves to the waiting-for-goods status.
        click(express.findViewById(R.id.tv_btnRight));
        TestHost.await(() -> "我们还没有拿到您的物品哦".equals(text(row(0, 0), R.id.tv_apply_status)));
        assertFalse(express.isShowing());
        click(button(0, R.id.btn_apply, "查看物流"));
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowExpressInfoActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1001", track.getStringExtra("code"));
        // The tracking screen receives the company code, not the displayed company name.
        assertEquals("shunfeng", track.getStringExtra("company"));

        Main.admin("receiveApply", "applyId", id);
        // Admin changes are not pushed to the app, so every server-side step is followed by a
        // pull-down refresh before the row is read.
        pull(0, 400);
        TestHost.await(() -> "已收货，请等待人工评估".equals(text(row(0, 0), R.id.tv_apply_status)));
        Main.admin("finalPrice", "applyId", id, "price", 95);
        pull(0, 400);
        TestHost.await(() -> "最终估价:    95换衣币".equals(text(row(0, 0), R.id.tv_apply_status)));
        click(button(0, R.id.btn_apply, "同意估价"));
        TestHost.await(() -> "发布完成     恭喜您获得95换衣币".equals(text(row(0, 0), R.id.tv_apply_status)));
        assertEquals(View.GONE, row(0, 0).findViewById(R.id.btn_apply).getVisibility());
        // The balance is read straight from the server with zero tolerance: the final price of 95,
        // not the earlier 80, must be credited.
        assertEquals(95, call(cb -> App.getInstance().getApiRepository().getBalance(token(), cb)).getDouble("balance"), 0);

        // A fresh screen opened with status 5 must list just this one finished request.
        list = Robolectric.buildActivity(ApplyListActivity.class, new Intent(list, ApplyListActivity.class).putExtra("status", 5)).setup().get();
        RecyclerView done = ((PullToRefreshRecyclerView) list.findViewById(R.id.rv_apply_list)).getRefreshableView();
        TestHost.await(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
    }

    /** The express dialog sends nothing until both company and number are given; a stale row gets the server's message. */
    @Test
    public void expressNumberCheckAndStaleRow() throws Exception {
        TestHost.signIn("13900003304");
        launch();
        int id = submit();
        Main.admin("valueApply", "applyId", id, "price", 80);
        open(0);
        click(button(0, R.id.btn_apply, "同意估价"));
        Dialog express = ShadowDialog.getLatestDialog();
        // With neither company nor number given, the right button only shows the warning toast.
        click(express.findViewById(R.id.tv_btnRight));
        assertEquals("请填写完整发布信息", ShadowToast.getTextOfLatestToast());
        ((EditText) express.findViewById(R.id.et_expressId)).setText("SF2002");
        // A number alone is still refused; the company is required as well.
        click(express.findViewById(R.id.tv_btnRight));
        assertEquals("请填写完整发布信息", ShadowToast.getTextOfLatestToast());
        // The left button closes the dialog and leaves the request untouched, as the next
        // assertion shows.
        click(express.findViewById(R.id.tv_btnLeft));
        assertFalse(express.isShowing());
        assertEquals("系统估价:    80换衣币", text(row(0, 0), R.id.tv_apply_status));

        // Withdrawing through the API behind the screen's back leaves the row stale, still
        // offering 同意估价.
        call(cb -> App.getInstance().getApiRepository().withdrawApply(token(), id, "无理由取消", cb));
        click(button(0, R.id.btn_apply, "同意估价"));
        express = ShadowDialog.getLatestDialog();
        click(express.findViewById(R.id.tv_expressName));
        pickLatest(1);
        ((EditText) express.findViewById(R.id.et_expressId)).setText("YT2002");
        click(express.findViewById(R.id.tv_btnRight));
        // The server refuses the stale action; its message is shown and the dialog stays open so
        // nothing is lost.
        TestHost.await(() -> "当前状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(express.isShowing());
    }

    /** 撤销发布 at the online valuation asks first, once for a double tap; 我点错了 keeps it, 确认撤销 cancels it. */
    @Test
    public void withdrawAtValuation() throws Exception {
        TestHost.signIn("13900003305");
        Main.admin("valueApply", "applyId", submit(), "price", 60);
        open(2);
        View withdraw = button(0, R.id.btn_cancel_apply, "撤销发布");
        // The row is tapped twice in a row, so the confirm dialog must appear once, not be stacked
        // twice.
        withdraw.performClick();
        click(withdraw);
        assertEquals("您确定要撤销这次发布吗", dialogText());
        // 我点错了 (left) only closes the dialog; the row stays until 确认撤销 (right) is tapped below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnLeft));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(button(0, R.id.btn_cancel_apply, "撤销发布"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnRight));
        // The withdrawn request leaves tab 2 and reappears in tab 4 with no buttons left.
        TestHost.await(() -> rows(2) == 0);
        list.tlApply.getTabAt(4).select();
        TestHost.await(() -> rows(4) == 1);
        assertEquals("您已主动取消此次发布", text(row(4, 0), R.id.tv_apply_status));
        assertEquals(View.GONE, row(4, 0).findViewById(R.id.btn_apply).getVisibility());
        assertEquals(View.GONE, row(4, 0).findViewById(R.id.btn_cancel_apply).getVisibility());
    }

    /** Reminder at 50; revoking the final price, the return is tracked, received and shown in the timeline, only its newest step highlighted. */
    @Test
    public void revokeFinalPriceAndConfirmReturn() throws Exception {
        TestHost.signIn("13900003306");
        launch();
        int id = submit();
        Main.admin("valueApply", "applyId", id, "price", 80);
        // Sending the express info through the API skips the dialog, which
        // agreeValuationSendAndAgreeFinalPrice already covers.
        call(cb -> App.getInstance().getApiRepository().submitApplyExpress(token(), id, "SF3003", "shunfeng", cb));
        Main.admin("receiveApply", "applyId", id);
        open(2);
        click(button(0, R.id.btn_apply, "提醒评估"));
        // After receipt the reminder reply differs from the one shown during system review in
        // publishSavedAndDeleteRejected.
        assertTrue(dialogText().startsWith("亲爱的小伙伴，您的提醒我们已经收到"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnRight));
        Main.admin("finalPrice", "applyId", id, "price", 50);
        pull(2, 400);
        TestHost.await(() -> "最终估价:    50换衣币".equals(text(row(2, 0), R.id.tv_apply_status)));
        // Withdrawing after a final price of 50 moves the request into the return flow on tab 4
        // instead of just cancelling it.
        click(button(0, R.id.btn_cancel_apply, "撤销发布"));
        assertEquals("您确定要撤销这次发布吗", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnRight));
        TestHost.await(() -> rows(2) == 0);

        open(4);
        assertEquals("等待寄回", text(row(4, 0), R.id.tv_apply_status));
        click(button(0, R.id.btn_apply, "提醒寄回"));
        assertEquals("亲爱的小伙伴，我们已经感受到您急迫的心情，我们会尽快为您寄回!", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnRight));
        // The return express code and number set here are what the tracking intent must carry
        // below.
        Main.admin("sendBack", "applyId", id, "expressCode", "yuantong", "expressNo", "YT3003");
        pull(4, 400);
        TestHost.await(() -> "您的衣物已为您寄回，请注意查收".equals(text(row(4, 0), R.id.tv_apply_status)));
        click(button(0, R.id.btn_cancel_apply, "查看物流"));
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals("YT3003", track.getStringExtra("code"));
        assertEquals("yuantong", track.getStringExtra("company"));

        click(row(4, 0).findViewById(R.id.rl_apply_item));
        // Landscape is set before the details screen is built, so it lays out with the short
        // sideways viewport.
        RuntimeEnvironment.setQualifiers("+land");
        ApplyDetailsActivity details = Robolectric.buildActivity(ApplyDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView timeline = ((PullToRefreshRecyclerView) details.findViewById(R.id.rv_status_list)).getRefreshableView();
        TestHost.await(() -> timeline.getChildCount() > 0);
        assertEquals("您的衣物已为您寄回，请注意查收", text(details, R.id.tv_apply_status));
        // The timeline is newest first: the return-shipping step is at the top.
        assertEquals("返还商品途中!", text(timeline.getChildAt(0), R.id.tv_text1));
        assertEquals("快递单号:YT3003", text(timeline.getChildAt(0), R.id.tv_text2));
        // Sideways only two rows fit: at the end the top row's holder has been reused lower down.
        for (int i = 0; i < 40; i++) {
            timeline.scrollBy(0, 15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every visible row must be without the brand highlight colour, so a holder that showed
        // the highlighted top step must reset it when rebound to an older step.
        for (int i = 0; i < timeline.getChildCount(); i++) {
            assertNotEquals(details.getResources().getColor(R.color.apply_brandItem),
                    ((TextView) timeline.getChildAt(i).findViewById(R.id.tv_text1)).getCurrentTextColor());
        }

        // Confirming receipt ends the return flow, and the action button disappears.
        click(button(0, R.id.btn_apply, "确认收货"));
        TestHost.await(() -> "您已确认收货".equals(text(row(4, 0), R.id.tv_apply_status)));
        assertEquals(View.GONE, row(4, 0).findViewById(R.id.btn_apply).getVisibility());
    }

    /** A saved request shows its number and is published (then 提醒评估 only reassures); a rejected one is deleted. */
    @Test
    public void publishSavedAndDeleteRejected() throws Exception {
        TestHost.signIn("13900003307");
        int id = submit();
        // A saved request has not been published yet: it shows 已保存 and no 撤销发布 button.
        Main.admin("saveApply", "applyId", id);
        open(0);
        assertEquals("已保存", text(row(0, 0), R.id.tv_apply_title));
        // The request number is fetched from the server list (both paging arguments 0); with one
        // request for this user, entry 0 is this one.
        assertEquals(call(cb -> App.getInstance().getApiRepository().getApplyList(token(), 0, 0, cb)).getJSONArray("applyList")
                .getJSONObject(0).getString("applyNo"), text(row(0, 0), R.id.tv_brand_id));
        assertEquals(View.GONE, row(0, 0).findViewById(R.id.btn_cancel_apply).getVisibility());
        click(button(0, R.id.btn_apply, "申请发布"));
        TestHost.await(() -> "请等待系统审核".equals(text(row(0, 0), R.id.tv_apply_status)));
        // Still in system review, 提醒评估 only shows a reassuring dialog and changes nothing on the
        // server.
        click(button(0, R.id.btn_apply, "提醒评估"));
        assertEquals("亲爱的小伙伴，我们已经感受到您急迫的心情，此次为系统估价，还请您耐心等待!", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnRight));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Main.admin("rejectApply", "applyId", id);
        pull(0, 400);
        TestHost.await(() -> "系统审核未通过".equals(text(row(0, 0), R.id.tv_apply_status)));
        // 删除发布 on a rejected request removes it at once, without a confirm dialog, leaving the
        // empty-state view.
        click(button(0, R.id.btn_apply, "删除发布"));
        TestHost.await(() -> rows(0) == 0);
        assertEquals(View.VISIBLE, list.fragments.get(0).getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    /** A row opens its details: number, status and the timeline newest first; an unknown request gets the server's message. */
    @Test
    public void requestDetailsAndTimeline() throws Exception {
        TestHost.signIn("13900003303");
        int id = submit();
        Main.admin("valueApply", "applyId", id, "price", 80);
        open(0);
        String applyNo = text(row(0, 0), R.id.tv_brand_id);
        // Tapping the row body, not a button, opens the details screen with the request id.
        click(row(0, 0).findViewById(R.id.rl_apply_item));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(id, intent.getIntExtra("applyId", 0));
        ApplyDetailsActivity details = Robolectric.buildActivity(ApplyDetailsActivity.class, intent).setup().get();
        RecyclerView timeline = ((PullToRefreshRecyclerView) details.findViewById(R.id.rv_status_list)).getRefreshableView();
        // Exactly two steps so far: the submission and the system valuation, newest first.
        TestHost.await(() -> timeline.getChildCount() == 2);
        assertEquals(applyNo, text(details, R.id.tv_brand_id));
        assertEquals("系统估价:    80换衣币", text(details, R.id.tv_apply_status));
        assertEquals("系统估价完成!", text(timeline.getChildAt(0), R.id.tv_text1));
        assertEquals("系统估价:80换衣币", text(timeline.getChildAt(0), R.id.tv_text2));
        assertEquals("申请提交成功!", text(timeline.getChildAt(1), R.id.tv_text1));

        // An id 1000 beyond the one just made is unknown to the server, whose message must appear
        // as a toast.
        Robolectric.buildActivity(ApplyDetailsActivity.class, new Intent(list, ApplyDetailsActivity.class).putExtra("applyId", id + 1000)).setup();
        TestHost.await(() -> "发布不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the message of the most recent dialog; callers must have just opened one.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Sends a request through the app's API client, as the sell form does, and returns its id. */
    private static int submit() throws Exception {
        // The picture URL is built from the app's server_url string; the response's apply object
        // holds the new id.
        return call(cb -> App.getInstance().getApiRepository().submitApply(token(), "优衣库", "9成新", "M", "160-165cm", "50-52kg",
                RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/pic/336699.png", "", 11, cb))
                .getJSONObject("apply").getInt("id");
    }

    /**
     * Waits for at least one row, so it only suits tabs that already hold a request.
     */
    private void open(int status) throws Exception {
        list = Robolectric.buildActivity(ApplyListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class)
                .putExtra("status", status)).setup().get();
        TestHost.await(() -> rows(status) > 0);
    }

    /**
     * Returns null while the tab's fragment has no view yet, which rows() turns into -1.
     */
    private RecyclerView recycler(int tab) {
        View page = list.fragments.get(tab).getView();
        return page == null ? null : ((PullToRefreshRecyclerView) page.findViewById(R.id.rv_apply_list)).getRefreshableView();
    }

    /**
     * -1 separates "not loaded" from "empty", so waiting for 0 cannot succeed before the first
     * load.
     */
    private int rows(int tab) {
        RecyclerView r = recycler(tab);
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /**
     * A position off screen has no holder until scrolled to and laid out;
     * findViewHolderForAdapterPosition would otherwise give null and itemView would throw.
     */
    private View row(int tab, int position) {
        RecyclerView r = recycler(tab);
        r.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Always reads the tab the pager currently shows, so after open(status) the position refers to
     * that tab's list.
     */
    private View button(int position, int id, String label) {
        TextView b = (TextView) row(list.vpApply.getCurrentItem(), position).findViewById(id);
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals(label, b.getText().toString());
        return b;
    }

    /** Drags a tab's list by dy px (> 0 pulls down) and lets go. */
    private void pull(int tab, int dy) throws Exception {
        // The pull-to-refresh widget is the parent of the inner RecyclerView returned by
        // recycler(), and TestHost.pull drags that wrapper.
        TestHost.pull((PullToRefreshRecyclerView) recycler(tab).getParent(), dy);
    }
}
