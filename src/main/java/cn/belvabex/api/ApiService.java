/*
 * Declares the app's HTTP calls to its server as a Retrofit 1 interface; each method is a POST to
 * a /client/... path, resolved against whatever endpoint the RestAdapter that implements this
 * interface is built with. Every method returns void and reports through a Callback<Response>, so
 * the caller gets the raw HTTP Response and must read and parse its body itself. Request data
 * travels as a map body serialized by the adapter's converter. getVerifyCode and verifyLogin send
 * a String map with no header, while every other method also takes a token that goes out as the
 * Authorization header.
 */
package cn.belvabex.api;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

public interface ApiService {

    /**
     * 验证码
     */
    @POST("/client/getVerifyCode")
    public void getVerifyCode(
            @Body Map<String, String> map,
            Callback<Response> callback);

    /**
     * 登录
     */
    @POST("/client/verifyLogin")
    public void verifyLogin(
            @Body Map<String, String> map,
            Callback<Response> callback);


    /**
     * 获取商品列表
     */
    @POST("/client/getGoodsList")
    public void getGoodsList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取商品详情
     */
    @POST("/client/getGoodsIntro")
    public void getGoodsIntro(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取0元购商品详情
     */
    @POST("/client/zerobuy/goodsinfo")
    public void getZeroBuyGoodsInfo(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * POST to /client/receiveToExpress. It sends the token as the Authorization header and an
     * Object-valued map as the body, and it hands the unconverted Response to the callback.
     * Nothing in this interface fixes which keys the map must contain; the server endpoint decides
     * what it expects.
     */
    @POST("/client/receiveToExpress")
    public void receiveToExpress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * Same request shape as receiveToExpress, sent to /client/inputFromExpress. The method returns
     * before the request completes, and success or a RetrofitError arrives only through the
     * callback. Code that runs right after the call therefore cannot assume the server has handled
     * it yet.
     */
    @POST("/client/inputFromExpress")
    public void inputFromExpress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 提交申请
     */
    @POST("/client/submitApply")
    public void submitApply(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 按ID提交申请
     */
    @POST("/client/submitApplyById")
    public void submitApplyById(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 申请详情
     */
    @POST("/client/getApplyInfo")
    public void getApplyInfo(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取申请列表
     */
    @POST("/client/getApplyList")
    public void getApplyList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 取消一个申请
     */
    @POST("/client/cancelApply")
    public void cancelApply(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取用户余额
     */
    @POST("/client/getBalance")
    public void getBalance(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取用户余额列表
     */
    @POST("/client/getBalanceList")
    public void getBalanceList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取购物车列表
     */
    @POST("/client/getCartList")
    public void getCartList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 加入购物车
     */
    @POST("/client/addToCart")
    public void addToCart(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 购物车预支付
     */
    @POST("/client/prepaidCartOrderNo")
    public void prepaidCartOrderNo(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 更改购物车商品数量
     */
    @POST("/client/updateCartNum")
    public void updateCartNum(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 删除购物车项目
     */
    @POST("/client/deleteCart")
    public void deleteCart(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 订单预支付
     */
    @POST("/client/prepaidOrderNo")
    public void prepaidOrderNo(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 更新用户信息
     */
    @POST("/client/updateProfile")
    public void updateProfile(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取用户地址列表
     */
    @POST("/client/getAddressList")
    public void getAddressList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 添加用户地址
     */
    @POST("/client/addAddress")
    public void addAddress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 修改用户地址
     */
    @POST("/client/updateAddress")
    public void updateAddress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 删除用户地址
     */
    @POST("/client/deleteAddress")
    public void deleteAddress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 设置用户默认地址
     */
    @POST("/client/defaultAddress")
    public void setDefaultAddress(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * POST to /client/getWatchList with the token header and a parameter map. A reply holding a
     * watchList array plus totalPage and currentPage matches the shape that
     * JsonParser.parseWatchList reads. If either paging key is absent, that parser's getString
     * calls make it return null.
     */
    @POST("/client/getWatchList")
    public void getWatchList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);


    /**
     * 充值预支付
     */
    @POST("/client/prepaidRechargeNo")
    public void getPrepaidRechargeNo(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取快递列表
     */
    @POST("/client/getExpressList")
    public void getExpressList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 查询快递
     */
    @POST("/client/searchExpress")
    public void searchExpress(
            @Header("Authorization") String token,
            @Body Map<String, String> params,
            Callback<Response> callback);


    /**
     * 完成收货
     */
    @POST("/client/completeOrder")
    public void completeOrder(
            @Header("Authorization") String token,
            @Body Map<String, Integer> params,
            Callback<Response> callback);

    /**
     * 获取首页商品列表
     */
    @POST("/client/getIndexGoodsList")
    public void getIndexGoodsList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);


    /**
     * 取消订单
     */
    @POST("/client/cancelOrder")
    public void cancelOrder(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);


    /**
     * 冻结余额
     */
    @POST("/client/freezeBalance")
    public void freezeBalance(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 支付订单
     */
    @POST("/client/payOrder")
    public void payOrder(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 支付订单失败
     */
    @POST("/client/payOrderFailure")
    public void payOrderFailure(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取用户所有订单
     */
    @POST("/client/getOrderList")
    public void getOrderList(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 获取订单详情
     */
    @POST("/client/getOrderIntro")
    public void getOrderIntro(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 同意估价
     */
    @POST("/client/agreeValuation")
    public void agreeValuation(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 不同意估价
     */
    @POST("/client/disagreeValuation")
    public void disagreeValuation(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

    /**
     * 删除申请
     */
    @POST("/client/deleteApply")
    public void deleteApply(
            @Header("Authorization") String token,
            @Body Map<String, Object> params,
            Callback<Response> callback);

}
