/*
 * Starts the express-list download in onCreate. Whatever the outcome, it then calls enter, which
 * records the first start in the launcher preferences and posts the next screen to
 * LauncherHandler.
 */
package cn.belvabex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.Region;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Start screen: loads the local data the app needs, then LauncherHandler opens the guide
 * (SwitchActivity) on the first start and MainActivity afterwards.
 */
public class LauncherActivity extends BaseActivity {

    private LauncherHandler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        handler = new LauncherHandler(this);
        // No token is sent, so this call needs no session.
        getApiRequests().getExpressList(new ExpressListCallback());
    }

    private void enter() {
        SharedPreferences prefs = getSharedPreferences("launcher", MODE_PRIVATE);
        boolean guided = prefs.getBoolean("guided", false);
        prefs.edit().putBoolean("guided", true).apply();
        // The flag is read before it is set, so only the very first call sees false and sends
        // 1001; later starts send 1000.
        handler.sendEmptyMessage(guided ? 1000 : 1001);
    }

    class ExpressListCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
            // Errors still move on, so the app stays usable without a fresh express list.
            enter();
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            ToastUtil.showToast(throwable.toString());
            enter();
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            List<Region> expresses = getJsonParser().parseExpressList(data);
            // The stored list is replaced only when parsing succeeds; a null result keeps the
            // previous rows.
            if (expresses != null) {
                getDbManager().clearExpresses();
                getDbManager().insertExpresses(expresses);
            }
            enter();
        }
    }
}
