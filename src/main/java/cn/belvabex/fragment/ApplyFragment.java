/*
 * Form screen that collects a brand, a remark, photos, two kinds, and condition, size, height and
 * weight picked from popups, then posts them through submitApply when the commit layout is tapped.
 * onCreateView binds the views, attaches the text watcher, and loads the kind lists and a fresh
 * picture adapter. updateCommitState copies height and weight from their text views, then enables
 * or disables the commit layout; which fields are required depends on whether the last first-level
 * kind is chosen. Photo results arrive in onActivityResult, where they are compressed and
 * uploaded. A successful submit opens the list screen and resets the form.
 */
package cn.belvabex.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.activity.ApplyListActivity;
import cn.belvabex.adapter.ApplyPicsAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.database.Kind;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ImageUtil;
import cn.belvabex.util.Logger;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;
import cn.belvabex.view.recyclerview.NoSlideRecyclerView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.maplejaw.library.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplyFragment extends BaseFragment {

    @Bind(R.id.et_brand)
    EditText etBrand;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.rv_apply_pics)
    NoSlideRecyclerView rvApplyPics;
    @Bind(R.id.ll_commit)
    RelativeLayout ll_commit;
    ApplyPicsAdapter picsAdapter;
    ArrayList<String> pickerItems;
    private TextWatcher textWatcher;
    private OptionsPopupWindow picker;
    /**
     * Shared by all four picker fields: while set and the picker still shows, the next tap on any
     * of them only clears it and opens nothing.
     */
    private boolean pickerOpen = false;
    @Bind(R.id.tv_equipment)
    TextView tvEquipment;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_kind1)
    TextView tvKind1;
    @Bind(R.id.tv_kind2)
    TextView tvKind2;
    Dialog explainDialog;
    @Bind(R.id.rl_brand)
    RelativeLayout rlBrand;
    @Bind(R.id.rl_kind)
    RelativeLayout rlKind;
    @Bind(R.id.rl_equipment)
    RelativeLayout rlEquipment;
    @Bind(R.id.rl_Size)
    RelativeLayout rlSize;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    private String weightValue;
    private String heightValue;

    /**
     * Built once per instance so that the very same watcher object added in bindWatchers can be
     * removed in onDestroyView.
     */
    public ApplyFragment() {
        textWatcher = new InputWatcher(this);
    }

    private void bindWatchers() {
        // The commit layout starts disabled, and only updateCommitState turns it on.
        ll_commit.setEnabled(false);
        etBrand.addTextChangedListener(textWatcher);
        etRemark.addTextChangedListener(textWatcher);
    }

    List<Kind> kind1List, kind2List;
    /**
     * kind1List and kind2List come from listKinds(0) and listKinds(1), and the first entry of each
     * becomes the initial kind label, so an empty result throws IndexOutOfBoundsException here.
     * The new adapter starts with an empty path list and replaces any previous one, which drops
     * all chosen pictures.
     */
    private void initPicsList() {
        kind1List = new ArrayList<>();
        kind2List = new ArrayList<>();
        kind1List = getDbManager().listKinds(0);
        kind2List = getDbManager().listKinds(1);
        tvKind1.setText(kind1List.get(0).getName());
        tvKind2.setText(kind2List.get(0).getName());
        rvApplyPics.setLayoutManager(new GridLayoutManager(activity, 3));
        picsAdapter = new ApplyPicsAdapter(activity, new ArrayList<String>(), true, new ApplyRefreshListener(this));
        rvApplyPics.setAdapter(picsAdapter);
    }

    /**
     * Runs after a successful submit: initPicsList restores both kind labels to their first
     * entries and empties the picture grid, then the remaining inputs are blanked.
     */
    private void resetForm() {
        initPicsList();
        etBrand.setText("");
        tvEquipment.setText("");
        tvSize.setText("");
        tvHeight.setText("");
        tvWeight.setText("");
        etRemark.setText("");
    }


    @OnClick(R.id.ll_commit)
    void confirmRight(View v) {
        // Nothing is sent unless UiUtil.isLoggedIn returns true.
        if (!UiUtil.isLoggedIn(activity))
            return;
        // heightValue and weightValue hold the picker labels copied by updateCommitState, and only
        // the open-ended end labels are rewritten. For example, the first height entry becomes
        // "-150cm" and the last "190cm-", while inner bands such as "160-165cm" go out unchanged.
        // The next updateCommitState copies the labels back from the text views.
        if (TextUtils.equals(heightValue, "150cm以下"))
            heightValue = "-150cm";
        else if (TextUtils.equals(heightValue, "190cm以上"))
            heightValue = "190cm-";

        if (TextUtils.equals(weightValue, "40kg以下"))
            weightValue = "-40kg";
        else if (TextUtils.equals(weightValue, "80kg以上"))
            weightValue = "80kg-";

        // getKindId decides which kind id is posted, and the pictures go out as the single string
        // from picsAdapter.joinPics().
        getApiRequests().submitApply(getSessionPrefs().getUserId(), etBrand.getText().toString(), tvEquipment.getText().toString(), tvSize.getText().toString(), heightValue, weightValue, picsAdapter.joinPics(), etRemark.getText().toString(), getKindId(), new SubmitCallback());
    }

    /**
     * Reports each outcome of the submit as a toast; only a success carrying non-null data leaves
     * the form.
     */
    class SubmitCallback extends ApiCallback {
        @Override
        public void onServerError(int errorCode, String errorMsg) {
            super.onServerError(errorCode, errorMsg);
            ToastUtil.showToast(errorMsg);
        }

        @Override
        public void onException(Throwable ex) {
            super.onException(ex);
            Logger.error(ex.toString());
            ToastUtil.showToast(ex.toString());
        }

        @Override
        public void onSuccessData(JSONObject execData, String message) {
            super.onSuccessData(execData, message);
            // A success response without data is shown as a failure and keeps everything the user
            // entered.
            if (execData == null)
                ToastUtil.showToast("提交失败");
            else {
                ToastUtil.showToast(message);
                // The list screen is started with extra status set to 1 before resetForm clears
                // the inputs.
                Intent intent = new Intent(ApplyFragment.this.activity, ApplyListActivity.class);
                intent.putExtra("status", 1);
                ApplyFragment.this.activity.startActivity(intent);
                resetForm();
            }
        }
    }
    /**
     * Uses the same test as updateCommitState: when tvKind1 shows the name of the last entry in
     * kind1List, the id is found by tvKind1's label, otherwise by tvKind2's label. The id is
     * turned into a string and parsed back, so it must print as a plain integer or parseInt throws
     * NumberFormatException.
     */
    public int getKindId() {
        if (tvKind1.getText().toString().equals(kind1List.get(kind1List.size() - 1).getName()))
            return Integer.parseInt(getDbManager().findKind(tvKind1.getText().toString()).getId() + "");
        else
            return Integer.parseInt(getDbManager().findKind(tvKind2.getText().toString()).getId() + "");
    }

    @OnClick(R.id.tv_equipment)
    void applyEquipment(View v) {
        // pickerOpen is tested first, so picker, which is null before the first popup, is never
        // dereferenced. A tap while a popup shows only clears the flag and does not dismiss it.
        // Each opening creates a new OptionsPopupWindow.
        if (pickerOpen && picker.isShowing()) {
            pickerOpen = false;
            return;
        }
        pickerItems = new ArrayList<>();
        pickerItems.add("全新(有吊牌)");
        pickerItems.add("几乎全新");
        pickerItems.add("95成新");
        pickerItems.add("9成新");
        picker = new OptionsPopupWindow(activity);
        picker.setPicker(pickerItems);
        picker.setOnoptionsSelectListener(new EquipmentSelectListener(this));
        picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pickerOpen = true;
    }

    @OnClick(R.id.tv_size)
    void applySize(View v) {
        if (pickerOpen && picker.isShowing()) {
            pickerOpen = false;
            return;
        }
        pickerItems = new ArrayList<>();
        // The entries follow tvKind1's current text. For the label "裤装" they are the numbers 23 to
        // 44 (22 entries); for any other kind they are the nine fixed entries below.
        if (!tvKind1.getText().toString().equals("裤装")) {
            pickerItems.add("XXS");
            pickerItems.add("XS");
            pickerItems.add("S");
            pickerItems.add("M");
            pickerItems.add("L");
            pickerItems.add("XL");
            pickerItems.add("XXL");
            pickerItems.add("XXXL");
            pickerItems.add("均码");
        } else {
            for (int i = 23; i < 45; i++)
                pickerItems.add(i + "");
        }
        picker = new OptionsPopupWindow(activity);
        picker.setPicker(pickerItems);
        picker.setOnoptionsSelectListener(new SizeSelectListener(this));
        picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pickerOpen = true;
    }

    @OnClick(R.id.tv_height)
    void applyHeight(View v) {
        if (pickerOpen && picker.isShowing()) {
            pickerOpen = false;
            return;
        }
        pickerItems = new ArrayList<>();
        pickerItems.add("150cm以下");
        // Ten entries in all: the lower open-ended label, eight 5 cm bands from 150-155cm to
        // 185-190cm (i = 150, 155, ..., 185), and the upper open-ended label that confirmRight
        // rewrites.
        for (int i = 150; i < 190; i += 5) {
            pickerItems.add(i + "-" + (i + 5) + "cm");
        }
        pickerItems.add("190cm以上");
        picker = new OptionsPopupWindow(activity);
        picker.setPicker(pickerItems);
        picker.setOnoptionsSelectListener(new HeightSelectListener(this));
        picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pickerOpen = true;
    }


    @OnClick(R.id.tv_weight)
    void applyWeight(View v) {
        if (pickerOpen && picker.isShowing()) {
            pickerOpen = false;
            return;
        }
        pickerItems = new ArrayList<>();
        pickerItems.add("40kg以下");
        // Twenty-two entries in all: the lower label, twenty 2 kg bands from 40-42kg to 78-80kg (i
        // = 40, 42, ..., 78), and the upper label.
        for (int i = 40; i < 80; i += 2) {
            pickerItems.add(i + "-" + (i + 2) + "kg");
        }
        pickerItems.add("80kg以上");
        picker = new OptionsPopupWindow(activity);
        picker.setPicker(pickerItems);
        picker.setOnoptionsSelectListener(new WeightSelectListener(this));
        picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pickerOpen = true;
    }

    /**
     * Besides switching the commit layout, this is where heightValue and weightValue are
     * refreshed, so confirmRight posts whatever the text views held at the last call.
     */
    public void updateCommitState() {
        String brandStr = etBrand.getText().toString().trim();
        String equipmentSr = tvEquipment.getText().toString().trim();
        String sizeStr = tvSize.getText().toString().trim();
        heightValue = tvHeight.getText().toString().trim();
        weightValue = tvWeight.getText().toString().trim();
        Log.i("tea", "brandStr = " + brandStr);
        Log.i("tea", "equipmentSr = " + equipmentSr);
        Log.i("tea", "sizeStr = " + sizeStr);
        Log.i("tea", "heightStr = " + heightValue);
        Log.i("tea", "weightStr = " + weightValue);

        // When the last kind in kind1List is selected, only brand, a non-empty joinPics() result
        // and condition are required; any other kind also needs size, height and weight. The
        // enabled state and the background drawable always change together.
        if (tvKind1.getText().toString().trim().equals(kind1List.get(kind1List.size() - 1).getName())) {
            if (!TextUtils.isEmpty(brandStr.trim()) && !TextUtils.isEmpty(picsAdapter.joinPics())
                     && !TextUtils.isEmpty(equipmentSr)) {
                Log.i("tea", "enable = 0");
                ll_commit.setEnabled(true);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit);
            } else {
                ll_commit.setEnabled(false);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit_dis);
            }
        } else {
            if (!TextUtils.isEmpty(brandStr.trim()) && !TextUtils.isEmpty(picsAdapter.joinPics())
                    && !TextUtils.isEmpty(equipmentSr) && !TextUtils.isEmpty(sizeStr) && !TextUtils.isEmpty(heightValue) && !TextUtils.isEmpty(weightValue)) {
                ll_commit.setEnabled(true);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit);
            } else {
                ll_commit.setEnabled(false);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit_dis);
            }
        }
    }
    /**
     * picIndex is set to 0 and picPaths to a new list just before each multi-photo upload starts.
     */
    int picIndex;
    public void initTitleBar() {
        activity.showActionBar();
        activity.setTitle("发布");
    }

    private Uri photoUri;
    List<String> picPaths;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog opens for any OK result, before the request code is checked.
        if (resultCode == BaseActivity.RESULT_OK) {
            activity.showProgressDialog("正在上传图片中...");
            // For request 2002 the photo Uri is read back from the adapter, resolved to a file
            // path, compressed and uploaded alone.
            if (requestCode == 2002) {
                photoUri = picsAdapter.getUri();
                String sourcePath = UriUtil.getAbsolutePathFromUri(activity, photoUri);
                String compressPath = ImageUtil.compressImage(activity, sourcePath);
                ImageUtil.uploadFile(compressPath, new SingleUploadCallback(this));
            } else if (requestCode == 1002) {
                // For request 1002 the chosen paths come from the "select_photo_list" extra; they
                // are compressed together, and the compressed list is also handed to the batch
                // callback.
                final ArrayList<String> selectPhotoList = data.getStringArrayListExtra("select_photo_list");
                List<String> compressList = ImageUtil.compressImages(activity, selectPhotoList);
                picPaths = new ArrayList<>();
                picIndex = 0;
                ImageUtil.uploadFiles(compressList, new MultiUploadCallback(this, compressList));
                // updateCommitState runs right after the upload call, and it also runs when the
                // result is not OK.
                updateCommitState();

            }
        } else {
            updateCommitState();
        }
    }

    @Override
    public void onDestroyView() {
        // Watchers are removed before ButterKnife.unbind because unbind nulls etBrand and
        // etRemark, after which these calls would throw NullPointerException.
        etBrand.removeTextChangedListener(textWatcher);
        etRemark.removeTextChangedListener(textWatcher);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_apply, container, false);
        // bind comes first because bindWatchers and initPicsList dereference the bound fields.
        ButterKnife.bind(this, rootView);
        initTitleBar();
        bindWatchers();
        initPicsList();
        return rootView;
    }


    @OnClick(R.id.tv_explain)
    void showExplain() {
        // A new Dialog is created on every tap, and clicks on its content go to a listener built
        // around this fragment.
        View contentView = View.inflate(getContext(), R.layout.dialog_explain, null);
        contentView.setOnClickListener(new DismissPopupClickListener(this));
        explainDialog = new Dialog(getContext());
        explainDialog.setContentView(contentView);
        explainDialog.show();
    }

    @OnClick(R.id.tv_kind1)
    void showKind1() {
        // The popup lists the names in kind1List order, anchored to tvKind1, and its listener
        // receives the same name list.
        List<String> kindNames = new ArrayList<String>();
        for (int i = 0; i < kind1List.size(); i++) {
            kindNames.add(kind1List.get(i).getName());
        }
        UiUtil.showListPopup(getContext(), tvKind1, kindNames, new KindOneItemClickListener(this, kindNames));
    }
    @OnClick(R.id.tv_kind2)
    void showKind2() {
        // Unlike showKind1, no popup opens while kind2List is null, which is the case only before
        // initPicsList has run.
        if (kind2List != null) {
            List <String> kindNames = new ArrayList<String>();
            for (int i = 0; i < kind2List.size(); i++) {
                kindNames.add(kind2List.get(i).getName());
            }
            UiUtil.showListPopup(getContext(), tvKind2, kindNames, new KindTwoItemClickListener(this, kindNames));
        }
    }
}
