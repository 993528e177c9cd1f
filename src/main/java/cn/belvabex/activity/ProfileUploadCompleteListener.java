/*
 * Handles the end of a Qiniu upload. On HTTP 200 it decodes the local portrait file into the
 * activity's bitmap and shows it, then sends the upload key, prefixed with the image_host string,
 * as the new portrait through updateProfile. Any other status only shows a failure toast.
 */
package cn.belvabex.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;

class ProfileUploadCompleteListener implements UpCompletionHandler {

    final ProfileActivity activity;

    ProfileUploadCompleteListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        if (info.statusCode == 200) {
            // 上传成功
            activity.portraitBitmap = ImageUtil.decodeSampledBitmap(activity.portraitPath);
            // The bitmap is decoded from portraitPath, the local file, so showing it needs no
            // download of the uploaded copy.
            activity.ivPortrait.setImageBitmap(activity.portraitBitmap);
            // pendingField 1 marks a portrait change; the same picture-host URL goes to the
            // request and the callback.
            activity.pendingField = 1;
            activity.getApiRequests()
                    .updateProfile(activity.getSessionPrefs().getToken(),
                            "", activity.getString(cn.belvabex.R.string.image_host) + key, "", "",
                            activity.new ProfileUpdateCallback(null, activity.getString(cn.belvabex.R.string.image_host) + key));
        } else {
            ToastUtil.showToast("上传失败");
        }
    }
}
