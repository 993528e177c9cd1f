/*
 * Connects cart adapter events to ShoppingCartActivity. Deletions and edited quantities go to the
 * server with callbacks inner to the activity. The running count and total update the settle
 * button and the money label, and the select-all state drives the select-all icon.
 */
package cn.belvabex.activity;

import cn.belvabex.javabean.CartBean;
import cn.belvabex.listener.ShoppingCartChangeListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShoppingCartListener implements ShoppingCartChangeListener {

    final ShoppingCartActivity activity;

    ShoppingCartListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position, int cartId) {
        // The row at position is removed only after the server replies.
        activity.getApiRequests().deleteCart(activity.getSessionPrefs().getToken(), cartId, activity.new DeleteCartCallback(position));
    }

    @Override
    public void onShoppingCountChanged(String totalCount, String totalMoney) {
        // Count is compared as text, so only the exact string "0" clears the labels. Any other
        // string, even "00", shows the total with its suffix.
        if (!totalCount.equals("0")) {
            activity.tvCountMoney.setText(totalMoney + "换衣币");
            activity.btnSettle.setText("结算(" + totalCount + ")");
        } else {
            activity.tvCountMoney.setText("");
            activity.btnSettle.setText("结算");
        }
    }

    @Override
    public void onEditComplete(List<CartBean> carts) {
        // Example: two carts become [{"id":..,"num":..},{"id":..,"num":..}], sent as one string.
        // An empty list sends "[]", and an entry whose put throws is skipped while the rest still
        // go.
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
        activity.getApiRequests().updateCartNum(activity.getSessionPrefs().getToken(), cartInfo.toString(), activity.new EditToggleCallback());
    }

    @Override
    public void onSelectAllChanged(boolean allSelect) {
        // CartBean.checkItem sets the select-all icon from the adapter's select-all state.
        CartBean.checkItem(allSelect, activity.ivSelectAll);
    }
}
