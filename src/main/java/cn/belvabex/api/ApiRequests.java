/*
 * Turns each screen-level call into one ApiService request. Each method builds the request map,
 * passes the session token where the endpoint takes one, and hands over the ApiCallback that
 * receives the outcome. Most methods use body, which builds a map from alternating keys and
 * values; a few build typed String or Integer maps directly. Several public names differ from the
 * endpoint they reach, so trace a request by its service call, not by the method name. editAddress
 * is the one member that opens a screen instead of sending a request.
 */
package cn.belvabex.api;

import android.content.Intent;

import cn.belvabex.activity.EditAddressActivity;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.Address;
import cn.belvabex.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls the screens make, each sent through the ApiService endpoint it wraps. The token given
 * as first argument goes out unchanged as the Authorization header; the other arguments travel in
 * the body map. All body keys of the client API are set here.
 */
public class ApiRequests {
    /**
     * Retrofit-created implementation handed in by App; every request goes through it.
     */
    private final ApiService service;

    public ApiRequests(ApiService service) {
        this.service = service;
    }

    /**
     * Keys and values alternate: body("goodsId", 7, "page", 2) gives {goodsId=7, page=2}. No
     * arguments give an empty map, and a repeated key keeps its last value.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Each pass takes two entries, so an odd count reaches past the array end, and a key that
        // is not a String fails the cast.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /************************************************************
     * user
     ***********************************************************/

    public void getVerifyCode(String phone, ApiCallback cb) {
        // No token parameter here: this call and verifyLogin use a plain String map and carry no
        // session.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        service.getVerifyCode(map, cb);
    }

