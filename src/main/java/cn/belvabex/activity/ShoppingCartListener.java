package cn.belvabex.activity;

import cn.belvabex.javabean.CartBean;
import cn.belvabex.listener.OnCartChangeListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShoppingCartListener implements OnCartChangeListener {

    final ShoppingCartActivity activity;

    ShoppingCartListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateItemCount(int number, int cartId) {
        // The new number goes to the callback and is not applied here before the server replies.
        activity.getApi().changeCartNum(activity.getUser().getToken(), cartId, activity.new CartNumCallback(number));
    }

    @Override
    public void showTotal(String totalCount, String totalMoney) {
        // Only the exact string "0" counts as empty; the button then shows no count.
        if (!totalCount.equals("0")) {
            activity.tvCountMoney.setText(totalMoney + "换衣币");
            activity.btnSettle.setText("结算(" + totalCount + ")");
        } else {
            activity.tvCountMoney.setText("");
            activity.btnSettle.setText("结算");
        }
    }

    @Override
    public void submitCart(List<CartBean> carts) {
        // Example: two carts give [{"id":5,"num":2},{"id":7,"num":1}]; an empty list sends "[]".
        JSONArray cartInfo = new JSONArray();
        for (CartBean cart : carts) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", cart.getId());
                jsonObject.put("num", cart.getNum());
                cartInfo.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.getApi().submitCart(activity.getUser().getToken(), cartInfo.toString(), activity.new SettleCallback());
    }

    @Override
    public void checkAll(boolean allSelect) {
        // The select-all state is applied through CartBean, with ivSelectAll passed in.
        CartBean.checkItem(allSelect, activity.ivSelectAll);
    }
}
