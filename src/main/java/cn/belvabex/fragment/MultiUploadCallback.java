package cn.belvabex.fragment;

import java.util.List;

import cn.belvabex.util.ToastUtil;

import com.qiniu.android.b.o;
import com.qiniu.android.http.q;

import org.json.JSONObject;

class MultiUploadCallback implements o {

    final ApplyFragment fragment;
    final List selectedFiles;

    MultiUploadCallback(ApplyFragment fragment, List selectedFiles){
        this.fragment = fragment;
        this.selectedFiles = selectedFiles;
    }

    /**
     * Called once per uploaded file. picIndex counts completions, and the dialog stays open until
     * it reaches selectedFiles.size(). For example, 3 files show (1/3), (2/3), then close.
     */
    @Override
    public void a(String s, q qiniuInfo, JSONObject jsonObject) {
        if (qiniuInfo.d()) {
            fragment.picPaths.add("http://images.example/" + s);
            fragment.picIndex++;
            if (fragment.picIndex == selectedFiles.size()){
                fragment.progressDialog.dismissDialog();
                fragment.picsAdapter.addPics(fragment.picPaths);
            } else {
                fragment.progressDialog.showMessage("正在上传图片中(" + String.valueOf(fragment.picIndex) + "/" + String.valueOf(selectedFiles.size()) + ")");
            }
        } else {
            // Any failure closes the dialog; picIndex and picPaths are left as they are.
            fragment.progressDialog.dismissDialog();
            ToastUtil.showToast("上传失败，请重新选择图片");
        }
        fragment.updateCommitState();

    }
}
