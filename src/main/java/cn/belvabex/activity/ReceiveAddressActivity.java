/*
 * Lists the user's delivery addresses, either for managing them or, when started with type
 * "choose", for picking one. onCreate reads the mode and the preselected id, sets the title bar
 * and requests the list from the server. AddressLoadCallback then replaces the local address table
 * with the result and builds the list adapter. A result code of 101 reloads the list from the
 * database, and onRestart fetches it from the server again. On destroy the current default address
 * is posted as a sticky AddressChangeEvent.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.adapter.AddressListAdapter;
import cn.belvabex.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

import cn.belvabex.event.AddressChangeEvent;
import cn.belvabex.database.Address;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;

public class ReceiveAddressActivity extends BaseActivity {

    @Bind(R.id.lv_address_list)
    ListView lvAddressList;
    //是否处于选择模式
    private boolean chooseMode;
    private AddressListAdapter adapter;
    private List<Address> addresses;
    /**
     * Taken from the "selected" extra, or -1 when that extra is absent, and handed to the adapter.
     */
    private long selectedId;

    private void loadAddresses() {
        getApiRequests().getAddressList(getSessionPrefs().getToken(),new AddressLoadCallback());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    class AddressLoadCallback extends ApiCallback {
        final ReceiveAddressActivity receiveActivity = ReceiveAddressActivity.this;

        @Override
        public void onServerError(int status, String msg) {
            super.onServerError(status, msg);
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            ToastUtil.showToast(error.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            addresses = getJsonParser().parseAddressList(data);
            // The table is cleared before the inserts so that it mirrors the server list. When
            // parsing yields null, the table is left empty and only a toast is shown.
            getDbManager().clearAddresses();
            if (addresses != null) {
                for (Address address : addresses) {
                    getDbManager().insertAddress(address);
                }
                // A new adapter is built on every successful load, including the reload that
                // onRestart triggers.
                adapter = new AddressListAdapter(addresses, ReceiveAddressActivity.this, chooseMode, selectedId);
                adapter.setOnChooseListener(new ReceiveAddressSelectListener(this));
                lvAddressList.setAdapter(adapter);
            } else {
                ToastUtil.showToast("您还没有添加地址哦~");
            }
        }
    }

    public void setChooseTitle() {
        setTitle("选择地址");
        setupTitleBar();
    }

    public void setManageTitle() {
        setTitle("收货地址");
        setupTitleBar();
    }

    public void setupTitleBar() {
        setLeftAction("", R.drawable.nav_back, new ReceiveAddressBackClick(this));
        setRightText("添加");
        setRightTextColor(R.color.express_code_color);
        setRightTextClickListener(new ReceiveAddressAddClick(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // addresses is non-null only after a load in which the adapter was also built, so this
        // check also guards the adapter call.
        if (resultCode == 101 && addresses != null) {
            addresses.clear();
            // Refills the same list object that was passed to the adapter, then notifies the
            // adapter to redraw.
            addresses.addAll(getDbManager().loadAllAddresses());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        selectedId = intent.getLongExtra("selected", -1);
        // Comparing from the literal side means a missing type extra (null) simply selects manage
        // mode.
        if ("choose".equals(type)) {
            setChooseTitle();
            chooseMode = true;
        } else {
            chooseMode = false;
            setManageTitle();
        }
        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky, so a screen that subscribes later still receives the current default address.
        EventBus.getDefault().postSticky(new AddressChangeEvent(getDbManager().findDefaultAddress()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadAddresses();
    }

}
