package cn.belvabex.activity;

import com.qiniu.android.b.o;
import com.qiniu.android.http.q;

import org.json.JSONObject;

import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;

class MyProfileUploadListener implements o {
    final MyProfileActivity activity;

    MyProfileUploadListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s, q uploadResponse, JSONObject json) {
        // Only 200 in uploadResponse.a shows the new portrait, decoded from the local
        // selectedImagePath; any other value shows a failure toast.
        if (uploadResponse.a == 200) {
            activity.portraitBitmap = ImageUtil.decodeSampledBitmap(activity.selectedImagePath);
            activity.ivPortrait.setImageBitmap(activity.portraitBitmap);
        } else {
            ToastUtil.showToast("上传失败");
        }
    }
}
