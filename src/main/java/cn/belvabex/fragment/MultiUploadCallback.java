/*
 * Counts the completed uploads of a multi-picture batch. Each success appends the image URL to the
 * fragment's picPaths and advances picIndex, and the progress text is updated until every file is
 * done. Only then are all the paths handed to the adapter.
 */
package cn.belvabex.fragment;

import java.util.List;

import cn.belvabex.util.ToastUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class MultiUploadCallback implements UpCompletionHandler {

    final ApplyFragment fragment;
    final List selectedFiles;

    MultiUploadCallback(ApplyFragment fragment, List selectedFiles){
        this.fragment = fragment;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public void complete(String key, ResponseInfo qiniuInfo, JSONObject jsonObject) {
        if (qiniuInfo.isOK()) {
            // The URL is the image_host string resource followed by the upload key.
            fragment.picPaths.add(fragment.activity.getString(cn.belvabex.R.string.image_host) + key);
            fragment.picIndex++;
            // This match needs picIndex to start at 0 for the batch; with 3 files the text shows
            // 1/3, then 2/3, and the third success closes the dialog.
            if (fragment.picIndex == selectedFiles.size()){
                fragment.activity.dismissProgressDialog();
                fragment.picsAdapter.addPics(fragment.picPaths);
            } else {
                fragment.activity.updateProgressDialog("正在上传图片中(" + String.valueOf(fragment.picIndex) + "/" + String.valueOf(selectedFiles.size()) + ")");
            }
        } else {
            // A failure does not advance picIndex, so the batch never reaches the file count and
            // addPics is not called for it.
            fragment.activity.dismissProgressDialog();
            ToastUtil.showToast("上传失败，请重新选择图片");
        }
        fragment.updateCommitState();

    }
}
