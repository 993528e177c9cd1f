/*
 * Lists the goods of the zero-buy list in a two-column grid with pull-to-refresh. onCreate builds
 * the layout managers, wires the RecyclerView with the grid one, sets up the title bar and loads
 * the first page; loadGoods asks the server and ZeroGoodsListCallback updates goodsList and
 * currentPage before updateAdapter shows them. Server errors and exceptions replace goodsList with
 * an empty list. The title bar buttons and the refresh, scroll and item listeners are each given
 * this activity.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.adapter.GoodsListAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.listener.home.HomeListeners;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZeroGoodsListActivity extends BaseActivity {
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Index of the last page loaded: a type-0 reply resets it to 0 and each type-1 reply raises it
     * by one.
     */
    int currentPage = 0;
    /**
     * Set from the totalPage entry of each successful reply.
     */
    int totalPage;

    @Bind(R.id.rv_goods_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;

    RecyclerView recyclerView;
    GoodsListAdapter goodsAdapter;
    /**
     * Set to the grid item layout in initRecyclerView, while updateAdapter passes
     * R.layout.item_goods_grid to the adapter directly.
     */
    int itemLayoutId = 0;

    List<GoodsBean> goodsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zero_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(this);
        // Two columns; this is the manager initRecyclerView installs.
        gridLayoutManager = new GridLayoutManager(this, 2);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        // initRecyclerView uses the managers created above, so it has to run after them.
        initRecyclerView();
        initTitleBar();
        loadGoods(0);
    }

    /**
     * Requests the first page (type 0) or the page after currentPage (type 1). Only the callback
     * changes currentPage.
     */
    void loadGoods(int loadType) {
        // Every callback path dismisses this dialog, success or failure.
        showProgressDialog("加载中");
        // For example, with currentPage 2 a type-1 load asks for page 3; currentPage becomes 3
        // only after that reply succeeds, so a failed load leaves it at 2 and the next try asks
        // for page 3 again.
        getApiRequests().getZeroBuyList(getSessionPrefs().getToken(), loadType == 1 ? currentPage + 1 : 0,
                new ZeroGoodsListCallback(loadType));
    }

    private void initRecyclerView() {
        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(this));
        mPullRefreshRecyclerView.setHasPullUpFriction(false);
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(gridLayoutManager);
        itemLayoutId = R.layout.item_goods_grid;

        mPullRefreshRecyclerView
                .setOnRefreshListener(new ZeroGoodsRefreshListener(this));
        recyclerView.addOnScrollListener(new ZeroGoodsScrollListener(this));
        HomeListeners.attachTo(recyclerView)
                .setOnItemClickListener(new ZeroGoodsItemClickListener(this));
    }

    private void updateAdapter() {
        // Built once, with whatever goodsList holds on the first call.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter(this, R.layout.item_goods_grid,
                    goodsList);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(goodsAdapter);
        } else {
            // setGoods is needed because type-0 and error replies assign a new list object instead
            // of refilling the one the adapter holds.
            goodsAdapter.setGoods(goodsList);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    public void initTitleBar() {
        resetActionBar();
        setTitle("0元抢购");
        setLeftAction("", R.drawable.nav_back, new ZeroGoodsCloseClick(this));
        setRightImage(R.mipmap.ic_goods_gird_list);
        setRightClickListener(new ZeroGoodsLayoutToggleClick(this));
        setRightItemImage(R.mipmap.btn_cart);
        setRightItemClickListener(new ZeroGoodsCartClick(this));
    }
    class ZeroGoodsListCallback extends ApiCallback {

        int loadType;

        public ZeroGoodsListCallback(int loadType) {
            super();
            this.loadType = loadType;
        }

        @Override
        public void onServerError(int code, String errmsg) {
            super.onServerError(code, errmsg);
            dismissProgressDialog();
            // unbind sets this field to null, so the check keeps a reply that arrives after
            // unbinding from throwing.
            if (mPullRefreshRecyclerView != null) {
                mPullRefreshRecyclerView.onRefreshComplete();
            }
            // Failure empties the shown list but leaves currentPage unchanged.
            goodsList = new ArrayList<>();
            updateAdapter();
        }

        @Override
        public void onException(Throwable ex) {
            super.onException(ex);
            dismissProgressDialog();
            if (mPullRefreshRecyclerView != null) {
                mPullRefreshRecyclerView.onRefreshComplete();
            }
            goodsList = new ArrayList<>();
            updateAdapter();
        }

        @Override
        public void onSuccessData(JSONObject data, String message) {
            super.onSuccessData(data, message);
            dismissProgressDialog();
            if (mPullRefreshRecyclerView != null) {
                mPullRefreshRecyclerView.onRefreshComplete();
            }
            Log.i("tea", "ZeroGoodsList>>>>>>>>>>>>>>>>"+data);
            Map<String, Object> map = getJsonParser()
                    .parseZeroBuyList(data);

            List<GoodsBean> list = (List<GoodsBean>) map.get("zeroBuyList");
            // String.valueOf then parseInt accepts totalPage as either a number or a string; a
            // missing entry becomes "null" and makes parseInt throw.
            totalPage = Integer.parseInt(String.valueOf(map.get("totalPage")));
            // Type 0 replaces the list and restarts paging at 0; type 1 counts the page and
            // appends, creating the list if none has loaded yet. For example, after page 0 and one
            // type-1 load, currentPage is 1.
            if (loadType == 0) {
                goodsList = list;
                currentPage = 0;
            } else if (loadType == 1) {
                currentPage++;
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }
                for (GoodsBean goodBean : list) {
                    goodsList.add(goodBean);
                }
            }

            // goodsList is null here when a type-0 reply gave no list from the parser.
            if (goodsList == null) {
                ToastUtil.showToast("数据解析失败");
            } else {
                updateAdapter();
            }
        }
    }
}
