/*
 * Shows a pull-to-refresh list of audit applications of one type for the signed-in user.
 * onCreateView binds the views, sets up the recycler and requests a page in mode 0.
 * ApplyListCallback handles the reply: mode 0 replaces the list and mode 1 appends a page.
 * updateList then toggles the empty-data layout and creates or refreshes the adapter. applyList,
 * adapter, currentPage and totalPage outlive the view, while the view fields are cleared in
 * onDestroyView, so the callback checks for missing views.
 */
package cn.belvabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.adapter.ApplyListAdapter;
import cn.belvabex.event.MyProfileUpdatedEvent;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.javabean.IsThroughApplyBean;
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

public class ApplyListFragment extends BaseFragment {

    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Page count taken from the "totalPage" entry of the last successful reply.
     */
    int totalPage;
    @Bind(R.id.rv_apply_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private RecyclerView recyclerView;   // 实际的listview
    private List<IsThroughApplyBean> applyList;

    private ApplyListAdapter adapter;

    /**
     * Reset to 0 by a mode-0 reply and raised by one for each mode-1 reply.
     */
    int currentPage = 0;

    /**
     * 要显示的审核申请的种类
     */
    public int type;

    /**
     * Returns this so it can be chained after construction; type is sent with each list request,
     * so it has to be set before onCreateView issues the first one.
     */
    public ApplyListFragment setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Must run after ButterKnife.bind because it dereferences mPullRefreshRecyclerView; the inner
     * RecyclerView it stores is what updateList attaches the adapter to.
     */
    private void initRecyclerView() {
        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(activity));
        mPullRefreshRecyclerView.setHasPullUpFriction(false);
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mPullRefreshRecyclerView.setOnRefreshListener(new ApplyListPullListener(this));
    }

    /**
     * The currentPage parameter shadows the field and is only passed through to the request; the
     * field changes later, in the callback, according to mode.
     */
    public void requestList(int currentPage, final int mode) {
        getApiRequests().getApplyList(getSessionPrefs().getUserId(), type, currentPage, new ApplyListCallback(mode));
    }

    /**
     * 加载列表数据
     */
    class ApplyListCallback extends ApiCallback {
        /**
         * 0 replaces the list, 1 appends to it; any other value leaves applyList and currentPage
         * unchanged but still redraws.
         */
        int mode;

        public ApplyListCallback(int mode) {
            this.mode = mode;
        }

        @Override
        public void onServerError(int code, String desc) {
            // Each reply path stops the refresh animation first; the null check covers replies
            // that arrive after onDestroyView has cleared the view fields.
            super.onServerError(code, desc);
            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            ToastUtil.showToast(desc);
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            Logger.error(error.toString());
            ToastUtil.showToast(error.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String desc) {
            super.onSuccessData(data, desc);

            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            // desc is shown on success as well as on failure.
            ToastUtil.showToast(desc);

            // A null data stops here, leaving the list, page counters and views as they were.
            if (data == null) {
                ToastUtil.showToast("获取失败");
                return;
            }
            // The parsed map carries the page's beans under "isThroughApplyList" and the page
            // count under "totalPage".
            Map<String, Object> updateList = getJsonParser().parseApplyList(data);

            List<IsThroughApplyBean> isThroughApplyList = (List<IsThroughApplyBean>) updateList.get("isThroughApplyList");

            // String.valueOf lets either a number or a string be parsed; a missing entry becomes
            // "null" and parseInt then throws NumberFormatException.
            totalPage = Integer.parseInt(String.valueOf(updateList.get("totalPage")));

            // Example: a mode-0 reply of 10 items followed by two mode-1 replies of 10 leaves 30
            // items in applyList and currentPage at 2. Mode 0 keeps the parser's list object
            // itself, so later appends go into that same list.
            if (mode == 0) {
                applyList = isThroughApplyList;
                currentPage = 0;
            } else if (mode == 1) {
                currentPage++;
                // Covers an append that arrives before any mode-0 reply has set the list.
                if (applyList == null) {
                    applyList = new ArrayList<>();
                }
                for (IsThroughApplyBean bean : isThroughApplyList) {
                    applyList.add(bean);
                }
            }

            // The views are gone after onDestroyView; a new view loads the list again.
            if (llNoData == null)
                return;
            //没有数据时
            if (applyList == null || applyList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                // An existing adapter is notified here so it drops stale rows; updateList below
                // sets the same visibility again.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            Log.i("tea", "listFinal.size---------" + applyList.size());
            // Reached only while the view exists, since updateList dereferences the view fields
            // without checks.
            updateList();
        }
    }


    /**
     * 刷新列表
     */
    public void updateList() {
        // 没有数据时，显示提示布局
        if (applyList == null || applyList.size() == 0) {
            // Needs a live view: llNoData and recyclerView are used without null checks, so this
            // must not run between onDestroyView and the next onCreateView.
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }

        // The adapter is created once and kept across view recreation; it gets the current list
        // either here or through setItems below.
        if (adapter == null) {

            adapter = new ApplyListAdapter(activity, applyList);
            adapter.setOnDataChangeListener(new ApplyListLoadListener(this));
        }

        // A recreated view has a new RecyclerView with no adapter, so the kept adapter is attached
        // again; otherwise its items are replaced and redrawn.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(applyList);
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view itself; binding must
        // come before initRecyclerView, and every new view starts a mode-0 request.
        View view = inflater.inflate(R.layout.fragment_apply_list, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        requestList(currentPage, 0);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the callback checks mPullRefreshRecyclerView
        // and llNoData before using them.
        ButterKnife.unbind(this);
    }

    /**
     * 收到事件后刷新列表
     *
     * @param event
     */
    public void onEventMainThread(MyProfileUpdatedEvent event) {
        //删除掉Sticky事件，否则每次进来都进这个事件，都刷新数据
        EventBus.getDefault().removeStickyEvent(event);

        // Redraws from the already loaded applyList without making a new request.
        updateList();
    }

}
