package cn.belvabex.fragment;

import cn.belvabex.util.ToastUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class SingleUploadCallback implements UpCompletionHandler {
    final ApplyFragment fragment;

    SingleUploadCallback(ApplyFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The progress dialog is closed in every case. The image URL built from the key is added only
     * when isOK() is true, and commit state is rechecked either way.
     */
    @Override
    public void complete(String key, ResponseInfo qiniuInfo, JSONObject jsonObject) {
        fragment.activity.dismissProgressDialog();
        if (qiniuInfo.isOK()){
            fragment.picsAdapter.addPic(fragment.activity.getString(cn.belvabex.R.string.image_host) + key);
        } else {
            ToastUtil.showToast("上传失败，请重新选择图片");
        }
        fragment.updateCommitState();
    }
}