    public void verifyLogin(String phone, String code, ApiCallback cb) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("code", code);
        service.verifyLogin(map, cb);
    }

    public void updateProfile(String token, String name, String portrait, String sex, String birthday, ApiCallback cb) {
        // Null arguments go into the map as null values, which HashMap allows.
        service.updateProfile(token, body("name", name, "portrait", portrait, "sex", sex, "birthday", birthday), cb);
    }

    /************************************************************
     * goods
     ***********************************************************/

    public void getGoodsList(String token, String keyword, int categoryId, String price, String height, String weight,
                             String sortField, String sortOrder, int page, ApiCallback cb) {
        // The int arguments are boxed into the Object map, so categoryId and page travel as
        // numbers and the rest as strings.
        service.getGoodsList(token, body("keyword", keyword, "categoryId", categoryId, "price", price, "height", height,
                "weight", weight, "sortField", sortField, "sortOrder", sortOrder, "page", page), cb);
    }

    public void getGoodsDetail(String token, int goodsId, ApiCallback cb) {
        service.getGoodsIntro(token, body("goodsId", goodsId), cb);
    }

    public void getGoodsDetailWithUser(String token, int goodsId, int userId, ApiCallback cb) {
        // Same endpoint as getGoodsDetail; the only difference is the extra userId key.
        service.getGoodsIntro(token, body("goodsId", goodsId, "userId", userId), cb);
    }

    public void loadHomeGoods(String token, ApiCallback cb) {
        // Token-only endpoints still receive a map, which is empty here.
        service.getIndexGoodsList(token, body(), cb);
    }

    public void getZeroBuyList(String token, int page, ApiCallback cb) {
        // Paged lists pass the page number as an int; getWatchHistory below does the same.
        service.getZeroBuyGoodsInfo(token, body("page", page), cb);
    }

    public void getWatchHistory(String token, int page, ApiCallback cb) {
        service.getWatchList(token, body("page", page), cb);
    }

    /************************************************************
     * cart
     ***********************************************************/

    public void addToCart(String token, int goodsId, ApiCallback cb) {
        service.addToCart(token, body("goodsId", goodsId), cb);
    }

    public void requestCartList(String token, ApiCallback cb) {
        service.getCartList(token, body(), cb);
    }

    /** Removes the cart line. */
    public void deleteCart(String token, int cartId, ApiCallback cb) {
        service.deleteCart(token, body("cartId", cartId), cb);
    }

    /** cartInfo: JSON array text of {"id":cartId,"num":n} for every line. */
    public void updateCartNum(String token, String cartInfo, ApiCallback cb) {
        service.updateCartNum(token, body("cartInfo", cartInfo), cb);
    }

    /************************************************************
     * orders
     ***********************************************************/

    public void prepaidOrderNo(String token, int goodsId, long addressId, String remark, ApiCallback cb) {
        // addressId is passed as a long from the local Address row.
        service.prepaidOrderNo(token, body("goodsId", goodsId, "addressId", addressId, "remark", remark), cb);
    }

    /** cartIds: the cart line ids joined by commas (CartBean.getCartId). */
    public void prepaidCartOrderNo(String token, String cartIds, long addressId, String remark, ApiCallback cb) {
        service.prepaidCartOrderNo(token, body("cartIds", cartIds, "addressId", addressId, "remark", remark), cb);
    }

    public void getOrderList(String token, int type, int page, ApiCallback cb) {
        service.getOrderList(token, body("type", type, "page", page), cb);
    }

    public void getOrderDetail(String token, int orderId, ApiCallback cb) {
        // Reaches getOrderIntro, just as getGoodsDetail reaches getGoodsIntro.
        service.getOrderIntro(token, body("orderId", orderId), cb);
    }

    /** Holds the goods amount of the order before the fee is paid outside. */
    public void freezeBalance(String token, int orderId, ApiCallback cb) {
        service.freezeBalance(token, body("orderId", orderId), cb);
    }

    public void confirmPayment(String token, int orderId, ApiCallback cb) {
        // Sends to payOrder; cancelPayment below sends the same single key to payOrderFailure.
        service.payOrder(token, body("orderId", orderId), cb);
    }

    public void cancelPayment(String token, int orderId, ApiCallback cb) {
        service.payOrderFailure(token, body("orderId", orderId), cb);
    }

    public void cancelOrder(String token, int orderId, String reason, ApiCallback cb) {
        // Unlike the payment calls, which send only orderId, this one also carries a reason.
        service.cancelOrder(token, body("orderId", orderId, "reason", reason), cb);
    }

    public void completeOrder(String token, int orderId, ApiCallback cb) {
        // Built as a typed Integer map with the same single orderId key that body would give.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("orderId", orderId);
        service.completeOrder(token, map, cb);
    }

    /************************************************************
     * balance
     ***********************************************************/

    /** The balance with its log (balance, balanceList). */
    public void getBalance(String token, ApiCallback cb) {
        // Reaches getBalanceList, while queryBalance below reaches getBalance; the public names do
        // not match the endpoints.
        service.getBalanceList(token, body(), cb);
    }

    public void queryBalance(String token, ApiCallback cb) {
        service.getBalance(token, body(), cb);
    }

    public void createRechargeOrder(String token, int amount, ApiCallback cb) {
        // amount goes out as a boxed int.
        service.getPrepaidRechargeNo(token, body("amount", amount), cb);
    }

    /************************************************************
     * address
     ***********************************************************/

    public void getAddressList(String token, ApiCallback cb) {
        service.getAddressList(token, body(), cb);
    }

    public void addAddress(String token, String name, String phone, String province, String city, String district,
                           String address, boolean isDefault, ApiCallback cb) {
        // isDefault becomes 1 for true and 0 for false, so marking an address as the default sends
        // isDefault=1.
        service.addAddress(token, body("name", name, "phone", phone, "province", province, "city", city,
                "district", district, "address", address, "isDefault", isDefault ? 1 : 0), cb);
    }

    public void updateAddress(String token, long id, String name, String phone, String province, String city,
                              String district, String address, ApiCallback cb) {
        // The address id travels under addressId, as in deleteAddress and setDefaultAddress.
        service.updateAddress(token, body("addressId", id, "name", name, "phone", phone, "province", province,
                "city", city, "district", district, "address", address), cb);
    }

    public void deleteAddress(String token, long id, ApiCallback cb) {
        service.deleteAddress(token, body("addressId", id), cb);
    }

    public void setDefaultAddress(String token, long id, ApiCallback cb) {
        service.setDefaultAddress(token, body("addressId", id), cb);
    }

    /** Opens the address editor for this address; its result comes back under request code 101. */
    public void editAddress(BaseActivity activity, Address address) {
        // Opens a screen instead of sending a request; address must be non-null, because its id is
        // read at once.
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // The editor gets the local id and the update tag, unlike the save tag used for new
        // addresses.
        intent.putExtra("addressId", address.getId());
        intent.putExtra("tag", "update");
        activity.startActivityForResult(intent, 101);
    }

    /************************************************************
     * apply
     ***********************************************************/

    public void submitApply(String token, String brand, String equipment, String size, String height, String weight,
                            String pics, String remark, int kindId, ApiCallback cb) {
        // pics is a single string and kindId an int; the other fields are strings passed through
        // as given.
        service.submitApply(token, body("brand", brand, "equipment", equipment, "size", size, "height", height,
                "weight", weight, "pics", pics, "remark", remark, "kindId", kindId), cb);
    }

    public void getApplyList(String token, int type, int page, ApiCallback cb) {
        // type and page are boxed ints, as in getOrderList.
        service.getApplyList(token, body("type", type, "page", page), cb);
    }

    public void getApplyDetails(String token, int applyId, ApiCallback cb) {
        service.getApplyInfo(token, body("applyId", applyId), cb);
    }

    /** A saved apply (status 0) is sent for valuation. */
    public void submitApplyById(String token, int applyId, ApiCallback cb) {
        service.submitApplyById(token, body("applyId", applyId), cb);
    }

    /** Deletes an apply that failed valuation. */
    public void deleteApply(String token, int applyId, ApiCallback cb) {
        service.deleteApply(token, body("applyId", applyId), cb);
    }

    /** Withdraws an apply at the online valuation. */
    public void withdrawApply(String token, int applyId, String reason, ApiCallback cb) {
        // Reaches the cancelApply endpoint with the reason text.
        service.cancelApply(token, body("applyId", applyId, "reason", reason), cb);
    }

    /** Declines the final valuation; the item is sent back. */
    public void disagreeValuation(String token, int applyId, String reason, ApiCallback cb) {
        // Like withdrawApply, this carries a reason string beside the applyId.
        service.disagreeValuation(token, body("applyId", applyId, "reason", reason), cb);
    }

    /** Accepts the online valuation and gives the tracking number the item is sent with. */
    public void submitApplyExpress(String token, int applyId, String expressNo, String expressCode, ApiCallback cb) {
        // Reaches inputFromExpress, with expressNo and expressCode sent side by side.
        service.inputFromExpress(token, body("applyId", applyId, "expressNo", expressNo, "expressCode", expressCode), cb);
    }

    /** Accepts the final valuation. */
    public void agreeValuation(String token, int applyId, ApiCallback cb) {
        service.agreeValuation(token, body("applyId", applyId), cb);
    }

    /** Confirms that the returned item arrived. */
    public void receiveToExpress(String token, int applyId, ApiCallback cb) {
        service.receiveToExpress(token, body("applyId", applyId), cb);
    }

    /************************************************************
     * express
     ***********************************************************/

    public void getExpressList(ApiCallback cb) {
        // Takes no token and passes null in its place, so LauncherActivity can call it at startup.
        service.getExpressList(null, body(), cb);
    }

    public void queryExpressInfo(String token, String expressCode, String expressNo, ApiCallback cb) {
        // searchExpress gets a plain String map that holds just the code and the number.
        Map<String, String> map = new HashMap<String, String>();
        map.put("expressCode", expressCode);
        map.put("expressNo", expressNo);
        service.searchExpress(token, map, cb);
    }
}
