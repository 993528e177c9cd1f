/*
 * Shows a paged, pull-to-refresh list of goods for the category passed in the intent. The user can
 * switch between grid and list layouts, sort by price and open a filter popup. Query state lives
 * in fields that loadGoods sends to the goods API. GoodsListCallback then replaces or extends
 * goodsList depending on its load mode and pushes the list through updateAdapter. initView must
 * run before the first loadGoods, because it creates the layout managers, the listeners and the
 * popup that later calls rely on.
 */
package cn.belvabex.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.adapter.GoodsListAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.listener.home.HomeListeners;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.view.customview.FilterPopupWindow;
import cn.belvabex.view.customview.MultiStateView;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GoodsListActivity extends BaseActivity {

    @Bind(R.id.rv_goods_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;
    @Bind(R.id.multi_state_view)
    MultiStateView multi_state_view;
    @Bind(R.id.ll_home_title)
    LinearLayout ll_home_title;
    @Bind(R.id.radio_sort)
    RadioGroup radio_sort;
    @Bind(R.id.price_sort)
    RadioButton price_sort;
    @Bind(R.id.filter_sort)
    RadioButton filter_sort;
    @Bind(R.id.iv_choose_list1)
    ImageView iv_choose_list1;

    private GoodsListAdapter adapter;

    private RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;

    List<GoodsBean> goodsList;
    /**
     * sortByPrice moves this through 0 → 1 → 2 → 1 → 2. State 0 exists only before the first price
     * tap; after that the order alternates between ascending and descending.
     */
    int priceSortState = 0;  //0未排序  1升序  2 降序

    FilterPopupWindow filterPopup;
    /**
     * Overwritten from the parsed response on every successful load.
     */
    int totalPage;     //共有多少页

    // 查询商品的参数变量信息
    int pageIndex = 0;
    String keyword = "";
    int categoryId = -1;
    String price = "";
    String height="";
    String weight = "";
    String sortField = "created_at";  //根据什么进行排序
    String sortOrder = "desc";     //排序方式  升序或者降序


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // Stays -1 when the intent carries no categoryId, matching the field default; the same id
        // is then handed to FilterPopupWindow.
        categoryId =  getIntent().getIntExtra("categoryId",-1);

        setTitle("在售商品");

        setLeftAction("", R.drawable.nav_back, new GoodsListCloseClickListener(this));
        setRightImage(R.mipmap.btn_cart);
        setRightClickListener(new GoodsListCartClickListener(this));

        multi_state_view.setEmptyView("没有找到您搜索的商品", R.drawable.cart_blank);
        linearLayoutManager = new LinearLayoutManager(this);   //线性（列表显示）
        gridLayoutManager = new GridLayoutManager(this,2);

        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(this));
        mPullRefreshRecyclerView.setHasPullUpFriction(false);
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        // The grid is the starting layout. itemLayoutId must agree with it, because chooseList
        // picks the layout to switch to by comparing itemLayoutId against item_goods_grid.
        recyclerView.setLayoutManager(gridLayoutManager);
        itemLayoutId= R.layout.item_goods_grid;

        mPullRefreshRecyclerView.setOnRefreshListener(new GoodsListRefreshListener(this));
        recyclerView.addOnScrollListener(new GoodsListScrollListener(this));
        HomeListeners.attachTo(recyclerView).setOnItemClickListener(new GoodsListItemClickListener(this));

        radio_sort.setOnCheckedChangeListener(new GoodsListSortCheckedListener(this));

        // 初始化好筛选框
        filterPopup = new FilterPopupWindow(this, false, categoryId);
        filterPopup.setOnDismissListener(new GoodsListFilterDismissListener(this));
        filterPopup.setFilterListener(new GoodsListFilterConfirmListener(this));

        // Mode 0 shows the loading state and, on success, replaces the list and sets pageIndex to
        // 1.
        loadGoods(0);
    }

    /**
     * Starts at 0 until initView sets it to the grid layout; chooseList then toggles it between
     * the two item layouts.
     */
    private int itemLayoutId=0; //当前item布局的layoutId
    @OnClick(R.id.iv_choose_list1)
    void chooseList(View view) {
         // A new adapter is built on every switch because the item layout is fixed at
         // construction. Both branches pass the same goodsList, so the loaded data carries over.
         if (itemLayoutId ==R.layout.item_goods_grid){//替换成list
             iv_choose_list1.setBackgroundResource(R.mipmap.ic_goods_linear_list);
             recyclerView.setLayoutManager(linearLayoutManager);
             adapter = new GoodsListAdapter(this, R.layout.item_goods_list, goodsList);
             recyclerView.setAdapter(adapter);
             itemLayoutId=R.layout.item_goods_list;
        }else{//替换成grid
             iv_choose_list1.setBackgroundResource(R.mipmap.ic_goods_gird_list);
             recyclerView.setLayoutManager(gridLayoutManager);
             adapter = new GoodsListAdapter(this, R.layout.item_goods_grid, goodsList);
             recyclerView.setAdapter(adapter);
             itemLayoutId=R.layout.item_goods_grid;
        }
    }

    /**
     * 根据合适的param值进行goods的加载
     * mode==0 表示第一次加载
     * mode==1 表示加载下一页
     */
    void loadGoods(int mode){
        // Any mode other than 1 switches the state view to LOADING, so load-more keeps the current
        // content visible. The retry listener is set again on every call.
        if (mode !=1){
            multi_state_view.setViewState(MultiStateView.ViewState.LOADING);
        }
        multi_state_view.setTryListening(new GoodsListRetryClickListener(this));
        // pageIndex is sent as it stands at call time and is only advanced later by the callback.
        // The callback keeps mode so the response handler knows whether to replace or append.
        getApiRequests().getGoodsList(getSessionPrefs().getToken(),this.keyword, this.categoryId,this.price,this.height ,this.weight ,this.sortField,this.sortOrder,this.pageIndex,new GoodsListCallback(mode));

    }
    //设置查询商品需要的条件变量
    void setQueryParams(String keyword,int categoryId,String price,String height,String weight,String sortField,String sortOrder){
        // Sets all filter fields at once but leaves pageIndex and the loaded list untouched; the
        // filters take effect only on the next loadGoods call.
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.price = price;
        this.height =height;
        this.weight =weight;
        this.sortField = sortField;
        this.sortOrder =sortOrder;
    }






    /**
     * The first call creates a grid adapter if none exists and attaches it. Later calls give the
     * attached adapter the current goodsList and refresh all rows. An existing adapter is reused
     * whatever layout it was built with.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new GoodsListAdapter(GoodsListActivity.this, R.layout.item_goods_grid, goodsList);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setGoods(goodsList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * One instance per request. loadMode 0 replaces goodsList with the page; loadMode 1 appends
     * the page to it.
     */
    class GoodsListCallback extends ApiCallback{
        int loadMode;
        public GoodsListCallback(int loadMode){
            this.loadMode = loadMode;
        }

        @Override
        public void onServerError(int statusCode, String msg) {
            super.onServerError(statusCode, msg);
            // Both failure paths stop the refresh indicator, replace the shown list with an empty
            // one and show ERROR, whatever the load mode.
            mPullRefreshRecyclerView.onRefreshComplete();
            goodsList = new ArrayList<>();
            updateAdapter();
            multi_state_view.setViewState(MultiStateView.ViewState.ERROR);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            mPullRefreshRecyclerView.onRefreshComplete();
            goodsList = new ArrayList<>();
            updateAdapter();
            multi_state_view.setViewState(MultiStateView.ViewState.ERROR);
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);

            mPullRefreshRecyclerView.onRefreshComplete();

            final Map map = getJsonParser().parseGoodsList(data);
            final List<GoodsBean> pageGoods = (List<GoodsBean>) map.get("goodsList");
            // The page count arrives as an untyped map value and is parsed from its string form. A
            // missing or non-numeric value makes parseInt throw.
            totalPage = Integer.parseInt(String.valueOf(map.get("totalPage")));  //总页数

            // An empty or missing page shows EMPTY, even during a load-more, and leaves goodsList
            // and the adapter as they were.
            if (pageGoods == null || pageGoods.size() == 0) {
                multi_state_view.setViewState(MultiStateView.ViewState.EMPTY);
            }else{
                if (loadMode==0){ //第一次加载
                    goodsList = pageGoods;   //拿到List<goodsBean>并显示
                    // The request just sent index 0, so setting pageIndex to 1 makes the next
                    // load-more ask for page 1.
                    pageIndex =1;
                    multi_state_view.setViewState(MultiStateView.ViewState.CONTENT);
                }else if (loadMode==1){
                    // Each appended page advances pageIndex by one; for example, it goes from 1 to
                    // 2 once the page at index 1 arrives.
                    pageIndex ++;
                    if (goodsList==null){//防止万一
                        goodsList = new ArrayList<>();
                    }
                    for (GoodsBean goodsBean :pageGoods){//自己手动添加进去
                        goodsList.add(goodsBean);
                    }
                }
                updateAdapter();
            }
        }
    }


    @OnClick(R.id.price_sort)
    void sortByPrice(View view){
        // Every tap switches sorting to price. From state 0 or 2 the order becomes ascending and
        // the state becomes 1; from state 1 it becomes descending and the state becomes 2.
        sortField="price";
        if (priceSortState == 0){ //上升
            Drawable drawable= getResources().getDrawable(R.drawable.saling_screen_price_s1);
            // setCompoundDrawables uses the drawable's own bounds; without setBounds the drawable
            // has zero size and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_sort.setCompoundDrawables(drawable, null, null, null);
            priceSortState =1;
            sortOrder="asc";

        }else if (priceSortState ==1){ //下降
            Drawable drawable= getResources().getDrawable(R.drawable.saling_screen_price_s2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_sort.setCompoundDrawables(drawable, null, null, null);
            priceSortState =2;
            sortOrder="desc";

        }else{//上升
            Drawable drawable= getResources().getDrawable(R.drawable.saling_screen_price_s1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_sort.setCompoundDrawables(drawable, null, null, null);
            priceSortState =1;
            sortOrder="asc";
        }
         // Resetting pageIndex before a mode-0 load requests the first page in the new order and
         // replaces the current list.
         pageIndex = 0;
         loadGoods(0);
    }


    /**
     * 对商品进行筛选
     */
    @OnClick(R.id.filter_sort)
    void sortByFilter(View view){
         // The filter button toggles the popup. Opening it also swaps the button icon and marks
         // the button checked.
         if (filterPopup.isShowing()){
             filterPopup.dismiss();
         }else{
             filterPopup. showAsDropDown(view); //在某个控件对应其下方显示
             Drawable drawable= getResources().getDrawable(R.drawable.saling_screen_s);
             drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
             filter_sort.setCompoundDrawables(drawable, null, null, null);
             filter_sort.setChecked(true);
         }
    }

}
