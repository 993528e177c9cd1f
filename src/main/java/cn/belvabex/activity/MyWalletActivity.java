/*
 * Shows the user's balance and a list of balance records in a pull-to-refresh list. onCreate shows
 * a progress dialog and sends one balance request. BalanceCallback dismisses the dialog on every
 * outcome, writes the returned balance into the loaded user for display, and puts the returned
 * records into the list. The recharge button opens RechargeActivity.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.adapter.ConsumeHistoryAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.User;
import cn.belvabex.javabean.BalanceBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My balance.
 */
public class MyWalletActivity extends BaseActivity {
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;

    int totalPage;
    int page = 0;

    @OnClick(R.id.ib_mine_right_consignment)
    void rechargeRecharge() {
        startActivityOf(RechargeActivity.class);
    }

    /**
     * The request carries only the user id; page goes to the new callback, e.g. onCreate passes
     * page 1.
     */
    void loadBalance(int pageIndex, int page) {
        getApiRequests().getBalance(getSessionPrefs().getUserId(), new BalanceCallback(page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        // The dialog stays up until BalanceCallback reaches one of its three outcomes.
        showProgressDialog("获取账户数据中...");
        initList();
        loadBalance(page, 1);
    }

    private void initList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.rv_goods_list);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        refreshView.setOnRefreshListener(new MyWalletRefreshListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_asset;
    }

    private void initTitleBar() {
        setLeftAction("", R.drawable.ic_arrow_back_grey, new MyWalletCloseClickListener(this));
        setTitle("我的资产");
    }

    /**
     * Each request gets a new instance, so its list, adapter and user fields start out null every
     * time.
     */
    class BalanceCallback extends ApiCallback {
        int page;
        private List<BalanceBean> balanceList;
        private ConsumeHistoryAdapter historyAdapter;
        private User userProfile;

        public BalanceCallback(int page) {
            this.page = page;
        }

        private void updateList() {
            // The adapter is created from this callback's list on first use. The RecyclerView
            // receives it only if it has no adapter yet; otherwise notifyDataSetChanged is called
            // on this callback's adapter.
            if (historyAdapter == null)
                historyAdapter = new ConsumeHistoryAdapter(MyWalletActivity.this, balanceList);
            if (recyclerView.getAdapter() == null)
                recyclerView.setAdapter(historyAdapter);
            else
                historyAdapter.notifyDataSetChanged();


        }

        @Override
        public void onServerError(int errorCode, String errorMsg) {
            super.onServerError(errorCode, errorMsg);
            dismissProgressDialog();
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
            dismissProgressDialog();
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);

            dismissProgressDialog();

            // A null map shows a toast and leaves both the list and the balance as they were.
            Map<String, Object> details = getJsonParser().parseBalanceList(data);

            if (details == null) {
                ToastUtil.showToast("返回值为空");
            } else {
                // This is an unchecked cast, so the parser's map must hold a List of BalanceBean
                // under "balanceList".
                balanceList = (List<BalanceBean>) details.get("balanceList");

                try {
                    // A missing "balance" key throws here and is caught, leaving the balance text
                    // unchanged while the list still updates. The value goes onto the user object
                    // and is not passed to updateUser here.
                    double balance = data.getDouble("balance");
                    userProfile = getDbManager().loadUser();
                    userProfile.setBalance(balance);

                    tvBalance.setText(UiUtil.formatNumber(userProfile.getBalance()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The list updates whether or not the balance could be read.
                updateList();
            }
        }
    }
}
