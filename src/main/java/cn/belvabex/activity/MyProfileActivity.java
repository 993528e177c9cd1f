/*
 * Edits the signed-in user's name, sex, birthday and portrait. onCreate fills the form from the
 * locally stored user; the pickers and the photo flow change the fields, and confirm sends them to
 * the server. On success ProfileUpdateCallback writes the same values into the stored user, closes
 * the screen and posts a sticky MyProfileUpdatedEvent. A new portrait goes through crop,
 * compression and upload in onActivityResult, and only the resulting URL is kept, in portraitUrl,
 * until the save. pendingAction ties a save to its callback.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.datepicker.DatePickerDialog;
import cn.belvabex.datepicker.SexPicker;
import cn.belvabex.database.User;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.RoundedCornerImageView;

import cn.belvabex.event.MyProfileUpdatedEvent;

import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyProfileActivity extends BaseActivity {
    private DatePickerDialog birthdayPicker;
    private SexPicker sexPicker;
    private ArrayList<String> sexOptions;
    private User userProfile;

    // 5 marks a pending profile save
    private int pendingAction = -1;
    private final String tag = "MyProfileActivity";
    /**
     * This is the portrait value the save sends; cancel sets it to an empty string.
     */
    private String portraitUrl;

    String selectedImagePath;
    Bitmap portraitBitmap;
    Uri cameraUri;

    /**
     * Both listeners are built during field initialisation with this activity, before onCreate
     * runs; initPickers then hands them to the pickers.
     */
    private DatePickerDialog.OnDateSelectedListener birthdayOkListener = new MyProfileBirthdayPickListener(this);
    private SexPicker.OnSexSetListener sexOkListener = new MyProfileSexPickListener(this);

    @Bind(R.id.ll_birthday)
    RelativeLayout llBirthday;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.iv_portrait)
    RoundedCornerImageView ivPortrait;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;

    private void initPickers() {
        birthdayPicker = new DatePickerDialog(this);
        birthdayPicker.setOnClickOkListener(birthdayOkListener);

        sexPicker = new SexPicker(this);
        sexOptions = new ArrayList<>();
        // The order of adding fixes the picker positions 0, 1 and 2 for these three strings.
        sexOptions.add("保密");
        sexOptions.add("男");
        sexOptions.add("女");

        sexPicker.setOptions(sexOptions);
        sexPicker.setOnClickOkListener(sexOkListener);
    }

    private void fillProfile() {
        userProfile = getDbManager().loadUser();

        // Each field treats an empty value and the literal text "null" alike as unset and shows
        // only a hint. The view text then stays empty, so a later save sends an empty string for
        // it.
        if (TextUtils.isEmpty(userProfile.getBirthday())
                || userProfile.getBirthday().equals("null"))
            tvBirthday.setHint("亲，您还未填写信息哦");
            else
        tvBirthday.setText(userProfile.getBirthday());

        if (TextUtils.isEmpty(userProfile.getSex())
                || userProfile.getSex().equals("null"))
            tvSex.setHint("亲，您还未填写信息哦");
            else
            tvSex.setText(userProfile.getSex());

        if (TextUtils.isEmpty(userProfile.getName())
                || userProfile.getName().equals("null")) {
            etName.setHint("亲，您还未填写信息哦");
        } else {
            etName.setText(userProfile.getName());
            // Only a filled-in name gets the grey text colour; a hint keeps its own colour.
            etName.setTextColor(Color.parseColor("#808080"));
        }

        if (TextUtils.isEmpty(userProfile.getPortrait())
                || userProfile.getPortrait().equals("null")) {
            ivPortrait.setImageResource(R.drawable.editdata_head);
        } else {
            // portraitUrl is set only here during loading, so a user with no stored portrait keeps
            // it null until a new portrait is uploaded.
            portraitUrl = userProfile.getPortrait();
            loadImage(ivPortrait, userProfile.getPortrait());
        }
    }

    @OnClick(R.id.ll_birthday)
    void tvBirthdayClick(View v) {
        birthdayPicker.show(v);
    }

    @OnClick(R.id.rl_sex)
    void chooseSex(View v) {
        sexPicker.show(v);
    }

    private void saveProfile() {
        showProgressDialog("亲，保存个人资料中哦...");

        // The callback acts only while this is 5, so a response changes the stored user only after
        // this method has run.
        pendingAction = 5;

        // Sends the form as it is displayed: name from the edit box, sex and birthday from their
        // TextViews, and the portrait from portraitUrl.
        getApiRequests().updateProfile(getSessionPrefs().getUserId(), etName.getText().toString(), portraitUrl, tvSex.getText().toString(),
                tvBirthday.getText().toString(), new ProfileUpdateCallback());

    }

    @OnClick(R.id.iv_portrait)
    void updatePortrait() {
        showPhotoChooser();
    }

    @OnClick(R.id.iv_my_profile_confirm)
    void confirm() {
        saveProfile();
    }

    @OnClick(R.id.iv_my_profile_cancel)
    void cancel() {
        // This clears only the form. Nothing is sent or stored until confirm, and a save after
        // this sends empty strings.
        tvBirthday.setText("");
        tvSex.setText("");
        etName.setText("");
        ivPortrait.setImageResource(R.drawable.editdata_head);
        portraitUrl = "";

        ToastUtil.showToast("清空成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult");
        // Any result other than RESULT_OK is ignored, e.g. the user backing out of the album,
        // camera or crop.
        if (resultCode == RESULT_OK) {
            // photo picked from the album
            if (requestCode == 1002) {
                // Crops the first path in the returned list, given a file URI prefix.
                ImageUtil.cropImage(this, Uri.parse("file://" +
                        data.getStringArrayListExtra("select_photo_list").get(0)));
                Log.e("TAG", "CHOOSE_PHOTO");
            // photo taken with the camera
            } else if (requestCode == 2002) {
                // cameraUri must have been set before the camera was started; it is read back
                // here.
                ImageUtil.cropImage(this, cameraUri);
                Log.e("TAG", "TAKE_PHOTO");
            // cropped image is ready
            } else if (requestCode == Crop.REQUEST_CROP) {
                // The dialog is dismissed at the end of this same call, so it covers only the
                // compression and the uploadFile call.
                showProgressDialog("上传头像中...");
                selectedImagePath = ImageUtil.compressCroppedImage(this, data);

                if (selectedImagePath != null) {
                    // The URL is the image host string followed by whatever uploadFile returns. If
                    // compression gives null, portraitUrl keeps its earlier value.
                    portraitUrl = getString(R.string.image_host) + ImageUtil.uploadFile(selectedImagePath, new MyProfileUploadListener(this));
                }

                dismissProgressDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Posting it sticky lets a screen that subscribes later still receive the update event.
        EventBus.getDefault().postSticky(new MyProfileUpdatedEvent());

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        initPickers();
        fillProfile();
    }

    private void showPhotoChooser() {
        showAlertDialog("选取照片", "", "选取相册", new MyProfilePhotoClickListener(this), "选取相机",
                new MyProfileCameraClickListener(this), -1);
    }

    private void initTitleBar() {
        setTitle("我的资料");
        // The left arrow is handled by MyProfileSaveClickListener, not by onBackPressed.
        setLeftAction("", R.drawable.ic_arrow_back_grey, new MyProfileSaveClickListener(this));
    }

    /**
     * Both error paths hand off to ApiCallback; only a success changes state here.
     */
    class ProfileUpdateCallback extends ApiCallback {
        @Override
        public void onServerError(int errorCode, String errorMsg) {
            super.onServerError(errorCode, errorMsg);
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);

            if (pendingAction == 5) {
                // The values are read from the views again when the response arrives, so edits
                // made while the request was running get stored even though they were not sent.
                userProfile.setPortrait(portraitUrl);
                userProfile.setName(etName.getText().toString());
                userProfile.setSex(tvSex.getText().toString());
                userProfile.setBirthday(tvBirthday.getText().toString());
                getDbManager().updateUser(userProfile);

                // The toast and the event still run after finish, because the callback carries on
                // to its end.
                finish();
                ToastUtil.showToast("修改成功");

                EventBus.getDefault().postSticky(new MyProfileUpdatedEvent());
            }
        }
    }
}
