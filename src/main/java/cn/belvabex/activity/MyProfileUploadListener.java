package cn.belvabex.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;

class MyProfileUploadListener implements UpCompletionHandler {
    final MyProfileActivity activity;

    MyProfileUploadListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo uploadResponse, JSONObject json) {
        // Only 200 in uploadResponse.statusCode shows the new portrait, decoded from the local
        // selectedImagePath; any other value shows a failure toast.
        if (uploadResponse.statusCode == 200) {
            activity.portraitBitmap = ImageUtil.decodeSampledBitmap(activity.selectedImagePath);
            activity.ivPortrait.setImageBitmap(activity.portraitBitmap);
        } else {
            ToastUtil.showToast("上传失败");
        }
    }
}
