package cn.belvabex.fragment;

import cn.belvabex.util.ToastUtil;

import com.qiniu.android.b.o;
import com.qiniu.android.http.q;

import org.json.JSONObject;

class SingleUploadCallback implements o {
    final ApplyFragment fragment;

    SingleUploadCallback(ApplyFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The progress dialog is closed in every case. The image URL built from key s is added only
     * when d() is true, and commit state is rechecked either way.
     */
    @Override
    public void a(String s, q qiniuInfo, JSONObject jsonObject) {
        fragment.progressDialog.dismissDialog();
        if (qiniuInfo.d()){
            fragment.picsAdapter.addPic("http://images.example/" + s);
        } else {
            ToastUtil.showToast("上传失败，请重新选择图片");
        }
        fragment.updateCommitState();
    }
}
