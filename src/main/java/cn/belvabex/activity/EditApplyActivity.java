/*
 * Form for submitting a clothing item: the user types brand and remark, picks first- and
 * second-level kind, condition, size, height and weight from popups, and adds pictures through
 * picsAdapter; confirmRight then sends it all with submitApply. updateCommitState decides whether
 * commit is enabled and treats the last first-level kind as needing only brand, pictures and
 * condition. Picture results arrive in onActivityResult, where they are compressed and uploaded.
 * onCreate runs initListeners, which disables commit, before initViews loads the kinds from the
 * database and sets defaults.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.adapter.ApplyPicsAdapter;
import cn.belvabex.base.BaseActivity;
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

public class EditApplyActivity extends BaseActivity {
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.rv_apply_pics)
    NoSlideRecyclerView rvApplyPics;
    /**
     * Commit stays disabled while its joinPics result is empty, and that same string is sent as
     * the picture list on submit.
     */
    ApplyPicsAdapter picsAdapter;
    @Bind(R.id.ll_commit)
    RelativeLayout ll_commit;
    @Bind(R.id.et_brand)
    EditText etBrand;
    @Bind(R.id.tv_equipment)
    TextView tvEquipment;
    @Bind(R.id.tv_explain)
    TextView tvExplain;

    private OptionsPopupWindow pickerPopup;//选项选择器
    /**
     * Shared option list, rebuilt from scratch by each picker method before a new popup is created
     * for it.
     */
    ArrayList<String> pickerItems;

    @Bind(R.id.tv_kind1)
    TextView tvKind1;
    @Bind(R.id.tv_kind2)
    TextView tvKind2;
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
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Filled from listKinds(0) in initViews; the name of its last entry marks the kind that needs
     * only brand, pictures and condition, both in updateCommitState and in confirmRight.
     */
    List<Kind> kind1Options;
    List<Kind> kind2Options;//第二分类候选项

    private Uri photoUri;
    /**
     * uploadIndex and uploadedPaths are reset to 0 and an empty list before each multi-picture
     * upload.
     */
    int uploadIndex;
    List<String> uploadedPaths;


    /**
     * One watcher instance is attached to both text boxes so onDestroy can detach exactly the same
     * object.
     */
    private TextWatcher textWatcher = new CommitWatcher(this);


    private void initListeners() {

        setLeftAction("", R.drawable.nav_back, new EditApplyCloseListener(this));
        // Commit starts disabled; only updateCommitState turns it on.
        ll_commit.setEnabled(false);
        etBrand.addTextChangedListener(textWatcher);
        etRemark.addTextChangedListener(textWatcher);

    }

    private void initViews() {
        kind1Options = new ArrayList<Kind>();
        kind2Options = new ArrayList<Kind>();

        kind1Options = getDbManager().listKinds(0);//获取一级目录所有候选项
        kind2Options = getDbManager().listKinds(1);//获取第一分类下的二级分类候选项


        //默认值设为第一分类下的位置
        tvKind1.setText(kind1Options.get(0).getName());
        // Like tvKind1 above, this needs a non-empty list, since get(0) throws on an empty one;
        // the first entries become the default kinds.
        tvKind2.setText(kind2Options.get(0).getName());
        rvApplyPics.setLayoutManager(new GridLayoutManager(this, 3));

        setTitle("发布");
        picsAdapter = new ApplyPicsAdapter(this, new ArrayList<String>(), true, new EditApplyPicDeleteListener(this));

        rvApplyPics.setAdapter(picsAdapter);
    }

    /**
     * Offers four condition levels, from new with tag down to 90 percent new, in a popup at the
     * bottom.
     */
    @OnClick(R.id.tv_equipment)
    void applyEquipment(View v) {
        pickerItems = new ArrayList<String>();
        pickerItems.add("全新(有吊牌)");
        pickerItems.add("几乎全新");
        pickerItems.add("95成新");
        pickerItems.add("9成新");

        pickerPopup = new OptionsPopupWindow(this);
        pickerPopup.setPicker(pickerItems);
        pickerPopup.setOnoptionsSelectListener(new EditApplyEquipmentSelectListener(this));
        pickerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.tv_height)
    void applyHeight(View v) {
        pickerItems = new ArrayList<String>();
        pickerItems.add("150cm以下");

        // i takes 150, 155 … 190, so nine ranges from 150-155cm to 190-195cm sit between the
        // below-150 and above-190 entries, eleven items in all.
        for (int i = 150; i < 191; i += 5) {
            pickerItems.add(i + "-" + (i + 5) + "cm");
        }
        pickerItems.add("190cm以上");


        pickerPopup = new OptionsPopupWindow(this);
        pickerPopup.setPicker(pickerItems);
        pickerPopup.setOnoptionsSelectListener(new EditApplyHeightSelectListener(this));
        pickerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.tv_size)
    void applySize(View v) {

        pickerItems = new ArrayList<String>();
        // Any first-level kind other than 裤装 gets nine letter sizes ending with 均码, while 裤装 gets
        // the numbers 23 through 44, twenty-two items.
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
            for (int i = 23; i < 45; i++) {
                pickerItems.add(i + "");
            }

        }
        pickerPopup = new OptionsPopupWindow(this);
        pickerPopup.setPicker(pickerItems);
        pickerPopup.setOnoptionsSelectListener(new EditApplySizeSelectListener(this));
        pickerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.tv_weight)
    void applyWeight(View v) {
        pickerItems = new ArrayList<String>();
        pickerItems.add("40kg以下");
        // i takes 40, 42 … 80, giving 21 ranges from 40-42kg to 80-82kg between the below-40 and
        // above-80 entries, 23 items in all.
        for (int i = 40; i < 81; i += 2) {
            pickerItems.add(i + "-" + (i + 2) + "kg");
        }
        pickerItems.add("80kg以上");


        pickerPopup = new OptionsPopupWindow(this);
        pickerPopup.setPicker(pickerItems);
        pickerPopup.setOnoptionsSelectListener(new EditApplyWeightSelectListener(this));
        pickerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A picker field counts as unfilled only while its text still equals the exact prompt string
     * compared here, and brand and pictures count as unfilled while empty. For the last
     * first-level kind, size, height and weight are not checked; for any other kind all six must
     * be set. Each branch also swaps the button background between the enabled and disabled
     * drawables.
     */
    public void updateCommitState() {

        //如果是配饰时，不用填写的项可以不填
        if (tvKind1.getText().toString().equals(kind1Options.get(kind1Options.size() - 1).getName())) {
            if (TextUtils.isEmpty(etBrand.getText().toString()) ||
                    TextUtils.isEmpty(picsAdapter.joinPics()) ||
                    tvEquipment.getText().toString().equals("请选择衣物新旧程度")) {
                ll_commit.setEnabled(false);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit_dis);
            } else {
                ll_commit.setEnabled(true);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit);
            }
        }

        //否则，所有项都要填写
        else {
            if (TextUtils.isEmpty(etBrand.getText().toString()) ||
                    TextUtils.isEmpty(picsAdapter.joinPics()) ||
                    tvEquipment.getText().toString().equals("请选择衣物新旧程度") ||
                    tvSize.getText().toString().equals("请选择衣物尺码") ||
                    tvHeight.getText().toString().equals("请选择衣物的适穿身高范围") ||
                    tvWeight.getText().toString().equals("请选择衣物的适穿体重范围")) {
                ll_commit.setEnabled(false);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit_dis);
            } else {
                ll_commit.setEnabled(true);
                ll_commit.setBackgroundResource(R.drawable.consign_btn_submit);
            }
        }
    }

    /**
     * For the last first-level kind, that kind's own id is sent and size, height and weight go as
     * empty strings; any other kind sends the id of the second-level kind with every field.
     */
    @OnClick(R.id.ll_commit)
    void confirmRight(View v) {

        String kindstr = tvKind1.getText().toString();


        //如果选择配饰，就不用填写后边的信息
        if (kindstr.equals(kind1Options.get(kind1Options.size() - 1).getName())) {

            // The id becomes an int by way of its string form, so an id of 7 turns into "7" and
            // then 7.
            int kind = Integer.parseInt(getDbManager().findKind(kindstr).getId() + "");



            getApiRequests().submitApply(getSessionPrefs().getUserId(), etBrand.getText().toString(),
                    tvEquipment.getText().toString(),
                    "",
                    "",
                    "",
                    picsAdapter.joinPics(), etRemark.getText().toString(), kind, new ApplyCallback());

        }

        //否则，把所有信息都填写上
        else {

            int kind = Integer.parseInt(getDbManager().findKind(tvKind2.getText().toString()).getId() + "");
            // Open-ended choices are rewritten in dash form: 150cm以下 is sent as -150cm and 190cm以上
            // as 190cm-, while a range such as 155-160cm passes unchanged.
            String heightString = tvHeight.getText().toString();
            if (TextUtils.equals(heightString,"150cm以下")){
                heightString = "-150cm";
            }else if (TextUtils.equals(heightString,"190cm以上")){
                heightString = "190cm-";
            }

            // Weight follows the same rule: 40kg以下 becomes -40kg, 80kg以上 becomes 80kg-, and ranges
            // like 42-44kg pass through.
            String weightString = tvWeight.getText().toString();
            if (TextUtils.equals(weightString,"40kg以下")){
                weightString = "-40kg";
            }else if (TextUtils.equals(weightString,"80kg以上")){
                weightString = "80kg-";
            }
            getApiRequests().submitApply(getSessionPrefs().getUserId(), etBrand.getText().toString(),
                    tvEquipment.getText().toString(),
                    tvSize.getText().toString(),
                    heightString,
                    weightString,
                    picsAdapter.joinPics(), etRemark.getText().toString(), kind, new ApplyCallback());
        }
    }

    /**
     * Reports the submit result as toasts after calling the base handlers; only a success with
     * non-null data closes the form, so null data leaves it open for another attempt.
     */
    class ApplyCallback extends ApiCallback {

        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable t) {
            super.onException(t);
            Logger.error(t.toString());

            Log.i("test", t.toString());
            ToastUtil.showToast(t.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);

            ToastUtil.showToast(msg);

            if (data == null) {
                ToastUtil.showToast("提交失败");
            } else {
                ToastUtil.showToast(msg);
                EditApplyActivity.this.finish();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result uploads nothing and only rechecks the commit state.
        if (resultCode != Activity.RESULT_OK){
            updateCommitState();
        }else {
            showProgressDialog("正在上传图片中...");
            // Request 2002 carries no picture in the intent: the Uri is taken back from
            // picsAdapter, resolved to a file path, compressed and uploaded on its own.
            if (requestCode == 2002) {
                photoUri = picsAdapter.getUri();
                String path = UriUtil.getAbsolutePathFromUri(this, photoUri);
                path = ImageUtil.compressImage(this, path);
                ImageUtil.uploadFile(path, new EditApplyUploadListener(this));
            } else if (requestCode == 1002) {
                // Request 1002 returns picture paths in the select_photo_list extra; all are
                // compressed and uploaded as one batch, with the compressed list also passed to
                // the listener.
                ArrayList<String> urls = data.getStringArrayListExtra("select_photo_list");
                List<String> path = ImageUtil.compressImages(this, urls);
                // Reset before the batch starts so the count and collected paths from an earlier
                // batch do not carry over.
                uploadedPaths = new ArrayList<>();
                uploadIndex = 0;
                ImageUtil.uploadFiles(path, new EditApplyMultiUploadListener(this, path));
                updateCommitState();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Detaches the shared watcher from both text boxes before the base class tears the
        // activity down.
        etBrand.removeTextChangedListener(textWatcher);
        etRemark.removeTextChangedListener(textWatcher);

        super.onDestroy();
    }

    /**
     * Builds a new Dialog on each tap and keeps it in explainDialog; a tap on its content view
     * goes to the dismiss listener.
     */
    @OnClick(R.id.tv_explain)
    void showExplain() {

        View view = View.inflate(this, R.layout.dialog_explain, null);
        view.setOnClickListener(new EditApplyDismissListener(this));
        explainDialog = new Dialog(this);
        explainDialog.setContentView(view);
        explainDialog.show();
    }

    Dialog explainDialog;

    @OnClick(R.id.tv_kind1)
    void showKind1() {
        // 点击一级分类，下拉列表选择
        List<String> names = new ArrayList<String>();
        // Names are collected in kind1Options order and handed to the listener too, so a clicked
        // position maps back to its name.
        for (int i = 0; i < kind1Options.size(); i++) {
            names.add(kind1Options.get(i).getName());
        }
        UiUtil.showListPopup(this, tvKind1, names, new EditApplyKind1ItemClickListener(this, names));
    }

    @OnClick(R.id.tv_kind2)
    void showKind2() {
        // Does nothing while kind2Options is null; otherwise behaves like showKind1 for the
        // second-level list.
        if (kind2Options != null) {
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < kind2Options.size(); i++) {
                names.add(kind2Options.get(i).getName());
            }
            UiUtil.showListPopup(this, tvKind2, names, new EditApplyKind2ItemClickListener(this, names));
        }
    }

}
