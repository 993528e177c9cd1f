/*
 * Shows one product's detail page. onCreate reads the goods id from the intent and requests the
 * detail, adding the user's id when a user is stored locally. GoodsDetailCallback parses the reply
 * into goods, and fillGoodsInfo then fills the picture pager, its dots and the text fields. Until
 * that reply succeeds goods stays null, and the add-to-cart and buy handlers do nothing. The arrow
 * toggles a description panel with rotation and view animations, and describeShown tracks its
 * state.
 */
package cn.belvabex.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.adapter.GoodsPicsAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品介绍页面
 */
public class GoodsIntroActivity extends BaseActivity {
    @Bind(R.id.good_infos)
    LinearLayout good_infos;
    @Bind(R.id.ll_goods_info_bottom)
    LinearLayout ll_goods_info_bottom;
    @Bind(R.id.vp_goods_pics)
    ViewPager vpGoodsPics;
    @Bind(R.id.ll_dot)
    LinearLayout llDot;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.ll_goods_pics)
    LinearLayout llGoodsPics;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ll_goods_button)
    LinearLayout llGoodsButton;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;

    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_equipment)
    TextView tvEquipment;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_type)
    TextView tv_type;

    @Bind(R.id.good_describe)
    TextView good_describe;
    @Bind(R.id.goods_detail_arrow)
    ImageView goods_detail_arrow;

    private final String tag = "GoodsIntroActivity";
    private List<ImageView> picViews;
    private GoodsPicsAdapter picsAdapter;
    List<ImageView> dotViews;

    /**
     * Set only by GoodsDetailCallback.onSuccessData; it is null before the detail arrives or when
     * parsing fails.
     */
    GoodsBean goods;
    Animation describeInAnim,describeOutAnim;
    /**
     * Becomes true once the description has been shown; showDescribe picks its show or hide branch
     * from this flag.
     */
    boolean describeShown = false;

    int currentIndex = 0;

    
//======================================================================================================================

    // 获取商品详情数据
    class GoodsDetailCallback extends ApiCallback {

        @Override
        public void onServerError(int code, String message) {
            super.onServerError(code, message);
            // The progress dialog opened in loadGoodsDetail is closed on every outcome of this
            // callback: here, on exception, and on success.
            dismissProgressDialog();
            // 返回服务器错误提示
            ToastUtil.showToast(message);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            // 关闭进度条
            dismissProgressDialog();

            // 显示异常信息
            ToastUtil.showToast(throwable.toString());

        }

        @Override
        public void onSuccessData(JSONObject dataObject, String message) {
            super.onSuccessData(dataObject, message);

            // 关闭进度条
            dismissProgressDialog();

            // 解析商品数据
            goods = getJsonParser().parseGoodsIntro(dataObject);

            // A null parse result leaves nothing to display, so the page is closed instead of
            // calling fillGoodsInfo, which reads goods without a check.
            if (goods == null)
            {
                // 弹出初始化数据失败，并finish()
                ToastUtil.showToast("数据初始化失败");
                GoodsIntroActivity.this.finish();

            } else {
                fillGoodsInfo();

                // 显示服务器返回的提示
                ToastUtil.showToast(message);
            }

        }

    }

    // 添加到购物车回调
    class AddToCartCallback extends ApiCallback {

        /**
         * Unlike the detail callback, this one has no progress dialog to close, so each outcome
         * only shows a toast.
         */
        @Override
        public void onServerError(int code, String message) {
            super.onServerError(code, message);

            // 返回服务器错误提示
            ToastUtil.showToast(message);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);

            // 显示异常信息
            ToastUtil.showToast(throwable.toString());

        }

        @Override
        public void onSuccessData(JSONObject dataObject, String message) {
            super.onSuccessData(dataObject, message);

            // 显示服务器返回的提示
            ToastUtil.showToast(message);


        }

    }

    /**
     * 对range作规范化处理：以"-"开头显示为"以下"，以"-"结尾显示为"以上"，其余原样返回
     *
     * @param range 0-10 或 -100 或 500-，
     */
    private String formatRange(String range) {
        String result = range;
        // Null or empty input gives an empty string rather than a bare suffix.
        if (TextUtils.isEmpty(range)){
            return "";
        }

        // Only the first dash is checked. "-100" has it at index 0 and becomes "100以下". "500-" has
        // it at index 3, which equals length-1, and becomes "500以上". "0-10" has it at 1 and is
        // returned unchanged, as is "1-2-". A lone "-" becomes just "以下".
        if (range.indexOf("-")==0){
            result = range.substring(1) + "以下";
        } else if (range.indexOf("-")==(range.length()-1)){
            result = range.substring(0,range.length()-1) + "以上";
        }

        return result;
    }

    /**
     * 请求服务器获取商品详情信息
     *
     * @param goodsId 商品Id
     */
    private void loadGoodsDetail(int goodsId) {

        //弹出进度条
        showProgressDialog("正在获取商品详情");

        // 已登录时带上用户Id请求
        if (getDbManager().loadUser()!=null){
            // The id goes through String.valueOf and then parseInt, so it must print as a whole
            // number within int range; otherwise NumberFormatException is thrown.
            int usrId = Integer.parseInt(String.valueOf(getDbManager().loadUser().getId()));
            Log.e(tag,"useId :" + usrId);

            // Both branches send the session token and a fresh GoodsDetailCallback; only this
            // user-aware request adds usrId.
            getApiRequests().getGoodsDetailWithUser(getSessionPrefs().getToken(),goodsId,usrId,new GoodsDetailCallback());
        }
        else {
            getApiRequests().getGoodsDetail(getSessionPrefs().getToken(), goodsId, new GoodsDetailCallback());
        }
    }

