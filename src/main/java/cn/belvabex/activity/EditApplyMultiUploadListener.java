/*
 * Completion handler for a batch of Qiniu image uploads, called once per file. Each success
 * appends the image host plus the key to uploadedPaths and advances uploadIndex; when the count
 * reaches imageList.size() the whole path list goes to picsAdapter, otherwise the progress text
 * shows the count so far.
 */
package cn.belvabex.activity;

import cn.belvabex.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

class EditApplyMultiUploadListener implements com.qiniu.android.storage.UpCompletionHandler {
  final EditApplyActivity activity;
  final List imageList;
  EditApplyMultiUploadListener(EditApplyActivity activity, List imageList) {
    this.activity = activity;
    this.imageList = imageList;
  }
  @Override
  public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
    if (info.isOK()) {
      activity.uploadedPaths.add(activity.getString(cn.belvabex.R.string.image_host) + key);
      activity.uploadIndex++;
      if (activity.uploadIndex == imageList.size()) {
        activity.dismissProgressDialog();
        activity.picsAdapter.addPics(activity.uploadedPaths);
      } else {
        // For example, with three images the first success shows (1/3) and the third hands all
        // three paths to the adapter.
        activity.updateProgressDialog("正在上传图片中(" + String.valueOf(activity.uploadIndex) + "/"
          + String.valueOf(imageList.size()) + ")");
      }
    } else {
      // One failed file closes the progress dialog and asks the user to pick the images again.
      activity.dismissProgressDialog();
      ToastUtil.showToast("上传失败，请重新选择图片");
    }
    activity.updateCommitState();
  }
}
