package cn.belvabex.activity;

import cn.belvabex.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs once per image. uploadIndex counts accepted results, and all collected URLs go to
 * picsAdapter together once it reaches imageList.size(). For example, three images show (1/3),
 * then (2/3), then are added.
 */
class EditApplyMultiUploadListener implements com.qiniu.android.b.o {
  final EditApplyActivity activity;
  final List imageList;
  EditApplyMultiUploadListener(EditApplyActivity activity, List imageList) {
    this.activity = activity;
    this.imageList = imageList;
  }
  @Override
  public void a(String key, com.qiniu.android.http.q info, JSONObject response) {
    if (info.d()) {
      activity.uploadedPaths.add("http://images.example/" + key);
      activity.uploadIndex++;
      if (activity.uploadIndex == imageList.size()) {
        activity.dismissLoading();
        activity.picsAdapter.addPics(activity.uploadedPaths);
      } else {
        activity.setLoadingMessage("正在上传图片中(" + String.valueOf(activity.uploadIndex) + "/"
          + String.valueOf(imageList.size()) + ")");
      }
    } else {
      activity.dismissLoading();
      ToastUtil.showToast("上传失败，请重新选择图片");
    }
    activity.updateCommitState();
  }
}
