/*
 * Shows the stored profile and edits it. onCreate sets the title bar, builds the birthday and sex
 * pickers, then fills the text views and portrait from the user record. A name edit comes back
 * from EditActivity under request 1 and is saved at once. A portrait goes through a photo result
 * (1002 or 2002), cropping, compression and upload. Server replies arrive in
 * ProfileUpdateCallback, which reads the shared pendingField to decide which field of user to save
 * and show. Back navigation posts a sticky MyProfileUpdatedEvent.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.view.RoundedCornerImageView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import cn.belvabex.event.MyProfileUpdatedEvent;
import cn.belvabex.database.User;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

/**
 * Shows the user's profile: name, portrait, sex and birthday. Each edit is written back to the
 * local user record through getDbManager().updateUser.
 */
public class ProfileActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_name_arrow)
    ImageView ivNameArrow;
    @Bind(R.id.iv_portrait)
    RoundedCornerImageView ivPortrait;
    @Bind(R.id.iv_portrait_arrow)
    ImageView ivPortraitArrow;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.iv_size_arrow)
    ImageView ivSizeArrow;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_birthday_arrow)
    ImageView ivBirthdayArrow;

    private OptionsPopupWindow sexPicker;
    private TimePopupWindow birthdayPicker;

    /**
     * Filled by loadProfile during onCreate. onActivityResult and ProfileUpdateCallback change
     * this object and pass it to updateUser, so they depend on loadProfile having run.
     */
    private User user;

    ArrayList<String> sexOptions;
    private String uploadKey;

    Uri photoUri;
    String portraitPath;

    /**
     * ProfileUpdateCallback shows this bitmap when a portrait update (pendingField 1) succeeds.
     */
    Bitmap portraitBitmap;

    private void initPickers() {
        //生日选择器
        birthdayPicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // Only years 1900 to 2015 can be picked.
        birthdayPicker.setRange(1900, 2015);// 设置年份
        birthdayPicker.setTime(new Date());// 设置当前时间
        //监听确定选择按钮
        birthdayPicker.setOnTimeSelectListener(new ProfileBirthdaySelectListener(this));

        //性别选择器
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        sexPicker = new OptionsPopupWindow(this);
        sexPicker.setPicker(sexOptions);//添加数据
        sexPicker.setSelectOptions(0);//默认选中项
        //监听确定选择按钮
        sexPicker.setOnoptionsSelectListener(new ProfileOptionSelectListener(this));

    }

    /**
     * Both an empty value and the literal text "null" count as unfilled and show the placeholder
     * text instead. loadUser's result is used without a null check.
     */
    private void loadProfile() {
        user = getDbManager().loadUser();
        tvName.setText(user.getName());

        if (TextUtils.isEmpty(user.getBirthday()) || user.getBirthday().equals("null")) {
            tvBirthday.setText("未填写");
        } else {
            tvBirthday.setText(user.getBirthday());
        }

        if (TextUtils.isEmpty(user.getSex()) || user.getSex().equals("null")) {
            tvSex.setText("未填写");
        } else {
            tvSex.setText(user.getSex());
        }
        // The portrait path stored in the record is loaded through BaseActivity's loadImage into
        // the rounded view.
        loadImage(ivPortrait, user.getPortrait());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    private void initTitleBar() {
        setTitle("个人资料");
        setLeftAction("", R.drawable.ic_arrow_back_grey, new ProfileExitClick(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, shows the failure toast and returns
        // before any request code is checked.
        if (resultCode != RESULT_OK) {
            ToastUtil.showToast("返回失败");
            return;
        }

        // Request 1 matches updateName. The returned nickname goes into tvName first, and that
        // text is then copied into user and saved.
        if (requestCode == 1) {
            tvName.setText(data.getStringExtra("NICK_NAME"));
            user.setName(tvName.getText().toString());
            getDbManager().updateUser(user);
        }


        if (requestCode == 1002) {
            Uri uri = Uri.parse("file://" + data.getStringArrayListExtra("select_photo_list").get(0));
            ImageUtil.cropImage(this, uri);
        } else if (requestCode == 2002) {
            // Reuses photoUri, which must have been set before this request was started.
            ImageUtil.cropImage(this, photoUri);
        } else if(requestCode == Crop.REQUEST_CROP){
            // This is the crop result. The upload only starts when compression returned a path,
            // and uploadKey keeps its key.
            showProgressDialog("上传头像中...");
            // The dialog opens before compression so it covers the upload. If compression gives no
            // path, it is dismissed right away so it does not stay on screen.
            portraitPath = ImageUtil.compressCroppedImage(this, data);
            if (portraitPath != null) {
                //执行上传操作
                uploadKey = ImageUtil.uploadFile(portraitPath, new ProfileUploadCompleteListener(this));
            } else {
                dismissProgressDialog();
            }
        }
    }

    @OnClick(R.id.rl_birthday)
    void chooseBirthday(View view) {
        // A fresh Date each time, so the picker opens on today rather than the last value chosen.
        birthdayPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0, new Date());
    }

    @OnClick(R.id.rl_sex)
    void chooseSex(View view) {
        sexPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.rl_name)
    void updateName() {
        Intent intent = new Intent(ProfileActivity.this, EditActivity.class);
        // Only the integer 1 is sent under NICK_NAME. The edited name comes back as a string extra
        // with the same key under request code 1.
        intent.putExtra("NICK_NAME", 1);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.iv_portrait)
    void updatePortrait() {
        showAlertDialog("选取照片", "", "选取相册", new ProfilePhotoPickClick(this), "选取相机", new ProfileCameraClick(this),-1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted sticky so that a subscriber registering after this screen closes still receives
        // the event.
        EventBus.getDefault().postSticky(new MyProfileUpdatedEvent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in order: title bar, pickers, then loadProfile, which fills user for all
        // later handlers.
        super.onCreate(savedInstanceState);
        initTitleBar();
        initPickers();
        loadProfile();
    }


    /**
     * Selects the branch in ProfileUpdateCallback.onSuccessData: 1 is portrait, 2 is sex, 3 is
     * birthday. The initial -1 and any other value match no case, so a success then only shows the
     * message.
     */
    int pendingField = -1;

    /**
     * Holds the new value for one request: birthDate for the birthday case, value for the portrait
     * and sex cases.
     */
    class ProfileUpdateCallback extends ApiCallback {
        private Date birthDate;
        private String value;

        public ProfileUpdateCallback(Date birthDate, String value) {
            this.birthDate = birthDate;
            this.value = value;
        }

        @Override
        public void onServerError(int status, String msg) {
            super.onServerError(status, msg);
            // Each outcome dismisses the progress dialog and shows the server message or the error
            // text.
            dismissProgressDialog();
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            dismissProgressDialog();
            ToastUtil.showToast(error.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            dismissProgressDialog();
            ToastUtil.showToast(msg);

            // Example: pendingField 2 with value "女" sets user's sex to "女", saves the record and
            // shows it in tvSex.
            switch (pendingField) {
                case 1:
                    user.setPortrait(value);
                    getDbManager().updateUser(user);
                    ivPortrait.setImageBitmap(portraitBitmap);
                    break;
                case 2:
                    user.setSex(value);
                    getDbManager().updateUser(user);
                    tvSex.setText(value);
                    break;
                case 3:
                    // The same formatDate result is both stored and shown, so the screen matches
                    // the record.
                    user.setBirthday(UiUtil.formatDate(birthDate));
                    getDbManager().updateUser(user);
                    tvBirthday.setText(UiUtil.formatDate(birthDate));
                    break;
            }
        }
    }
}
