/*
 * Builds the home screen. When the view is created it fills a carousel with three bundled images,
 * sets up the action bar, sizes the image slots from the display width and requests the home
 * goods. GoodsCallback stores the reply in goodsList, shows the first picture of goods 0 to 7 in
 * eight slots, and switches the multi-state view between loading, content and error. Tapping a
 * slot opens the detail screen for the goods at that slot's index. The four category tiles open
 * the goods list for categories 1 to 4, and home_bottom_left opens it with -1.
 */
package cn.belvabex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.activity.GoodsIntroActivity;
import cn.belvabex.activity.GoodsListActivity;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.Logger;
import cn.belvabex.util.UiUtil;
import cn.belvabex.view.arl.AutoRollLayout;
import cn.belvabex.view.arl.CarouselItem;
import cn.belvabex.view.customview.MultiStateView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 导购Fragment
 */
public class NavigateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, so they can only be used between those two calls.
     */
    @Bind(R.id.multi_state_view)
    MultiStateView multi_state_view;

    @Bind(R.id.sv_img)
    ScrollView svImg;

    @Bind(R.id.ll_home_fragment)
    LinearLayout llHomeFragment;

    @Bind(R.id.slideshowView)
    AutoRollLayout slideshowView;

    @Bind(R.id.home_coat)
    ImageView home_coat;

    @Bind(R.id.home_pants)
    ImageView home_pants;

    @Bind(R.id.home_skirt)
    ImageView home_skirt;

    @Bind(R.id.home_other)
    ImageView home_other;

    @Bind(R.id.ll_home_recommend)
    LinearLayout ll_home_recommend;

    @Bind(R.id.im_left_top)
    ImageView im_left_top;

    @Bind(R.id.im_right_top)
    ImageView im_right_top;

    @Bind(R.id.im_center)
    ImageView im_center;

    @Bind(R.id.im_right_bottom)
    ImageView im_right_bottom;

    @Bind(R.id.im_left_bottom)
    ImageView im_left_bottom;

    @Bind(R.id.home_center_left)
    ImageView home_center_left;

    @Bind(R.id.home_center_center)
    ImageView home_center_center;

    @Bind(R.id.home_center_right)
    ImageView home_center_right;

    @Bind(R.id.home_bottom_left)
    ImageView home_bottom_left;

    @Bind(R.id.home_bottom_right)
    ImageView home_bottom_right;

    /**
     * Rebuilt by setupCarousel each time onCreateView runs.
     */
    private List<CarouselItem> carouselItems;
    /**
     * Null until GoodsCallback gets a non-empty reply; showGoodsImages and onClick read it by
     * fixed index.
     */
    private List<GoodsBean> goodsList;

    /**
     * Starts the goods detail screen, with the id under the extra key goodsId.
     */
    private void openGoodsIntro(int goodsId) {
        Intent intent = new Intent(activity, GoodsIntroActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Passes the category under the extra key categoryId; the category tiles pass 1 to 4, and
     * home_bottom_left passes -1.
     */
    private void openGoodsList(int categoryId) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    /**
     * Every step reads bound views, so this must run after ButterKnife.bind. loadGoods comes last,
     * so the slot widths are already set when goods images are shown.
     */
    private void initPage() {
        setupCarousel();
        slideshowView.setAutoRoll(true);

        setupTitleBar();


        resizeImages();
        loadGoods();
    }


    /**
     * Fills eight slots from the goods at indexes 0 to 7, each with the first comma-separated
     * entry of getPics; for example "a.jpg,b.jpg" yields "a.jpg". Click listeners go on these
     * slots only here, after goodsList is set, so onClick's index lookups for them run only once
     * goods exist. im_center and home_bottom_left get no goods image.
     */
    private void showGoodsImages() {
        ImageLoader.getInstance().displayImage(goodsList.get(0).getPics().split(",")[0], im_left_top);
        im_left_top.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(1).getPics().split(",")[0], im_right_top);
        im_right_top.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(2).getPics().split(",")[0], im_left_bottom);
        im_left_bottom.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(3).getPics().split(",")[0], im_right_bottom);
        im_right_bottom.setOnClickListener(this);

        ImageLoader.getInstance().displayImage(goodsList.get(4).getPics().split(",")[0], home_center_left);
        home_center_left.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(5).getPics().split(",")[0], home_center_center);
        home_center_center.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(6).getPics().split(",")[0], home_center_right);
        home_center_right.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(goodsList.get(7).getPics().split(",")[0], home_bottom_right);
        home_bottom_right.setOnClickListener(this);
    }

    /**
     * Shows the loading state and a retry listener built with this fragment, then requests the
     * home goods with the session token; the outcome arrives in GoodsCallback.
     */
    final void loadGoods() {
        multi_state_view.setViewState(MultiStateView.ViewState.LOADING);
        multi_state_view.setTryListening(new NavigateRetryClickListener(this));

        getApiRequests().loadHomeGoods(getSessionPrefs().getToken(), new GoodsCallback());
    }

    /**
     * A non-empty goods list ends in CONTENT; every other outcome ends in ERROR. A reply that comes
     * after the view is gone changes nothing.
     */
    class GoodsCallback extends ApiCallback {

        @Override
        public void onServerError(int code, String message) {
            // Both failure paths let the base callback run first, then show ERROR only if the view
            // still exists.
            super.onServerError(code, message);
            // The view is null once onDestroyView has run ButterKnife.unbind; without this check,
            // a reply that comes late would throw.
            if (multi_state_view == null) {
                return;
            }
            multi_state_view.setViewState(MultiStateView.ViewState.ERROR);
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            if (multi_state_view == null) {
                return;
            }
            multi_state_view.setViewState(MultiStateView.ViewState.ERROR);
        }

        @Override
        public void onSuccessData(JSONObject data, String message) {
            super.onSuccessData(data, message);
            if (multi_state_view == null) {
                return;
            }
            Logger.infoTag("feng", "data>>>>>" + data);
            // Only the success path closes the activity's progress dialog.
            activity.dismissProgressDialog();
            // The list is read from the parser's map under the key goodsList and cast unchecked,
            // so any other value type stored there fails with ClassCastException.
            Map<String, Object> goodsMap = getJsonParser().parseGoodsList(data);
            List<GoodsBean> goodsBeenList = (List<GoodsBean>) goodsMap.get("goodsList");
            if (goodsBeenList != null && goodsBeenList.size() > 0) {
                goodsList = goodsBeenList;
                showGoodsImages();
                multi_state_view.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                multi_state_view.setViewState(MultiStateView.ViewState.ERROR);
            }
        }
    }


    /**
     * Sets widths as fractions of the display width using integer division. For example, 1080
     * gives 360 for the one-third images and 720 for the two-thirds ones, while 1000 gives 333 and
     * 666. The casts need each image's parent to be a RelativeLayout.
     */
    private void resizeImages() {
        int displayWidth = UiUtil.getDisplayWidth(getActivity());
        RelativeLayout.LayoutParams left_top_params = (RelativeLayout.LayoutParams) im_left_top.getLayoutParams();
        left_top_params.width = displayWidth / 3;
        im_left_top.setLayoutParams(left_top_params);

        RelativeLayout.LayoutParams right_top_params = (RelativeLayout.LayoutParams) im_right_top.getLayoutParams();
        right_top_params.width = displayWidth * 2 / 3;
        im_right_top.setLayoutParams(right_top_params);

        RelativeLayout.LayoutParams center_params = (RelativeLayout.LayoutParams) im_center.getLayoutParams();
        center_params.width = displayWidth / 3;
        im_center.setLayoutParams(center_params);

        RelativeLayout.LayoutParams right_buttom_params = (RelativeLayout.LayoutParams) im_right_bottom.getLayoutParams();
        right_buttom_params.width = displayWidth / 3;
        im_right_bottom.setLayoutParams(right_buttom_params);

        RelativeLayout.LayoutParams left_bottom_params = (RelativeLayout.LayoutParams) im_left_bottom.getLayoutParams();
        left_bottom_params.width = displayWidth * 2 / 3;
        im_left_bottom.setLayoutParams(left_bottom_params);

        // home_bottom_left is wired here rather than in showGoodsImages because its click opens
        // the list with category -1 and needs no goods.
        home_bottom_left.setOnClickListener(this);

    }

    /**
     * Wired through the generated binder; each tile opens the goods list for its fixed category
     * id.
     */
    @OnClick(R.id.home_coat)
    void clickCoat() {
        openGoodsList(1);
    }

    @OnClick(R.id.home_pants)
    void clickPants() {
        openGoodsList(2);
    }

    @OnClick(R.id.home_skirt)
    void clickSkirt() {
        openGoodsList(3);
    }

    @OnClick(R.id.home_other)
    void clickOther() {
        openGoodsList(4);
    }

    /**
     * Three bundled images, each with an empty second argument; setItems gets the whole list at
     * once.
     */
    public void setupCarousel() {
        carouselItems = new ArrayList<CarouselItem>();
        carouselItems.add(new CarouselItem(R.mipmap.pic_carousel_a, ""));
        carouselItems.add(new CarouselItem(R.mipmap.pic_carousel_b, ""));
        carouselItems.add(new CarouselItem(R.mipmap.pic_carousel_c, ""));
        slideshowView.setItems(carouselItems);
    }

    /**
     * Resets and then shows the host activity's action bar, sets its title, and adds a cart button
     * on the right whose listener is built with this fragment.
     */
    public void setupTitleBar() {
        activity.resetActionBar();
        activity.showActionBar();
        activity.setTitle("首页");
        activity.setRightAction("", R.mipmap.btn_cart, new NavigateShoppingCartClick(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fagment_navigate, container, false);
        // Binding must come before initPage, which reads the bound fields.
        ButterKnife.bind(this, view);
        Log.e("LEO", "home_onCreateView");
        initPage();
        return view;
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and GoodsCallback relies on that to ignore replies that
        // arrive after the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Maps each slot to the same goods index that showGoodsImages used; for example,
     * im_left_bottom shows and opens index 2. An id with no case, such as im_center, does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_left_top:
                openGoodsIntro(goodsList.get(0).getId());
                break;
            case R.id.im_right_top:
                openGoodsIntro(goodsList.get(1).getId());
                break;
            case R.id.im_right_bottom:
                openGoodsIntro(goodsList.get(3).getId());
                break;
            case R.id.im_left_bottom:
                openGoodsIntro(goodsList.get(2).getId());
                break;
            case R.id.home_center_left:
                openGoodsIntro(goodsList.get(4).getId());
                break;
            case R.id.home_center_center:
                openGoodsIntro(goodsList.get(5).getId());
                break;
            case R.id.home_center_right:
                openGoodsIntro(goodsList.get(6).getId());
                break;
            case R.id.home_bottom_left:
                openGoodsList(-1);
                break;
            case R.id.home_bottom_right:
                openGoodsIntro(goodsList.get(7).getId());
                break;

        }
    }
}
