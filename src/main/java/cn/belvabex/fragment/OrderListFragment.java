/*
 * Shows the current user's orders of one type in a pull-to-refresh list. onCreateView binds the
 * views, sets up the list and requests the first page; every request goes through loadOrders with
 * a callback whose requestType decides whether the returned page replaces the list (0) or is
 * appended to it (1). Each callback ends the progress dialog and the pull refresh, but only while
 * the fragment is visible. refreshOrderList then toggles the empty-state layout and creates or
 * updates the single adapter, while OrderListRefreshListener reads pageIndex and totalPage to
 * decide whether more pages exist.
 */
package cn.belvabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.adapter.OrderListAdapter;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.event.MyProfileUpdatedEvent;
import cn.belvabex.javabean.OrderBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.Logger;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述:我的订单页
 */
public class OrderListFragment extends BaseFragment {

    @Bind(R.id.rv_order_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;

    /**
     * Inner list taken from the pull-to-refresh wrapper; it is replaced each time the view is
     * created.
     */
    private RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    private List<OrderBean> orderList;
    private OrderListAdapter adapter;
    /**
     * Index of the last page merged into orderList: set to 0 by a successful refresh and
     * incremented by each successful append.
     */
    int pageIndex = 0;
    /**
     * Page count from the latest successful response; OrderListRefreshListener compares it with
     * pageIndex.
     */
    int totalPage;

    /**
     * Sent with every order request; onCreateView issues the first one, so a value set after that
     * only affects later loads.
     */
    public int orderType;

    private void initRecyclerView() {
        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(activity));
        mPullRefreshRecyclerView.setHasPullUpFriction(false);
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mPullRefreshRecyclerView.setOnRefreshListener(new OrderListRefreshListener(this));
    }

    /**
     * Returns this so the type can be chained right after construction.
     */
    public OrderListFragment setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * The pageIndex argument is the page to fetch, not the field; the field only changes when the
     * reply succeeds.
     */
    public void loadOrders(int pageIndex, int requestType) {
        getApiRequests().getOrderList(getSessionPrefs().getUserId(), orderType, pageIndex, new OrderListRequestCallback(requestType));
    }

    class OrderListRequestCallback extends ApiCallback {

        // 0: 刷新, 1: 加载更多
        int requestType = 0;

        public OrderListRequestCallback(int requestType) {
            this.requestType = requestType;
        }

        @Override
        public void onServerError(int failedCode, String msg) {
            super.onServerError(failedCode, msg);
            // Replies can arrive after the fragment is hidden or its views are unbound, so all UI
            // work here is skipped unless isVisible is true.
            if (isVisible()) {
                activity.dismissProgressDialog();
                mPullRefreshRecyclerView.onRefreshComplete();
                ToastUtil.showToast(msg);
            }
        }

        @Override
        public void onException(Throwable exc) {
            super.onException(exc);
            if (isVisible()) {
                activity.dismissProgressDialog();
                mPullRefreshRecyclerView.onRefreshComplete();
                Logger.error(exc.toString());
                ToastUtil.showToast(exc.toString());
            }
        }

        @Override
        public void onSuccessData(JSONObject jsonObject, String msg) {
            super.onSuccessData(jsonObject, msg);
            if (isVisible()) {
                activity.dismissProgressDialog();
                mPullRefreshRecyclerView.onRefreshComplete();
                ToastUtil.showToast(msg);
                // A null payload shows a second toast after msg and leaves orderList, pageIndex
                // and totalPage unchanged.
                if (jsonObject == null) {
                    ToastUtil.showToast("\u83b7\u53d6\u5931\u8d25");
                } else {
                    Map<String, Object> result = getJsonParser().parseOrderList(jsonObject);
                    List<OrderBean> tempOrders = (List<OrderBean>) result.get("orderList");
                    // String.valueOf lets the map hold either a number or a numeric string; a
                    // missing entry becomes "null" and parseInt then throws NumberFormatException.
                    totalPage = Integer.parseInt(String.valueOf(result.get("totalPage")));
                    // A refresh discards earlier pages: after pages 0 and 1 were loaded, a refresh
                    // leaves only the new page 0 and pageIndex 0.
                    if (requestType == 0) {
                        orderList = tempOrders;
                        pageIndex = 0;
                    } else if (requestType == 1) {
                        // Assumes the fetched page was pageIndex + 1, as OrderListRefreshListener
                        // requests; a failed load-more never reaches here, so pageIndex stays put.
                        pageIndex++;
                        if (orderList == null) {
                            orderList = new ArrayList<OrderBean>();
                        }
                        for (OrderBean order : tempOrders) {
                            orderList.add(order);
                        }
                    }
                    if (orderList == null || orderList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    refreshOrderList();
                }
            }
        }
    }

    /**
     * Also runs from onEventMainThread, possibly before any reply, when orderList is still null
     * and the empty layout is shown.
     */
    public void refreshOrderList() {
        if (orderList == null || orderList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        // Created once per fragment instance, so its data-change listener, which reloads page 0,
        // survives view recreation.
        if (adapter == null) {
            adapter = new OrderListAdapter(activity, orderList);
            adapter.setOnDataChangeListener(new OrderListDataChangeListener(this));
        }
        // The adapter is attached once per view; it always gets the current list.
        adapter.setOrders(orderList);
        // After the view is recreated, recyclerView is a new object with no adapter, so the
        // existing adapter must be attached again rather than only notified.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // The first load of a new view runs as a refresh, so a successful reply replaces the list
        // and sets pageIndex to 0.
        loadOrders(pageIndex, 0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the request callbacks check isVisible before touching them.
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread; removing the sticky event stops it from being delivered again, and
     * the list is redrawn from cached data without a new request.
     */
    public void onEventMainThread(MyProfileUpdatedEvent myProfileUpdatedEvent) {
        EventBus.getDefault().removeStickyEvent(myProfileUpdatedEvent);
        refreshOrderList();
    }
}
