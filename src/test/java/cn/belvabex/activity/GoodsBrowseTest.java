/*
 * Browses the goods catalogue: home tiles and carousel, category grid, the paged goods list with
 * sorting and filtering, goods details, full-screen pictures, the free-goods list and the trade
 * zone. Most tests need no sign-in and rely on the server's seeded goods, whose names, prices and
 * ids the assertions name. Paging keeps the same goodsList object growing, while a new sort or
 * filter replaces it, so tests detect a finished reload by comparing references. Shared helpers
 * build the screens, open the filter popup, turn its option wheels and drive paging until the end.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cn.belvabex.R;
import cn.belvabex.TestHost;
import cn.belvabex.javabean.GoodsBean;

import static cn.belvabex.TestHost.click;
import static cn.belvabex.TestHost.opened;
import static cn.belvabex.TestHost.pull;
import static cn.belvabex.TestHost.text;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so the seeded goods are reachable.
        TestHost.startServer();
    }

    /** Home rolls its carousel, shows the featured goods and opens goods and category lists from its tiles. */
    @Test
    public void homeShowsFeaturedGoodsAndTiles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.await(() -> main.findViewById(R.id.sv_img).getVisibility() == View.VISIBLE);
        ViewPager carousel = (ViewPager) ((ViewGroup) main.findViewById(R.id.slideshowView)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        // Advancing the main looper three seconds lets the carousel move on once, from item 0 to
        // item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, carousel.getCurrentItem());
        // the server lists featured goods last-seeded first: seed goods 9..2 fill the eight tiles
        assertEquals(9, opened(main, R.id.im_left_top).getIntExtra("goodsId", 0));
        assertEquals(7, opened(main, R.id.im_left_bottom).getIntExtra("goodsId", 0));
        assertEquals(2, opened(main, R.id.home_bottom_right).getIntExtra("goodsId", 0));
        assertEquals(2, opened(main, R.id.home_pants).getIntExtra("categoryId", 0));
        Intent all = opened(main, R.id.home_bottom_left);
        assertEquals(GoodsListActivity.class.getName(), all.getComponent().getClassName());
        // The all-goods tile passes -1 as category, which list(-1) also uses for the full list.
        assertEquals(-1, all.getIntExtra("categoryId", 0));
        // No user is signed in here, so the title-bar right area leads to login.
        click((View) main.findViewById(R.id.tv_right).getParent());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A category grid item opens the goods list of that kind, which shows only such goods. */
    @Test
    public void categoryOpensItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.tab(main, 1);
        // An always-true condition just gives pending loading a chance to finish before the grid
        // is read.
        TestHost.await(() -> true);
        GridView pants = (GridView) main.findViewById(R.id.grid_pants);
        // performItemClick with the adapter's first view imitates a tap on item 0 of the pants
        // grid.
        pants.performItemClick(pants.getAdapter().getView(0, null, pants), 0, 0);
        Intent jeans = shadowOf(main).getNextStartedActivity();
        assertEquals(21, jeans.getIntExtra("categoryId", 0));
        assertEquals(3, opened(main, R.id.tv_skirt).getIntExtra("categoryId", 0));

        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, jeans).setup().get();
        TestHost.await(() -> list.goodsList != null);
        assertTrue(names(list.goodsList).contains("修身牛仔裤"));
        for (GoodsBean g : list.goodsList) {
            assertEquals(21, g.getCategoryId());
        }
    }

    /** The list loads page by page on pull-up until "没有更多了", switches grid/list and opens a goods. */
    @Test
    public void goodsListPagesAndToggles() throws Exception {
        GoodsListActivity a = list(-1);
        RecyclerView rv = a.mPullRefreshRecyclerView.getRefreshableView();
        // The first page holds ten goods.
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUpToEnd(a);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertTrue(a.goodsList.size() > 20);
        // A set as large as the list proves that no goods appeared on two pages.
        HashSet<Integer> ids = new HashSet<>();
        for (GoodsBean g : a.goodsList) {
            ids.add(g.getId());
        }
        assertEquals(a.goodsList.size(), ids.size());

        // The icon toggles between grid and list; the goods and their order are kept.
        click(a.findViewById(R.id.iv_choose_list1));
        TestHost.await(() -> true);
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(a.goodsList.size(), rv.getAdapter().getItemCount());
        assertEquals(a.goodsList.get(0).getBrand(), text(rv.getChildAt(0), R.id.tv_brand));
        click(a.findViewById(R.id.iv_choose_list1));
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);

        // Scrolling back to the top makes child 0 the first goods, whose id the opened intent must
        // carry.
        TestHost.await(() -> rv.getChildCount() > 0);
        rv.scrollToPosition(0);
        TestHost.await(() -> true);
        click(rv.getChildAt(0));
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(a.goodsList.get(0).getId(), intro.getIntExtra("goodsId", 0));
    }

    /** Price sort, even after a page was added, shows the cheapest first, then the dearest; default sort goes back to newest first. */
    @Test
    public void sortByPriceAndDefault() throws Exception {
        GoodsListActivity a = list(-1);
        List<GoodsBean> first = a.goodsList;
        pull(a.mPullRefreshRecyclerView, -300);
        // The pull-up adds a page to the same list object, so its size reaching 20 shows the
        // second page came in.
        TestHost.await(() -> first.size() == 20);
        click(a.findViewById(R.id.price_sort));
        // Sorting replaces the list object and restarts at one page of ten.
        TestHost.await(() -> a.goodsList != first);
        assertEquals(10, a.goodsList.size());
        // sign 1 requires non-decreasing prices; the first tap sorts cheapest first.
        assertSorted(a.goodsList, 1);
        // The cheapest of the sorted list must not exceed any of the twenty goods loaded before,
        // so sorting is done over all goods, not the loaded page.
        for (GoodsBean g : first) {
            assertTrue(a.goodsList.get(0).getPrice() <= g.getPrice());
        }
        List<GoodsBean> asc = a.goodsList;
        // A second tap on the same control flips the order to dearest first.
        click(a.findViewById(R.id.price_sort));
        TestHost.await(() -> a.goodsList != asc);
        assertSorted(a.goodsList, -1);
        for (GoodsBean g : first) {
            assertTrue(a.goodsList.get(0).getPrice() >= g.getPrice());
        }
        List<GoodsBean> desc = a.goodsList;
        click(a.findViewById(R.id.default_sort));
        TestHost.await(() -> a.goodsList != desc);
        assertEquals(first.get(0).getId(), a.goodsList.get(0).getId());
    }

    /** Keyword, kind, price, height and weight chosen in the filter popup narrow the list. */
    @Test
    public void filterNarrowsList() throws Exception {
        GoodsListActivity a = list(-1);
        View pop = openFilter(a);
        ((EditText) pop.findViewById(R.id.key_input)).setText("T恤");
        pick(pop, R.id.kind_input, 0);
        pick(pop, R.id.price_input, 0);
        pick(pop, R.id.height_input, 1);
        pick(pop, R.id.weight_input, 2);
        // Height option index 1 reads 150-155cm in the field.
        assertEquals("150-155cm", text(pop, R.id.height_input));
        // Only one seeded goods matches all five criteria together.
        assertEquals(singletonList("印花T恤"), names(confirm(a)));
        assertFalse(a.filterPopup.isShowing());
    }

    /** Details show price, name, kind, ranges and pictures; the arrow shows the description. */
    @Test
    public void goodsDetails() throws Exception {
        GoodsIntroActivity a = intro(13);
        assertEquals("运动卫衣", text(a, R.id.tv_goods_name));
        assertEquals("99换衣币", text(a, R.id.tv_price));
        assertEquals("品牌:adidas", text(a, R.id.tv_brand));
        assertEquals("商品种类:卫衣", text(a, R.id.tv_type));
        assertEquals("试穿身高:150cm以下", text(a, R.id.tv_height));
        assertEquals("试穿体重:40kg以下", text(a, R.id.tv_weight));
        assertEquals("尺码:L", text(a, R.id.tv_size));
        assertEquals("成色:几乎全新", text(a, R.id.tv_equipment));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_dot)).getChildCount());
        assertEquals(2, a.vpGoodsPics.getAdapter().getCount());
        // Changing the page swaps the dot images so only the current page's dot is active.
        a.vpGoodsPics.setCurrentItem(1);
        assertEquals(R.mipmap.home_dot_active, shadowOf(((ImageView) a.dotViews.get(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.home_dot_deactive, shadowOf(((ImageView) a.dotViews.get(0)).getDrawable()).getCreatedFromResId());
        click(a.findViewById(R.id.goods_detail_arrow));
        assertEquals(View.VISIBLE, a.findViewById(R.id.good_describe).getVisibility());
        assertEquals("童装", text(a, R.id.good_describe));
        click(a.findViewById(R.id.goods_detail_arrow));
        // Hiding the description completes only after the looper is advanced a second; before that
        // it is still visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.findViewById(R.id.good_describe).getVisibility());
    }

    /** A tapped picture opens full screen at its place with an "i/N" counter; close finishes. */
    @Test
    public void picturesFullScreen() throws Exception {
        GoodsIntroActivity a = intro(1);
        // The picture with tag "1" is the second one; the counter is 1-based, so it shows 2/2.
        click(a.vpGoodsPics.findViewWithTag("1"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsPicsActivity.class.getName(), i.getComponent().getClassName());
        GoodsPicsActivity pics = Robolectric.buildActivity(GoodsPicsActivity.class, i).setup().get();
        assertEquals(1, pics.viewPager.getCurrentItem());
        assertEquals("2/2", text(pics, R.id.tv_tips));
        pics.viewPager.setCurrentItem(0);
        // The counter follows the page change once pending work has run.
        TestHost.await(() -> true);
        assertEquals("1/2", text(pics, R.id.tv_tips));
        click(pics.findViewById(R.id.iv_close));
        assertTrue(pics.isFinishing());
    }

    /** The 0元抢购 list shows only free goods, switches grid/list and opens a goods. */
    @Test
    public void zeroPriceGoods() throws Exception {
        ZeroGoodsListActivity a = Robolectric.buildActivity(ZeroGoodsListActivity.class).setup().get();
        TestHost.await(() -> a.goodsList != null);
        assertFalse(a.goodsList.isEmpty());
        for (GoodsBean g : a.goodsList) {
            // Every goods in the free list must cost 0.
            assertEquals(0, g.getPrice());
        }
        RecyclerView rv = a.recyclerView;
        click((View) a.findViewById(R.id.tv_right).getParent());
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        TestHost.await(() -> rv.getChildCount() > 0);
        click(rv.getChildAt(0));
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(a.goodsList.get(0).getId(), intro.getIntExtra("goodsId", 0));
        // All free goods already fit in the first load, so pulling up only brings the end toast.
        pull(a.mPullRefreshRecyclerView, -300);
        TestHost.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The trade zone's sort icons switch between default and price up/down; the simple filter shows and closes. */
    @Test
    public void tradeZoneControls() throws Exception {
        TradeActivity a = Robolectric.buildActivity(TradeActivity.class).setup().get();
        click(a.findViewById(R.id.ll_price_sort));
        // The tags mark the active sort: price is now "1" and default "0".
        assertEquals("0", a.default_sort.getTag());
        assertEquals("1", a.price_sort.getTag());
        // A second tap on price changes its tag back to "0".
        click(a.findViewById(R.id.ll_price_sort));
        assertEquals("0", a.price_sort.getTag());
        click(a.findViewById(R.id.ll_default_sort));
        assertEquals("1", a.default_sort.getTag());

        click(a.findViewById(R.id.filter));
        assertTrue(a.filterPopup.isShowing());
        View pop = a.filterPopup.getContentView();
        // The trade zone's filter has no height row.
        assertEquals(View.GONE, pop.findViewById(R.id.rl_height).getVisibility());
        click(pop.findViewById(R.id.confirm));
        assertFalse(a.filterPopup.isShowing());
    }

    /** After paging to the end, pull-down starts again at the first page and pull-up then brings page two, not a repeat. */
    @Test
    public void pullDownRestartsPaging() throws Exception {
        GoodsListActivity a = list(-1);
        pullUpToEnd(a);
        pull(a.mPullRefreshRecyclerView, 300);
        // Pull-down restarts at the first page, so the list drops back to ten.
        TestHost.await(() -> a.goodsList.size() == 10);
        pullUpToEnd(a);
        HashSet<Integer> ids = new HashSet<>();
        for (GoodsBean g : a.goodsList) {
            // add returns false on a repeat id, so page two after the restart must not repeat page
            // one.
            assertTrue(ids.add(g.getId()));
        }
    }

    /** A list opened for a kind keeps it in the filter; open-ended first and last choices are sent as open ranges; reset restores the placeholders; no match shows the empty text. */
    @Test
    public void filterRules() throws Exception {
        GoodsListActivity pants = list(2);
        View pop = openFilter(pants);
        // A list opened for category 2 already shows 裤装 in the filter.
        assertEquals("裤装", text(pop, R.id.kind_input));
        pick(pop, R.id.price_input, 1);
        List<GoodsBean> found = confirm(pants);
        assertFalse(found.isEmpty());
        for (GoodsBean g : found) {
            // Every result has a category id starting with 2, i.e. the pants kind or one under it,
            // such as 21.
            assertTrue(String.valueOf(g.getCategoryId()).startsWith("2"));
        }

        GoodsListActivity a = list(-1);
        pop = openFilter(a);
        // The first height and weight choices are open-ended below and reach only the one goods
        // with such low ranges.
        pick(pop, R.id.height_input, 0);
        pick(pop, R.id.weight_input, 0);
        assertEquals(singletonList("运动卫衣"), names(confirm(a)));
        pop = openFilter(a);
        // The last choices (height 9, weight 21) are open-ended above and match a different single
        // goods.
        pick(pop, R.id.height_input, 9);
        pick(pop, R.id.weight_input, 21);
        assertEquals(singletonList("轻薄羽绒背心"), names(confirm(a)));

        pop = openFilter(a);
        // Reset puts back the placeholder texts in the kind and height fields.
        click(pop.findViewById(R.id.reset));
        assertEquals("请选择种类", text(pop, R.id.kind_input));
        assertEquals("请选择身高", text(pop, R.id.height_input));
        ((EditText) pop.findViewById(R.id.key_input)).setText("没有这种商品");
        confirm(a);
        // Child 2 of the multi-state view is the empty state; its child 1 holds the message.
        ViewGroup empty = (ViewGroup) ((ViewGroup) a.findViewById(R.id.multi_state_view)).getChildAt(2);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到您搜索的商品", ((TextView) empty.getChildAt(1)).getText().toString());
    }

    /** Signed in, an open upper bound reads "以上"; an unknown goods shows the server's message and can't be added or bought; pictures without extras close with a notice. */
    @Test
    public void detailsAndPicturesEdges() throws Exception {
        TestHost.signIn("13900001101");
        GoodsIntroActivity a = intro(16);
        // Goods 16 has open upper bounds, shown as 以上 after the lower figure.
        assertEquals("试穿身高:190cm以上", text(a, R.id.tv_height));
        assertEquals("试穿体重:80kg以上", text(a, R.id.tv_weight));

        GoodsIntroActivity none = Robolectric.buildActivity(GoodsIntroActivity.class, new Intent().putExtra("goodsId", 9999)).setup().get();
        TestHost.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown goods keeps the screen open; the add and buy taps that follow must start
        // nothing.
        assertFalse(none.isFinishing());
        click(none.findViewById(R.id.tv_add_to_cart));
        click(none.findViewById(R.id.tv_buy));
        assertNull(shadowOf(none).getNextStartedActivity());

        // Without extras the picture screen has nothing to show, so it warns and finishes.
        GoodsPicsActivity pics = Robolectric.buildActivity(GoodsPicsActivity.class).setup().get();
        assertEquals("加载图片出现问题了", ShadowToast.getTextOfLatestToast());
        assertTrue(pics.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static View openFilter(GoodsListActivity a) {
        // The filter control on the list opens the popup; its content view is where the fields
        // are.
        click(a.findViewById(R.id.filter_sort));
        assertTrue(a.filterPopup.isShowing());
        return a.filterPopup.getContentView();
    }

    /** Confirms the filter and returns the list the app then shows. */
    private static List<GoodsBean> confirm(GoodsListActivity a) throws Exception {
        // Capturing the current list lets the wait detect its replacement.
        List<GoodsBean> before = a.goodsList;
        ShadowToast.reset();
        click(a.filterPopup.getContentView().findViewById(R.id.confirm));
        View empty = ((ViewGroup) a.findViewById(R.id.multi_state_view)).getChildAt(2);
        // A search with no match may not replace the list, so the visible empty state also ends
        // the wait.
        TestHost.await(() -> a.goodsList != before || empty.getVisibility() == View.VISIBLE);
        return a.goodsList;
    }

    private static List<String> names(List<GoodsBean> goods) {
        List<String> r = new ArrayList<>();
        for (GoodsBean g : goods) {
            r.add(g.getName());
        }
        return r;
    }

    private static GoodsListActivity list(int categoryId) throws Exception {
        Intent i = new Intent().putExtra("categoryId", categoryId);
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, i).setup().get();
        TestHost.await(() -> a.goodsList != null);
        return a;
    }

    private static GoodsIntroActivity intro(int goodsId) throws Exception {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        GoodsIntroActivity a = Robolectric.buildActivity(GoodsIntroActivity.class, i).setup().get();
        TestHost.await(() -> a.goods != null);
        return a;
    }

    /** Opens the field's option wheel, turns it to the index and submits. */
    private static void pick(View pop, int field, int index) {
        click(pop.findViewById(field));
        // The options picker's last child is the wheel turned to the index.
        ViewGroup wheel = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker);
        ((NumberPicker) wheel.getChildAt(wheel.getChildCount() - 1)).setValue(index);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    private static void assertSorted(List<GoodsBean> list, int sign) {
        for (int i = 1; i < list.size(); i++) {
            // Multiplying by sign lets one check serve both orders: with sign -1, prices 10 then
            // 30 give -1 and fail.
            assertTrue(sign * Integer.compare(list.get(i).getPrice(), list.get(i - 1).getPrice()) >= 0);
        }
    }

    /** Pulls up at the list's end until the list stops growing. */
    private static void pullUpToEnd(GoodsListActivity a) throws Exception {
        // -1 never equals a size, so the loop runs at least once.
        int before = -1;
        while (before != a.goodsList.size()) {
            // n is a final copy for the lambda; before is updated in the same step so the loop
            // ends when a round adds nothing.
            final int n = before = a.goodsList.size();
            // Clearing the toast first means only a toast from this pull ends the wait.
            ShadowToast.reset();
            pull(a.mPullRefreshRecyclerView, -300);
            // The wait ends when the list grows or the end toast appears; the next round then
            // compares sizes to decide whether to stop.
            TestHost.await(() -> a.goodsList.size() > n || ShadowToast.getTextOfLatestToast() != null);
        }
    }
}
