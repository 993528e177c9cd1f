/*
 * Shows the account page: phone, portrait, balance and default delivery address, or a log-in
 * prompt when the local database holds no user. refreshData loads the user from the database into
 * the user field, which refreshAddress reads and BalanceCallback updates. The balance shown first
 * is the stored one, and the server's answer replaces it. Sticky EventBus events for profile and
 * address changes, and any RESULT_OK activity result, trigger a refresh. Most click handlers check
 * for a stored user, then either open a screen (often an order or discount list with a numeric
 * status) or start login.
 */
package cn.belvabex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.activity.AboutActivity;
import cn.belvabex.activity.ApplyListActivity;
import cn.belvabex.activity.MeHelpCentryActivity;
import cn.belvabex.activity.MyProfileActivity;
import cn.belvabex.activity.MyWalletActivity;
import cn.belvabex.activity.OrderListActivity;
import cn.belvabex.activity.ReceiveAddressActivity;
import cn.belvabex.activity.WatchHistoryActivity;
import cn.belvabex.event.AddressChangeEvent;
import cn.belvabex.event.MyProfileUpdatedEvent;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.database.Address;
import cn.belvabex.database.User;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;
import cn.belvabex.view.RoundedCornerImageView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Filled by the generated binder during onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so these are usable only between those two calls.
     */
    @Bind(R.id.iv_portrait)
    RoundedCornerImageView ivPortrait;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @Bind(R.id.tv_go_to_login)
    TextView tvGoToLogin;
    @Bind(R.id.ll_mine)
    RelativeLayout llMine;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.tv_address_province)
    TextView tvAddressProvince;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @Bind(R.id.tv_no_address)
    TextView tvNoAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_logout)
    TextView btnLogout;

    /**
     * Last user loaded by refreshData, or null when signed out; refreshAddress picks its message
     * from it and BalanceCallback writes the fetched balance into it.
     */
    private User user;
    /**
     * Shared by openOrderList and openApplyList; each call replaces it.
     */
    private Intent intent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to come before registerSticky, because EventBus hands pending sticky events
        // to the handlers during registration, and those handlers touch tvNoAddress and
        // llReceiveAddress.
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().registerSticky(this);
        Log.e("LEO","mine_onCreateView");
        // After binding, llAccountInfo is set, so refreshData fills the views and starts the
        // balance request.
        refreshData();
        initTitle();
        Log.e("LEO","refreshData");
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and the subscription dropped together, so no event handler runs
        // against the nulled fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void initTitle() {
        // activity comes from BaseFragment; the title is set again each time the view is created.
        activity.resetActionBar();
        activity.setTitle("个人中心");
    }

    public void onEventMainThread(MyProfileUpdatedEvent event) {
        // Removing the sticky event stops it from being delivered again by registerSticky when the
        // view is recreated.
        EventBus.getDefault().removeStickyEvent(event);
        refreshData();
    }

    public void onEventMainThread(AddressChangeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Only the null case uses the event; otherwise refreshAddress rereads the default address
        // from the database instead of using event.address. The null case keeps whatever text
        // tvNoAddress already shows.
        if (event.address == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            llReceiveAddress.setVisibility(View.GONE);
        } else {
            refreshAddress();
        }
    }

    public void refreshData() {
        // Before onCreateView (a restored tab is shown from the activity's onCreate) there is
        // nothing to fill; onCreateView refreshes it.
        if (llAccountInfo == null) {
            return;
        }
        user = getDbManager().loadUser();
        if (user != null) {
            tvPhone.setText(user.getPhone());
            // The literal text "null" is treated like an empty value, so such a portrait shows the
            // built-in head image.
            if (!TextUtils.isEmpty(user.getPortrait()) && !user.getPortrait().equals("null")) {
                loadImage(ivPortrait, user.getPortrait());
            } else {
                ivPortrait.setImageResource(R.mipmap.me_head);
            }
            // Shows the stored balance first. loadBalance then asks the server, and
            // BalanceCallback shows the answer and writes it onto this same user object.
            tvBalance.setText(UiUtil.formatNumber(user.getBalance()));
            // Writes back the user just loaded, before any server value arrives.
            getDbManager().updateUser(user);
            Log.e("LEO", "refreshData");
            loadBalance();
            llAccountInfo.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
            tvGoToLogin.setVisibility(View.GONE);
        } else {
            Log.e("LEO", "refreshData");
            llAccountInfo.setVisibility(View.GONE);
            tvGoToLogin.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the logout button's space in the layout, unlike the GONE used for
            // the account info block.
            btnLogout.setVisibility(View.INVISIBLE);
        }
        // Runs in both branches so the address area follows the user field just set.
        refreshAddress();
    }

    /**
     * Inner class so it can reach this fragment's user field and tvBalance.
     */
    class BalanceCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            try {
                // getDouble throws JSONException when balance is absent or not a number; the catch
                // only prints the trace, leaving the stored balance on screen.
                double balance = data.getDouble("balance");
                user.setBalance(balance);
                // The database copy is updated too, so the next refreshData shows this value
                // before asking again.
                getDbManager().updateUser(user);
                tvBalance.setText(UiUtil.formatNumber(balance));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void loadBalance() {
        // The session token from preferences identifies the account; the answer arrives through
        // BalanceCallback.
        getApiRequests().queryBalance(getSessionPrefs().getToken(), new BalanceCallback());
    }

    private void refreshAddress() {
        // The default address is read even when signed out, but it is shown only when user is set.
        Address address = getDbManager().findDefaultAddress();
        Log.e("LEO", "initAddressData");
        // Depends on the user field from the latest refreshData, so calling this before any
        // refreshData treats the page as signed out.
        if (user == null) {
            llReceiveAddress.setVisibility(View.INVISIBLE);
            tvNoAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setText("亲，您还没有登陆！");
        } else {
            if (address == null) {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvNoAddress.setText("快去添加一个常用地址吧");
                llReceiveAddress.setVisibility(View.GONE);
            } else {
                tvNoAddress.setVisibility(View.GONE);
                llReceiveAddress.setVisibility(View.VISIBLE);
                // Province, city and district are joined without separators and 区 is appended, so
                // parts "P", "C" and "D" show as "PCD区".
                tvAddressProvince.setText(address.getProvince() + address.getCity() + address.getDistrict() + "区");
                tvAddress.setText(address.getAddress());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("LEO", "" + resultCode);
        // Cancelled or other results leave the page as it was.
        if (resultCode == activity.RESULT_OK) {
            refreshData();
        }
    }

    // 修改用户个人信息
    @OnClick(R.id.iv_portrait)
    void editProfile() {
        // Unlike the other gated items, a missing user shows a toast here instead of opening
        // login.
        if (getDbManager().loadUser() != null) {
            activity.startActivityOf(MyProfileActivity.class);
        } else {
            ToastUtil.showToast("亲，您还没登陆！");
        }
    }

    //  地址管理
    @OnClick(R.id.tv_address_manager)
    void addressManager() {
        // This item checks login through UiUtil.isLoggedIn rather than the database, and does
        // nothing here when that returns false.
        if (UiUtil.isLoggedIn(activity)) {
            startActivity(new Intent(getActivity(), ReceiveAddressActivity.class));
        }
    }

    //    我的余额-我的钱包
    @OnClick(R.id.item_balance)
    void itemBalance() {
        if (getDbManager().loadUser() != null) {
            activity.startActivityOf(MyWalletActivity.class);
        } else {
            activity.startLoginActivity();
        }
    }

    //    我的折扣-全部
    @OnClick(R.id.tv_apply_all)
    void applyAll() {
        // Each discount item opens ApplyListActivity with its own status: 0 all, 1 waiting, 2
        // waiting for the seller, 3 refused by the seller, 4 cancelled, 5 completed.
        if (getDbManager().loadUser() != null) {
            openApplyList(0);
        } else {
            activity.startLoginActivity();
        }
    }

    //    等待折扣
    @OnClick(R.id.ll_wait_apply)
    void waitApply() {
        if (getDbManager().loadUser() != null) {
            openApplyList(1);
        } else {
            activity.startLoginActivity();
        }
    }

    //    等待卖方同意折扣
    @OnClick(R.id.ll_waiting_agree_apply)
    void waitingAgreeApply() {
        if (getDbManager().loadUser() != null) {
            openApplyList(2);
        } else {
            activity.startLoginActivity();
        }
    }

    //    卖方不同意
    @OnClick(R.id.ll_no_pass_agree)
    void noPassAgree() {
        if (getDbManager().loadUser() != null) {
            openApplyList(3);
        } else {
            activity.startLoginActivity();
        }
    }

    //    取消申请
    @OnClick(R.id.ll_cancel_apply)
    void cancelApply() {
        if (getDbManager().loadUser() != null) {
            openApplyList(4);
        } else {
            activity.startLoginActivity();
        }
    }

    //    完成
    @OnClick(R.id.ll_complete)
    void complete() {
        if (getDbManager().loadUser() != null) {
            // Order items open OrderListActivity with status 0 all, 1 awaiting payment, 2
            // shipping, 3 receiving, 4 complete; these numbers differ from the discount list's.
            openOrderList(4);
        } else {
            activity.startLoginActivity();
        }
    }

    //    收货
    @OnClick(R.id.ll_receiving)
    void receiving() {
        if (getDbManager().loadUser() != null) {
            openOrderList(3);
        } else {
            activity.startLoginActivity();
        }
    }

    //    发货
    @OnClick(R.id.ll_sending)
    void sending() {
        if (getDbManager().loadUser() != null) {
            openOrderList(2);
        } else {
            activity.startLoginActivity();
        }
    }

    //    待付款
    @OnClick(R.id.ll_paying)
    void paying() {
        if (getDbManager().loadUser() != null) {
            openOrderList(1);
        } else {
            activity.startLoginActivity();
        }
    }

    //    完成的折扣
    @OnClick(R.id.item_apply)
    void goToCompleteApply() {
        if (getDbManager().loadUser() != null) {
            openApplyList(5);
        } else {
            activity.startLoginActivity();
        }
    }

    //    我的订单-全部
    @OnClick(R.id.tv_order_all)
    void orderAll() {
        if (getDbManager().loadUser() != null) {
            openOrderList(0);
        } else {
            activity.startLoginActivity();
        }
    }

    @OnClick({R.id.item_help})
    void itemHelp() {
        // Help, about and the login prompt open without checking for a user.
        activity.startActivityOf(MeHelpCentryActivity.class);
    }

    //    浏览历史
    @OnClick(R.id.item_history)
    void watchHistory() {
        if (getDbManager().loadUser() != null) {
            activity.startActivityOf(WatchHistoryActivity.class);
        } else {
            activity.startLoginActivity();
        }
    }

    //    关于
    @OnClick(R.id.item_about)
    void itemAbout() {
        activity.startActivityOf(AboutActivity.class);
    }

    //    登陆
    @OnClick(R.id.tv_go_to_login)
    void goToLogin() {
        activity.startLoginActivity();
    }

    //    退出登陆
    @OnClick(R.id.btn_logout)
    void logout() {
        // Both stores are cleared before login starts, so every getDbManager().loadUser() gate
        // sees no user.
        getSessionPrefs().clearAccount();
        getDbManager().clearUsers();
        // Only the portrait is reset here; the other views keep their content until refreshData
        // runs again.
        ivPortrait.setImageResource(R.mipmap.me_head);
        activity.startLoginActivity();
    }

    public void openOrderList(int status) {
        intent = new Intent(activity, OrderListActivity.class);
        // Both list helpers put the status under the same extra key, "status".
        intent.putExtra("status", status);
        startActivity(intent);
    }

    public void openApplyList(int status) {
        intent = new Intent(activity, ApplyListActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }

}
