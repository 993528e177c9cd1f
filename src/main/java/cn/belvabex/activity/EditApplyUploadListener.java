package cn.belvabex.activity;

import cn.belvabex.util.ToastUtil;

import org.json.JSONObject;

/**
 * If info.isOK() holds, the image URL built from key goes to picsAdapter. Otherwise a retry toast
 * shows.
 */
class EditApplyUploadListener implements com.qiniu.android.storage.UpCompletionHandler {
  final EditApplyActivity activity;
  EditApplyUploadListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
    activity.dismissProgressDialog();
    if (info.isOK()) {
      activity.picsAdapter.addPic(activity.getString(cn.belvabex.R.string.image_host) + key);
    } else {
      ToastUtil.showToast("上传失败，请重新选择图片");
    }
    activity.updateCommitState();
  }
}
