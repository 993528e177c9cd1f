/*
 * Covers the shopping cart: adding goods, selection totals, edit-mode quantity changes, deletion
 * and the settle rules, each test as a new user. Lines are mostly put in through the app's API
 * client with add(), then the cart screen is built by openCart(), which stores both the controller
 * and the activity. Later helpers read rows from that activity's RecyclerView and expect
 * openCart() to have run first. The server's cart is checked directly with cartLines() wherever
 * the screen alone could not prove what was saved.
 */
package cn.belvabex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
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

import static cn.belvabex.TestHost.call;
import static cn.belvabex.TestHost.text;
import static cn.belvabex.TestHost.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Kept so a test can pause and resume the same screen to make it reload.
     */
    private ActivityController<ShoppingCartActivity> controller;
    private ShoppingCartActivity cart;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the server is up before sign-in and the API calls.
        TestHost.startServer();
    }

    /** "加入购物车" on the details screen puts the goods in the server's cart, once per tap. */
    @Test
    public void addToCartFromDetails() throws Exception {
        TestHost.signIn("13911000012");
        final GoodsIntroActivity intro = Robolectric.buildActivity(GoodsIntroActivity.class,
                new Intent(App.getInstance(), GoodsIntroActivity.class).putExtra("goodsId", 1)).setup().get();
        TestHost.await(() -> "白色纯棉T恤".equals(text(intro, R.id.tv_goods_name)));
        // Two taps on the same goods must end as one line with quantity 2, not two lines.
        for (int i = 0; i < 2; i++) {
            intro.findViewById(R.id.tv_add_to_cart).performClick();
            TestHost.await(() -> "已加入购物车".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // Clearing the toast makes the second wait need a new toast rather than the first
            // tap's.
            ShadowToast.reset();
        }
        openCart();
        assertEquals(1, rows());
        assertEquals("白色纯棉T恤", text(row(0), R.id.tv_goods_name));
        assertEquals("X 2", text(row(0), R.id.tv_num));
    }

    /** The cart lists the lines; ticking lines or "select all" shows the sum and count; coming back reloads it. */
    @Test
    public void cartSelectionShowsTotal() throws Exception {
        TestHost.signIn("13911000013");
        add(1);
        add(3);
        openCart();
        assertEquals(2, rows());
        row(1).findViewById(R.id.iv_check_goods).performClick();
        assertEquals("30换衣币", text(cart, R.id.tv_count_money));
        assertEquals("结算(1)", text(cart, R.id.btn_settle));
        cart.findViewById(R.id.iv_select_all).performClick();
        assertEquals("180换衣币", text(cart, R.id.tv_count_money));
        assertEquals("结算(2)", text(cart, R.id.btn_settle));
        add(2);
        // Pausing and resuming reloads the cart: the third line appears and the selection is
        // cleared, so the total is blank and the button shows no count.
        controller.pause().resume();
        TestHost.await(() -> rows() == 3);
        assertEquals("", text(cart, R.id.tv_count_money));
        assertEquals("结算", text(cart, R.id.btn_settle));
    }

    /** In edit mode +/- change a line, "完成" saves the counts; deleting asks first, then empties the cart. */
    @Test
    public void editQuantitiesAndDelete() throws Exception {
        TestHost.signIn("13911000014");
        add(1);
        openCart();
        // The right title button toggles edit mode; its label becomes 完成 while editing.
        cart.findViewById(R.id.tv_right).performClick();
        assertEquals("完成", text(cart, R.id.tv_right));
        // Two taps of + take the count from 1 to 3.
        row(0).findViewById(R.id.iv_add).performClick();
        row(0).findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(row(0), R.id.tv_edit_num));
        cart.findViewById(R.id.tv_right).performClick();
        // The label goes back to 编辑 only once saving is done, after which the server holds 3.
        TestHost.await(() -> "编辑".equals(text(cart, R.id.tv_right)));
        assertEquals(3, cartLines().getJSONArray("cartList").getJSONObject(0).getInt("num"));
        cart.findViewById(R.id.tv_right).performClick();
        row(0).findViewById(R.id.tv_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你确定要删除商品吗", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog deletes the line; with the cart empty the right title button has
        // no label.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.await(() -> rows() == 0);
        assertEquals("", text(cart, R.id.tv_right));
        assertEquals(0, cartLines().getJSONArray("cartList").length());
    }

    /** Counts stay between 1 and the stock, cancelling a delete keeps the line, nothing ticked or an empty cart → no order. */
    @Test
    public void cartRules() throws Exception {
        TestHost.signIn("13911000114");
        // With nothing in this user's cart, settling must show the toast and start no order
        // screen.
        ShoppingCartActivity empty = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        empty.findViewById(R.id.btn_settle).performClick();
        TestHost.await(() -> "你没有选择商品呢".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(empty).getNextStartedActivity());
        add(2);
        openCart();
        cart.findViewById(R.id.tv_right).performClick();
        // Minus at 1 keeps the count at 1, the lower limit.
        row(0).findViewById(R.id.iv_reduce).performClick();
        assertEquals("1", text(row(0), R.id.tv_edit_num));
        row(0).findViewById(R.id.iv_add).performClick();
        // Goods 2 has a stock of 2, so the second + leaves the count at 2 and warns with the stock
        // in the toast.
        row(0).findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(row(0), R.id.tv_edit_num));
        TestHost.await(() -> "商品数量只有2件哦".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        row(0).findViewById(R.id.tv_del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, rows());
        // A line exists but none is ticked, so settling is refused the same way as an empty cart.
        cart.findViewById(R.id.btn_settle).performClick();
        TestHost.await(() -> "你没有选择商品呢".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    private void openCart() throws Exception {
        controller = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(App.getInstance(), ShoppingCartActivity.class)).setup();
        cart = controller.get();
        // The adapter is set only after the cart has loaded, so rows() and row() are safe to call
        // after this.
        TestHost.await(() -> recycler().getAdapter() != null);
    }

    private RecyclerView recycler() {
        return cart.mPullRefreshRecyclerView.getRefreshableView();
    }

    private int rows() {
        return recycler().getAdapter().getItemCount();
    }

    private View row(int i) {
        // Idling lets pending layout finish so the holder for the position exists.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler().findViewHolderForAdapterPosition(i).itemView;
    }

    private static void add(int goodsId) throws Exception {
        call(cb -> App.getInstance().getApiRepository().addToCart(token(), goodsId, cb));
    }

    /**
     * Reads the cart from the server, independent of what the screen shows.
     */
    private static JSONObject cartLines() throws Exception {
        return call(cb -> App.getInstance().getApiRepository().requestCartList(token(), cb));
    }
}
