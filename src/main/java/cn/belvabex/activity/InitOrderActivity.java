/*
 * Builds the confirmation screen in onCreate from the launching intent: it fills llOrderGoods with
 * one inflated row per item, shows the sum, and then takes the default address from the local
 * database. The address, note and submit rows start child screens whose results come back through
 * onActivityResult under request codes 101 to 103 and refresh the shared address and note fields.
 * initOrder needs an address and sends either the cart ids or the single goods id. Every callback
 * branch closes the progress dialog that initOrder opened.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.Address;
import cn.belvabex.javabean.CartBean;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Order confirmation for one goods ("isCart" false, "goods") or for the selected cart lines
 * ("isCart" true, "cartList"): goods, total, receiving address and note; submitting creates the
 * order and opens PrepaidOrderActivity with its "orderId".
 */
public class InitOrderActivity extends BaseActivity {

    @Bind(R.id.tv_set_address)
    TextView tvSetAddress;
    @Bind(R.id.rl_receive_address)
    LinearLayout rlReceiveAddress;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.ll_order_goods)
    LinearLayout llOrderGoods;
    @Bind(R.id.tv_order_note)
    TextView tvOrderNote;
    @Bind(R.id.tv_order_total)
    TextView tvOrderTotal;

    /**
     * Chooses the branch in onCreate and initOrder; goods is set only when this is false, and
     * cartList only when it is true.
     */
    private boolean isCart;
    private GoodsBean goods;
    private List<CartBean> cartList;
    /**
     * Null until an address exists; showAddress and initOrder both depend on this.
     */
    private Address address;
    /**
     * Replaced only by a 101 result from EditorActivity, and sent as the remark on submit.
     */
    private String note = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_init_order;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        setLeftAction("", R.drawable.nav_back, new InitOrderCloseClickListener(this));

        Bundle extras = getIntent().getExtras();
        // An absent flag reads as false and takes the single-goods branch.
        isCart = extras.getBoolean("isCart");
        double total = 0;
        if (isCart) {
            // ShoppingCartActivity wraps the selected List<CartBean> as the single element.
            cartList = (List<CartBean>) extras.getParcelableArrayList("cartList").get(0);
            for (CartBean cart : cartList) {
                addGoodsRow(cart.getGoods(), cart.getNum());
                // Line totals are summed: price 30 with num 2 plus price 15 with num 1 gives 75.
                total += cart.getGoods().getPrice() * cart.getNum();
            }
        } else {
            goods = (GoodsBean) extras.getSerializable("goods");
            addGoodsRow(goods, 1);
            // A single goods always counts once, matching the num of 1 shown in its row.
            total = goods.getPrice();
        }
        tvOrderTotal.setText("合计：" + UiUtil.formatNumber(total) + "换衣币");

        address = getDbManager().findDefaultAddress();
        showAddress();
    }

    private void addGoodsRow(GoodsBean g, int num) {
        // Inflated against llOrderGoods for its layout params but not attached; the addView at the
        // end attaches it.
        View v = LayoutInflater.from(this).inflate(R.layout.item_order_all_item, llOrderGoods, false);
        // Only the first comma-separated picture is shown: "a.jpg,b.jpg" yields "a.jpg".
        loadImage((ImageView) v.findViewById(R.id.iv_goods_pic), g.getPics().split(",")[0]);
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(g.getName());
        ((TextView) v.findViewById(R.id.tv_goods_price)).setText(UiUtil.formatNumber(g.getPrice()));
        ((TextView) v.findViewById(R.id.tv_goods_num)).setText(String.format(getResources().getString(R.string.item_order_all_item_num), String.valueOf(num)));
        ((TextView) v.findViewById(R.id.tv_goods_brand)).setText(g.getBrand());
        ((TextView) v.findViewById(R.id.tv_goods_size)).setText(g.getSize());
        ((TextView) v.findViewById(R.id.tv_goods_necklace)).setText(g.getEquipment());
        llOrderGoods.addView(v);
    }

    private void showAddress() {
        if (address == null) {
            tvSetAddress.setVisibility(View.VISIBLE);
            rlReceiveAddress.setVisibility(View.GONE);
        } else {
            tvSetAddress.setVisibility(View.GONE);
            rlReceiveAddress.setVisibility(View.VISIBLE);
            tvOrderName.setText(address.getName());
            tvOrderPhone.setText(address.getPhone());
            // The parts are joined with no separator, in the order province, city, district,
            // street.
            tvOrderAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
        }
    }

    @OnClick(R.id.rl_receive_address)
    void rl_receive_address() {
        // This row is visible only when address is set, so reading its id here does not meet null.
        Intent intent = new Intent(this, ReceiveAddressActivity.class);
        intent.putExtra("type", "choose");
        intent.putExtra("selected", address.getId());
        startActivityForResult(intent, 102);
    }

    @OnClick(R.id.tv_set_address)
    void jump2setAddress() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("tag", "save");
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.rl_order_note)
    void editNote() {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("订单备注跳转", note);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.btn_submit_order)
    void initOrder() {
        // Checked before the dialog opens, so an early return leaves nothing to dismiss.
        if (address == null) {
            ToastUtil.showToast("请先添加收货地址");
            return;
        }
        showProgressDialog("正在提交订单...");
        String token = getSessionPrefs().getToken();
        if (isCart) {
            getApiRequests().prepaidCartOrderNo(token, CartBean.getCartId(cartList), address.getId(), note, new InitOrderCallback());
        } else {
            getApiRequests().prepaidOrderNo(token, goods.getId(), address.getId(), note, new InitOrderCallback());
        }
    }

    class InitOrderCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            dismissProgressDialog();
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            dismissProgressDialog();
            ToastUtil.showToast(throwable.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            dismissProgressDialog();
            Intent intent = new Intent(InitOrderActivity.this, PrepaidOrderActivity.class);
            // optInt yields 0 when the reply has no orderId.
            intent.putExtra("orderId", data.optInt("orderId"));
            startActivity(intent);
            // Finishing keeps Back from returning to a form whose order already exists.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The note and the chosen address count only when the child answers with the same code it
        // was started with.
        if (requestCode == 101 && resultCode == 101) {
            note = data.getStringExtra("note");
            tvOrderNote.setText(note);
        } else if (requestCode == 102 && resultCode == 102) {
            // An absent extra becomes -1 and is passed to findAddress as it is.
            address = getDbManager().findAddress(data.getLongExtra("addressId", -1));
            showAddress();
        } else if (requestCode == 103) {
            // EditAddressActivity stores the new address locally.
            address = getDbManager().findDefaultAddress();
            // Reached for any result code, so leaving the editor unsaved still reloads the default
            // address; that address may still be null and keep the set-address prompt.
            showAddress();
        }
    }
}
