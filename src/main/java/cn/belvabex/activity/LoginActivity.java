/*
 * getVerifyCode checks the phone, requests an SMS code and starts a one-second Timer for the
 * resend countdown. login checks the phone and the code, shows a progress dialog and sends both
 * for verification. Each response class shows the server message or the exception. Only the login
 * callback closes the dialog and, after a successful parse, ends the screen.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;

import java.util.Timer;

import org.json.JSONObject;

/**
 * Logs in with phone number and SMS code; the result (always RESULT_OK) goes to the screen that
 * asked.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_login_phone)
    EditText etPhone;
    @Bind(R.id.et_login_code)
    EditText etCode;
    @Bind(R.id.btn_get_verify)
    Button btnGetVerify;

    int countdown = 60;
    /**
     * Kept so that onDestroy can stop a countdown still running when the screen closes.
     */
    Timer countdownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        setLeftAction("", R.drawable.nav_back, new LoginCloseClickListener(this));
    }

    @OnClick(R.id.btn_get_verify)
    void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // An empty or all-space number is rejected before any request, since the text is trimmed
        // first.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // Sent without a token, since this call takes none.
        getApiRequests().getVerifyCode(phone, new VerifyCodeCallback());
        // LoginCountdownUiTask re-enables the button and cancels the timer after 60 s.
        btnGetVerify.setEnabled(false);
        countdownTimer = new Timer();
        // The first run comes at once, then one run each second; the tasks receive this activity.
        countdownTimer.schedule(new LoginCountdownTask(this), 0, 1000);
    }

    @OnClick(R.id.btn_login)
    void login(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // The code is checked only after the phone, so a screen with both fields empty reports the
        // phone.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        showProgressDialog("正在登录...");
        getApiRequests().verifyLogin(phone, code, new LoginCallback());
    }

    class VerifyCodeCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            ToastUtil.showToast(throwable.toString());
        }

        /**
         * On success the server message is shown, and the countdown already started keeps running.
         */
        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            ToastUtil.showToast(msg);
        }
    }

    class LoginCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            dismissProgressDialog();
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            dismissProgressDialog();
            ToastUtil.showToast(throwable.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            // Closed before parsing, so the dialog does not outlast either outcome.
            dismissProgressDialog();
            // parseLogin stores the user and the token.
            if (getJsonParser().parseLogin(data) == null) {
                ToastUtil.showToast("数据解析失败");
                return;
            }
            ToastUtil.showToast(msg);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            // Cancelling stops future runs, so no task fires after the activity is gone.
            countdownTimer.cancel();
        }
    }
}
