/*
 * Nickname edit screen: the caller passes an int extra NICK_NAME, and only the value 1 sets a
 * title, hint and submit action. On confirm, non-empty text goes to updateProfile with the session
 * token, and NickNameCallback closes the progress dialog on every outcome; on success it returns
 * the entered text under NICK_NAME with RESULT_OK and finishes.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.util.Logger;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import org.json.JSONObject;

/**
 * 昵称修改界面
 */
public class EditActivity extends BaseActivity {

    @Bind(R.id.et_edit)
    EditText etEdit;

    /**
     * Stays -1 until onCreate reads the extra; any value other than 1 gives a screen with no
     * title, hint or submit.
     */
    private int editType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    private void applyTitle() {
        if (editType == 1) {
            setTitle("修改昵称");
        }
    }

    private void applyHint() {
        if (editType == 1) {
            etEdit.setHint("请输入昵称");
        }
    }


    @OnClick(R.id.tv_commit)
    void confirm(View view) {
        if (UiUtil.isEmpty(etEdit.getText().toString())) {
            ToastUtil.showToast("输入框不能为空");
        } else {
            if(editType == 1){
                showProgressDialog("修改资料中...");
                // Only the nickname argument is filled; the three other profile fields are sent as
                // empty strings.
                getApiRequests().updateProfile(getSessionPrefs().getToken(), etEdit.getText().toString(), "", "", "", new NickNameCallback());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the bundle lacks the key, getInt returns 0, which like any value other than 1
            // enables nothing.
            editType = extras.getInt("NICK_NAME");
        } else {
            ToastUtil.showToast("初始化数据失败");
            // finish() does not leave onCreate, so applyTitle and applyHint still run, with
            // editType at -1 doing nothing.
            finish();
        }

        applyTitle();
        applyHint();
    }

    class NickNameCallback extends ApiCallback{
        @Override
        public void onServerError(int errorCode, String errorMsg) {
            super.onServerError(errorCode, errorMsg);
            dismissProgressDialog();
            ToastUtil.showToast(errorMsg);
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
            Logger.error(e.toString());
            dismissProgressDialog();
            ToastUtil.showToast(e.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String message) {
            super.onSuccessData(data, message);
            dismissProgressDialog();
            ToastUtil.showToast(message);
            if(editType == 1){
                Intent intent = new Intent();
                // The nickname is read from the field when the reply arrives, so it is the field's
                // current text, not necessarily what was sent.
                intent.putExtra("NICK_NAME",etEdit.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}
