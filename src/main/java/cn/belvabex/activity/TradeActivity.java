/*
 * Shows a two-column grid of goods with pull-to-refresh, plus sort and filter controls in a
 * header. onCreate creates the grid layout manager first, then initViews, which sets up the
 * toolbar, filter popup and list and calls loadGoods(0). loadGoods only sets the loading overlay
 * and a retry listener; it sends no request itself. The two sort icons keep their state in view
 * tags "0" and "1", and the filter icon's image follows whether the popup is showing.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.listener.home.HomeListeners;
import cn.belvabex.view.customview.FilterPopupWindow;
import cn.belvabex.view.customview.MultiStateView;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

/**
 * 外贸直购
 */
public class TradeActivity extends BaseActivity {

    @Bind(R.id.rv_goods_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;

    @Bind(R.id.multi_state_view)
    MultiStateView multi_state_view;

    @Bind(R.id.default_sort)
    ImageView default_sort;

    @Bind(R.id.price_sort)
    ImageView price_sort;

    //筛选
    @Bind(R.id.ll_filter)
    LinearLayout ll_filter;


    @Bind(R.id.filter)
    ImageView filter;


    private RecyclerView recyclerView;
    /**
     * Created in onCreate before initViews, which hands it to the list.
     */
    GridLayoutManager gridLayoutManager;


    int totalPage;
    int currentPage = 0;
    private int priceSortState = 0;

    FilterPopupWindow filterPopup;

    /**
     * 显示加载状态（index 为 1 时除外）并设置重试监听
     */
    void loadGoods(int index) {
        // loadGoods(0) from initViews shows LOADING; only an index of 1 skips the overlay.
        if (index != 1) {
            multi_state_view.setViewState(MultiStateView.ViewState.LOADING);
        }
        // The retry listener is set again on every call, the first time included.
        multi_state_view.setTryListening(new TradeReloadClick(this));
    }

    private void initViews() {
        setTitle("外贸专区");
        setLeftAction("", R.drawable.nav_back, new TradeCloseClick(this));
        setRightImage(R.mipmap.btn_cart);
        setRightClickListener(new TradeCartClick(this));
        //初始化筛选窗口
        filterPopup = new FilterPopupWindow(this, true, -1);
        filterPopup.setSimpleFilterListener(new TradePickerListener(this));

        multi_state_view.setEmptyView("没有找到您搜索的商品", R.drawable.cart_blank);

        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(this));// 设置下拉刷新样式
        mPullRefreshRecyclerView.setHasPullUpFriction(false);// 取消上拉阻力

        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        // Would receive null if initViews ran before onCreate assigned gridLayoutManager.
        recyclerView.setLayoutManager(gridLayoutManager);

        mPullRefreshRecyclerView.setOnRefreshListener(new TradeRefreshListener(this));

        HomeListeners.attachTo(recyclerView).setOnItemClickListener(new TradeItemClickListener(this));

        loadGoods(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trade;
    }

    /**
     * 默认排序
     */
    @OnClick(R.id.ll_default_sort)
    void defaultSort(View view){
        // Needs a non-null tag on default_sort, since equals is called on it. When the tag is
        // already "1", clicking does nothing.
        if(default_sort.getTag().equals("0")){
            default_sort.setBackgroundResource(R.drawable.saling_screen_default_s);
            default_sort.setTag("1");
            //价格排序列表重置
            price_sort.setTag("0");
            // Selecting default order resets the price icon to its unselected image and tag "0".
            price_sort.setBackgroundResource(R.drawable.saling_screen_price_n);
        }
    }

    /**
     * 价格排序
     */
    @OnClick(R.id.ll_price_sort)
    void priceSort(View view){
        // Any price click deselects default order first. The price tag then alternates: "0" shows
        // saling_screen_price_s1 and becomes "1", and "1" shows s2 and returns to "0". A tag other
        // than "0" or "1" leaves the price icon unchanged.
        default_sort.setBackgroundResource(R.drawable.saling_screen_default);
        default_sort.setTag("0");
        if(price_sort.getTag().equals("0")){
            price_sort.setBackgroundResource(R.drawable.saling_screen_price_s1);
            price_sort.setTag("1");
        }else if(price_sort.getTag().equals("1")){
            price_sort.setBackgroundResource(R.drawable.saling_screen_price_s2);
            price_sort.setTag("0");
        }
    }


    /**
     * 显示隐藏筛选条件
     */
    @OnClick(R.id.filter)
    void filter(View view){
        // Each click flips the popup and sets the icon to match the new state: _s while open and
        // _n after closing.
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
            filter.setBackgroundResource(R.drawable.saling_screen_n);
        } else {
            filterPopup.showAsDropDown(ll_filter);
            filter.setBackgroundResource(R.drawable.saling_screen_s);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two items per grid row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        initViews();
    }
}