//======================================================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * 读取商品Id，设置触摸监听，请求商品详情并加载描述动画
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras, since getExtras returns null otherwise; if the extras lack
        // "goodsId", getInt yields 0.
        int goodsId =getIntent().getExtras().getInt("goodsId");

        // Bound fields are used right after super.onCreate, so view binding must be complete by
        // then.
        ll_goods_info_bottom.setOnTouchListener(new GoodsIntroTouchListener(GoodsIntroActivity.this));


        // 请求服务器数据
        loadGoodsDetail(goodsId);
        // Both animations are loaded once here and reused by every showDescribe toggle.
        describeInAnim = AnimationUtils.loadAnimation(this, R.anim.good_describe_in);
        describeOutAnim = AnimationUtils.loadAnimation(this,R.anim.good_describe_out);
    }

    /**
     * addToCart按钮点击响应
     */
    // 加入购物车
    @OnClick(R.id.tv_add_to_cart)
    void addToCart() {
        // Nothing is added until the detail has loaded goods.
        if (UiUtil.isLoggedIn(this) && goods != null) {
            getApiRequests().addToCart(getSessionPrefs().getToken(), goods.getId(), new AddToCartCallback());
        }

    }

    /**
     * buy按钮点击响应，直接跳转到Init_Order界面
     */
    @OnClick(R.id.tv_buy)
    void buy() {
        // 如果已登录，启动InitOrderActivity
        if (UiUtil.isLoggedIn(this) && goods != null) {
            // The extras tell InitOrderActivity this is a single-item order rather than a cart
            // order, and pass it the goods object; putExtra accepts that object only because
            // GoodsBean is Serializable or Parcelable.
            Intent init_order = new Intent(this, InitOrderActivity.class);
            init_order.putExtra("isCart", false);
            init_order.putExtra("goods", goods);

            startActivity(init_order);
        }
    }

    /**
     * Requires goods to be non-null, which GoodsDetailCallback checks before calling it. Each call
     * appends new dots to llDot and sets a new pager adapter.
     */
    public void fillGoodsInfo() {
        // 设置标题
        setTitle("商品详情");

        // 购物车按钮点击监听
        setRightAction("", R.mipmap.btn_cart, new GoodsIntroCartClickListener(this));

        // 返回按钮点击监听
        setLeftAction("", R.drawable.nav_back, new GoodsIntroCloseClickListener(this));

        //设置商品价格
        tvPrice.setText(UiUtil.formatNumber(goods.getPrice()) + "换衣币");
        //设置商品名称
        tvGoodsName.setText(goods.getName());



        // 填充viewPager图片
        picViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        // Picture URLs arrive comma-separated: "a.jpg,b.jpg" yields two image views tagged "0" and
        // "1", each showing ic_launcher until loadImage replaces it. An empty string still yields
        // one element, and so one view and one dot.
        String[] picsUrl = goods.getPics().split(",");
        for (int i = 0; i < picsUrl.length; i++) {
            // 设置每一个ImageView对象ll布局
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.ic_launcher);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(String.valueOf(i));
            loadImage(imageView, picsUrl[i]);

            picViews.add(imageView);

            // 给每一个ImageView对象设置点击监听
            imageView.setOnClickListener(new GoodsIntroPicClickListener(GoodsIntroActivity.this));

        }

        // 设置导航点dots
        for (int i = 0; i < picsUrl.length; i++) {
            // 设置每个ImageView对象
            ImageView dotView = new ImageView(this);
            // Dot size and margin are raw pixels (20 by 20, with 15 on the right), so their
            // on-screen size varies with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(0, 0, 15, 0);
            dotView.setLayoutParams(params);
            dotView.setImageResource(R.mipmap.home_dot_deactive);

            // 把各控件添加到容器中
            dotViews.add(dotView);

            // 第一张图片选中
            dotViews.get(0).setImageResource(R.mipmap.home_dot_active);
        }
        for (int i = 0; i < dotViews.size(); i++) {
            llDot.addView(dotViews.get(i));
        }

        // 创建适配器
        picsAdapter = new GoodsPicsAdapter(picViews);
        // 设置适配器
        vpGoodsPics.setAdapter(picsAdapter);
        // 设置viewPager翻页监听
        vpGoodsPics.setOnPageChangeListener(new GoodsIntroPageChangeListener(this));

        tvBrand.setText("品牌:" + goods.getBrand());
        // Weight becomes a String through concatenation before formatRange, while height is passed
        // as it is; both then get the leading or trailing dash turned into 以下 or 以上.
        tvWeight.setText("试穿体重:" + formatRange(goods.getWeight()+""));
        tvHeight.setText("试穿身高:" + formatRange(goods.getHeight()));
        // 根据categoryId获取商品种类名称
        String category = getDbManager().findKindName(goods.getCategoryId());
        tv_type.setText("商品种类:" + category);


        tvEquipment.setText("成色:" + goods.getEquipment());
        tvSize.setText("尺码:" + goods.getSize());
        Log.e(tag, "品牌:" + goods.getBrand() + ".." +
                "试穿体重:" + goods.getWeight() + ".." +
                "身高:" + goods.getHeight() + ".." +
                "尺码:" + goods.getSize());
        good_describe.setText(goods.getRemark());

    }


    @OnClick(R.id.goods_detail_arrow)
    void showDescribe(View v){

        if (!describeShown) {
            // In the show branch, the arrow turns from 0 to 180 degrees over 200 ms while the
            // description becomes visible and plays the in animation.
            ObjectAnimator.ofFloat(v, "rotation", 0f, 180f).setDuration(200).start();

            // 使用显示动画效果来显示描述信息
            good_describe.setVisibility(View.VISIBLE);
            good_describe.startAnimation(describeInAnim);

            // 更改描述可视状态标志为true
            describeShown = true;
        } else {

            // The hide branch reverses the rotation and plays the out animation; it changes
            // neither visibility nor describeShown itself. The listener is attached right after
            // startAnimation, which is still before the animation runs on the next draw.
            ObjectAnimator.ofFloat(v, "rotation", 180f, 0f).setDuration(200).start();
            // 当标志描述可见时，使用隐藏动画隐藏描述信息，并设置动画监听器
            good_describe.startAnimation(describeOutAnim);
            describeOutAnim.setAnimationListener(new GoodsIntroAnimationListener(this));
        }
    }
}
