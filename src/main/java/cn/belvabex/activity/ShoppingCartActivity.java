/*
 * Shows the current user's shopping cart. onResume and pull-to-refresh both call loadCartData,
 * which sets the loading state and requests the list for the session's user id. LoadCartCallback
 * parses the reply and shows either the empty state or a freshly built adapter. cartList and
 * cartListAdapter are shared state written by that callback. settle, DeleteCartCallback and
 * EditToggleCallback read them, and the two callbacks use the adapter without a null check, so
 * they assume a non-empty load has happened. settle passes the selected items to
 * InitOrderActivity.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.adapter.CartListAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.CartBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.customview.MultiStateView;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;
import cn.belvabex.view.recyclerview.loadinglayout.JingDongHeaderLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rv_cart_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;

    @Bind(R.id.iv_select_all)
    ImageView ivSelectAll;

    @Bind(R.id.tv_count_money)
    TextView tvCountMoney;
    
    @Bind(R.id.btn_settle)
    TextView btnSettle; //去结算
    
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    
    /**
     * The inner list of the pull-to-refresh wrapper, set in initRecyclerView; setupAdapter
     * attaches each new adapter here.
     */
    private RecyclerView recyclerView;
    private CartListAdapter cartListAdapter;

    /**
     * Replaced on every successful load; null or empty selects the empty state.
     */
    private List<CartBean> cartList;

    private void initRecyclerView() {
        // The text and image shown whenever the state is switched to EMPTY.
        multiStateView.setEmptyView("购物车空空如也，赶快去挑选喜欢的商品吧", R.drawable.cart_blank);

        mPullRefreshRecyclerView.setHeaderLayout(new JingDongHeaderLayout(this));// 设置下拉刷新样式
        mPullRefreshRecyclerView.setHasPullUpFriction(false);// 取消上拉阻力

        recyclerView = mPullRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A pull-down gesture triggers another load through this listener, alongside the load in
        // onResume.
        mPullRefreshRecyclerView.setOnRefreshListener(new ShoppingRefreshListener(this));
    }
    
    /**
     * Builds the adapter over the newly loaded list, the "编辑" label and the select-all and edit
     * listeners, with nothing selected. It is reached only after a non-empty load.
     */
    private void setupAdapter(){
    	ShoppingCartListener listener = new ShoppingCartListener(this);
    	// A new adapter is made on each non-empty load, so any selection or edit mode from an
    	// earlier load is dropped.
    	cartListAdapter = new CartListAdapter(this,cartList);
    	cartListAdapter.setShoppingCartChangeListener(listener);
    	//编辑按钮设置默认文字
    	setRightText("编辑");
    	//设置监听
    	ivSelectAll.setOnClickListener(cartListAdapter.getItemClickListener());
    	// The select-all icon and the toolbar's right text share the adapter's one click listener.
    	setRightTextClickListener(cartListAdapter.getItemClickListener());
    	// Called directly so the views driven by the listener start unselected with a count of
    	// "0", matching the new adapter.
    	listener.onSelectAllChanged(false);
    	listener.onShoppingCountChanged("0", "");
    	recyclerView.setAdapter(cartListAdapter);
    }
    
    /**
     * 加载购物车数据
     */
    final void loadCartData(){
    	// The callback later replaces LOADING with ERROR, EMPTY or CONTENT.
    	multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        // The reply arrives in LoadCartCallback; nothing here waits for it.
        getApiRequests().requestCartList(getSessionPrefs().getUserId(),new LoadCartCallback());
    }
    
    /**
     * 显示空的状态给页面
     */
    private void showEmptyState(){
    	// Clears the right text so no edit toggle is offered when there is nothing to edit.
    	multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    	//去除toolbar右边文字
        setRightText("");
    }
    
    /**
     * 显示内容状态给页面
     */
    private void showContentState(){
    	multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    	// setupAdapter sets the same label again right after this on the non-empty path.
    	setRightText("编辑");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    public void initToolbar() {
        resetActionBar();
        setTitle("购物车");
        setLeftAction("", R.drawable.ic_arrow_back_grey, new ShoppingCloseClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields must already be set when super.onCreate returns, since initRecyclerView
        // uses them straight away.
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initToolbar();
    }

    @Override
    public void onRefresh() {
    	loadCartData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first load
        // also happens here.
        loadCartData();
    }

    /**
     * 去结算
     */
    @OnClick(R.id.btn_settle)
    void settle(){
    	// Only selected items go to the order screen. An empty or null selection, or a cart that
    	// never loaded goods, shows a toast and starts nothing.
    	List<CartBean> orderGoods = cartListAdapter == null ? null : cartListAdapter.getSelectedItems();
    	if(orderGoods != null && orderGoods.size() > 0){
    		Intent intent = new Intent(this,InitOrderActivity.class);
        	Bundle bundle = new Bundle();
        	// The extra holds a one-element list whose only element is the whole selection, not
        	// the items one by one.
        	ArrayList cartLists = new ArrayList();
        	cartLists.add(orderGoods);
        	// Marks the order screen as opened from the cart.
        	bundle.putBoolean("isCart", true);
    		bundle.putParcelableArrayList("cartList", cartLists);
            intent.putExtras(bundle);
            startActivity(intent);
    	}else{
            ToastUtil.showToast("你没有选择商品呢");
    	}
    }

    
    /**
     * 加载购物车数据
     */
    class LoadCartCallback extends ApiCallback{

		@Override
		public void onServerError(int errCode, String errMsg) {
			super.onServerError(errCode, errMsg);
			dismissProgressDialog();
			// Ends the pull-down header whether the load came from a pull or from onResume.
			mPullRefreshRecyclerView.onRefreshComplete();
			multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        	ToastUtil.showToast("获取购物车信息失败");
		}

		@Override
		public void onException(Throwable t) {
			super.onException(t);
			dismissProgressDialog();
			mPullRefreshRecyclerView.onRefreshComplete();
			multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        	ToastUtil.showToast("获取购物车信息失败");
		}

		@Override
		public void onSuccessData(JSONObject data, String returnMsg) {
			super.onSuccessData(data, returnMsg);
			dismissProgressDialog();
			ToastUtil.showToast(returnMsg);
			mPullRefreshRecyclerView.onRefreshComplete();
            // For example, a reply with three items gives CONTENT and a three-row adapter, while
            // zero items or a null parse result gives EMPTY and leaves the previous adapter in
            // place.
            cartList = getJsonParser().parseCartList(data);
            if(cartList == null || cartList.size() == 0){
            	showEmptyState();
            }else{
            	showContentState();
            	setupAdapter();
            }
		}
    }
    
    /**
     * 移除购物车商品
     */
    class DeleteCartCallback extends ApiCallback{
    	/**
    	 * Adapter index of the row to remove once the server confirms the delete.
    	 */
    	int position;
    	
    	public DeleteCartCallback(int position){
    		this.position = position;
    	}

		@Override
		public void onServerError(int errCode, String errMsg) {
			super.onServerError(errCode, errMsg);
			dismissProgressDialog();
        	ToastUtil.showToast(errMsg);
		}

		@Override
		public void onException(Throwable t) {
			super.onException(t);
			dismissProgressDialog();
        	ToastUtil.showToast(t.toString());
		}

		@Override
		public void onSuccessData(JSONObject data, String returnMsg) {
			super.onSuccessData(data, returnMsg);
			dismissProgressDialog();
			ToastUtil.showToast(returnMsg);
            // The row is removed locally only on success. After the last row goes, the page
            // switches to EMPTY.
            cartListAdapter.removeItem(position);
            if(cartListAdapter.getItemCount() == 0){
            	showEmptyState();
            }
		}
    }
    
    /**
     * 编辑购物车状态切换
     */
    class EditToggleCallback extends ApiCallback{

		@Override
		public void onServerError(int errCode, String errMsg) {
			super.onServerError(errCode, errMsg);
			dismissProgressDialog();
        	ToastUtil.showToast(errMsg);
		}

		@Override
		public void onException(Throwable t) {
			super.onException(t);
			dismissProgressDialog();
        	ToastUtil.showToast(t.toString());
		}

		@Override
		public void onSuccessData(JSONObject data, String returnMsg) {
			super.onSuccessData(data, returnMsg);
			dismissProgressDialog();
			ToastUtil.showToast(returnMsg);
           // On success the adapter leaves edit mode, the label returns to "编辑" and all rows
           // redraw. On failure edit mode is unchanged.
           cartListAdapter.setEditMode(false);
           setRightText("编辑");
           cartListAdapter.notifyDataSetChanged();
		}
    }
}
