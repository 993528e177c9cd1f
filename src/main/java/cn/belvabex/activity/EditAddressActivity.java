/*
 * Form for adding or editing a delivery address, chosen by the tag string extra: save sets up add
 * mode, update sets up edit mode and fills the form from the local database row with the addressId
 * extra. Tapping the region row opens ChoosePlaceActivity for a result, and onActivityResult
 * writes the returned province, city and district into the form. Each mode attaches its own
 * listeners to the back, delete and save views; AddressActionCallback mirrors a server success
 * into the local database by action type, sets result 101 and finishes.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.Address;
import cn.belvabex.util.ToastUtil;

import org.json.JSONObject;

/**
 * 修改收货地址界面
 */
public class EditAddressActivity extends BaseActivity {

    @Bind(R.id.et_add_name)
    EditText etAddName;
    @Bind(R.id.rl_add_name)
    LinearLayout rlAddName;
    @Bind(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.rl_phone)
    LinearLayout rlPhone;
    @Bind(R.id.tv_receive_provinces)
    TextView tvReceiveProvinces;
    @Bind(R.id.tv_provinces)
    TextView tvProvinces;
    @Bind(R.id.iv_provinces_arrow)
    ImageView ivProvincesArrow;
    @Bind(R.id.rl_provinces)
    LinearLayout rlProvinces;
    @Bind(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @Bind(R.id.rl_detailed_address)
    LinearLayout rlDetailedAddress;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.iv_check_usual)
    ImageView ivCheckUsual;
    @Bind(R.id.ll_check_usual)
    LinearLayout llCheckUsual;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * Set only in update mode and stays null otherwise; the edit, delete and default branches of
     * AddressActionCallback read its id.
     */
    Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * 回填表单
     */
    public void fillForm(Address address) {
        if (!TextUtils.isEmpty(address.getName())) {
            etAddName.setText(address.getName());
        }
        if (!TextUtils.isEmpty(address.getPhone())) {
            etPhone.setText(address.getPhone());
        }
        if (!TextUtils.isEmpty(address.getProvince())) {
            tvProvinces.setText(address.getProvince() + address.getCity() + address.getDistrict());
        }
        if (!TextUtils.isEmpty(address.getAddress())) {
            etDetailedAddress.setText(address.getAddress());
        }
    }

    /**
     * 新增收货点
     */
    public void initSaveMode() {
        resetActionBar();
        setTitle("新增地址");
        setLeftAction("", R.drawable.nav_back, new EditAddressBackListener(this));
        tvDelete.setText("清空");
        llDelete.setOnClickListener(new EditAddressClearListener(this));
        tvSave.setOnClickListener(new EditAddressSaveListener(this));
    }

    /**
     * 修改收货点
     */
    public void initEditMode() {
        resetActionBar();
        setTitle("编辑地址");
        setLeftAction("", R.drawable.nav_back, new EditAddressCancelListener(this));
        tvDelete.setText("删除");
        llDelete.setOnClickListener(new EditAddressDeleteListener(this));
        tvSave.setOnClickListener(new EditAddressUpdateListener(this));
    }

    /**
     * Hold the last place returned by ChoosePlaceActivity: null until a result arrives, and an
     * empty string for any part the result lacked.
     */
    String selectedProvince = null;
    String selectedCity = null;
    String selectedDistrict = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (!TextUtils.isEmpty(data.getExtras().getString("provinces"))) {
                selectedProvince = data.getExtras().getString("provinces");
            } else {
                selectedProvince = "";
            }
            if (!TextUtils.isEmpty(data.getExtras().getString("city"))) {
                selectedCity = data.getExtras().getString("city");
            } else {
                selectedCity = "";

            }
            if (!TextUtils.isEmpty(data.getExtras().getString("district"))) {
                selectedDistrict = data.getExtras().getString("district");
            } else {
                selectedDistrict = "";
            }
            tvProvinces.setText(selectedProvince + selectedCity + selectedDistrict);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With a tag other than save or update, or none, neither mode is set up and only the
        // check-usual listener is attached.
        String tag = getIntent().getStringExtra("tag");
        llCheckUsual.setOnClickListener(new EditAddressCheckUsualListener(this));

        if ("save".equals(tag)) {
            initSaveMode();
        } else if ("update".equals(tag)) {
            initEditMode();
            // Update mode needs an addressId extra; getLong yields 0 when the key is absent.
            long addressId = getIntent().getExtras().getLong("addressId");
            address = getDbManager().findAddress(addressId);
            fillForm(address);
        }
    }

    @OnClick(R.id.rl_provinces)
    void rl_provinces(View view){
        // Request code 500 is sent, but onActivityResult does not check it.
        startActivityForResult(new Intent(this, ChoosePlaceActivity.class), 500);
    }

    class AddressActionCallback extends ApiCallback {

        int actionType;

        public AddressActionCallback(int actionType) {
            this.actionType = actionType;  //1 ADD 2 EDIT 3 DELETE 4 DEFAULT
        }

        @Override
        public void onServerError(int errorCode, String errorMsg) {
            super.onServerError(errorCode, errorMsg);
            ToastUtil.showToast(errorMsg);
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
            ToastUtil.showToast(e.toString());
        }

        /**
         * Action 1 inserts the address parsed from the reply; 2 asks the server to make this
         * address the default with a new type-4 callback when ivCheckUsual is selected, then
         * updates the local row; 3 deletes the row by id; 4 updates the row again. Every branch
         * then sets result 101 and finishes, so after action 2 finish() runs right after the
         * type-4 request is made.
         */
        @Override
        public void onSuccessData(JSONObject data, String message) {
            super.onSuccessData(data, message);
            ToastUtil.showToast(message);
            if (actionType == 1) {
                getDbManager().insertAddress(getJsonParser().parseAddress(data));
            } else if (actionType == 2) {
                if (ivCheckUsual.isSelected()) {
                    getApiRequests().setDefaultAddress(getSessionPrefs().getToken(), address.getId(), new AddressActionCallback(4));
                }
                getDbManager().updateAddress(address);
            } else if (actionType == 3) {
                getDbManager().deleteAddress(address.getId());
            } else if (actionType == 4) {
                getDbManager().updateAddress(address);
            }
            setResult(101);
            finish();
        }
    }
}
