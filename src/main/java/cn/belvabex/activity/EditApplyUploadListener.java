package cn.belvabex.activity;

import cn.belvabex.util.ToastUtil;

import org.json.JSONObject;

/**
 * If info.d() holds, the image URL built from key goes to picsAdapter. Otherwise a retry toast
 * shows.
 */
class EditApplyUploadListener implements com.qiniu.android.b.o {
  final EditApplyActivity activity;
  EditApplyUploadListener(EditApplyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void a(String key, com.qiniu.android.http.q info, JSONObject response) {
    activity.dismissLoading();
    if (info.d()) {
      activity.picsAdapter.addPic("http://images.example/" + key);
    } else {
      ToastUtil.showToast("上传失败，请重新选择图片");
    }
    activity.updateCommitState();
  }
}
