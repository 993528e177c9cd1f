/*
 * Shows the watch history for the session token in a pull-to-refresh list. onCreate builds the
 * layout manager before initRecyclerView uses it, then requests page 0; each request's
 * WatchHistoryCallback parses the reply and either replaces (pageType 0) or extends (pageType 1)
 * watchList before updateAdapter binds it. The list, adapter and page count live in the activity
 * and are shared with the callback and the refresh listener.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.adapter.WatchLayoutAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.WatchBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WatchHistoryActivity extends BaseActivity {
    /**
     * Starts at 0 and is passed to the first loadPage call from onCreate.
     */
    int currentPage = 0;
    /**
     * Set from the totalPage entry of each successful reply.
     */
    int totalPage;
    LinearLayoutManager layoutManager;  //布局管理器
    private final String tag = "WatchHistoryActivity";
    @Bind(R.id.rv_goods_list) PullToRefreshRecyclerView mPullRefreshRecyclerView;
    private RecyclerView recyclerView;
    private WatchLayoutAdapter adapter;
    private List<WatchBean> watchList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initRecyclerView runs, since that method hands it to the RecyclerView.
        layoutManager = new LinearLayoutManager(this); //创建布局管理
        initRecyclerView();
        initTitleBar();
        loadPage(currentPage,0);
    }

    /**
     * page goes to the server unchanged; pageType rides along in the callback to choose between
     * replacing (0) and appending (1).
     */
    void loadPage(int page, int pageType) {
        getApiRequests().getWatchHistory(getSessionPrefs().getToken(), page,
                new WatchHistoryCallback(pageType));
    }

    private void initRecyclerView() {
        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(this));
        mPullRefreshRecyclerView.setHasPullUpFriction(false); //设置没有阻力
        // The RecyclerView inside the pull-to-refresh wrapper is what receives the layout manager
        // and adapter.
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);  //设置布局管理器
        mPullRefreshRecyclerView
                .setOnRefreshListener(new WatchHistoryRefreshListener(this));

    }

    public void initTitleBar() {
        setTitle("浏览历史");
        setLeftAction("", R.drawable.ic_arrow_back_grey,
                new WatchHistoryCloseClick(this));
    }


    /**
     * The adapter is created once around watchList; later calls only notify it, so watchList must
     * stay the same list object the adapter was given.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new WatchLayoutAdapter(this,
                    watchList);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    class WatchHistoryCallback extends ApiCallback {
        int pageType;

        public WatchHistoryCallback(int pageType) {
            this.pageType = pageType;
        }

        @Override
        public void onServerError(int code, String message) {
            super.onServerError(code,message);
            dismissProgressDialog();
            mPullRefreshRecyclerView.onRefreshComplete();
        }

        @Override
        public void onException(Throwable exception) {
            super.onException(exception);
            dismissProgressDialog();
            mPullRefreshRecyclerView.onRefreshComplete();

        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            dismissProgressDialog();
            Log.e(tag, "data:" + data);
            mPullRefreshRecyclerView.onRefreshComplete();
            Map<String, Object> map = getJsonParser()
                    .parseWatchList(data);
            List<WatchBean>list = (List<WatchBean>) map.get("watchList");
            // String.valueOf then parseInt accepts totalPage as either a number or a string; a
            // missing entry becomes "null" and makes parseInt throw.
            totalPage = Integer.parseInt(String.valueOf(map.get("totalPage")));
            if (pageType == 0) {
                // The adapter keeps the first list it was given, so a reload refills that list.
                if (watchList == null) {
                    watchList = list;
                } else {
                    watchList.clear();
                    watchList.addAll(list);
                }
            } else if (pageType == 1) {
                // Appending keeps the existing list object for the same reason, creating a new one
                // only when no page has loaded yet.
                if (watchList == null) {
                    watchList = new ArrayList<>();
                }
                for (WatchBean watchBean : list) {
                    watchList.add(watchBean);
                    Log.e(tag, "list:"+watchList.toString());
                }
            }
            // watchList is null here when a type-0 reply gave no list from the parser on the first
            // load.
            if (watchList == null) {
                ToastUtil.showToast("数据解析失败");
            } else {
                updateAdapter();
            }
        }
    }

}
