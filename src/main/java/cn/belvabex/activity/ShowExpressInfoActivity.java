/*
 * Shows the shipping record for one parcel. onCreate reads the "company" and "code" extras and
 * shows the code and the company name found in the local database. It then opens a progress dialog
 * and sends the query. ExpressQueryCallback reads a status and a list from the parsed reply.
 * Statuses 2 and 3 fill the list and show data_layout; 0 and 1 show the empty text. The adapter
 * reads expressList directly, so the list view is only set up after that field is assigned.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.ExpressInfo;
import cn.belvabex.network.ApiCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查看物流
 */
public class ShowExpressInfoActivity extends BaseActivity {

    @Bind(R.id.icon)
    ImageView icon;

    @Bind(R.id.express_code)
    TextView express_code;

    @Bind(R.id.express_company)
    TextView express_company;

    @Bind(R.id.data_layout)
    LinearLayout data_layout;

    @Bind(R.id.empty)
    TextView empty;


    /**
     * Found by id in initListView, not bound, and only once a reply with records arrives.
     */
    ListView expressListView;
    String expressCode;
    String expressCompany;

    /**
     * Set from the reply's "list" entry; the adapter reads it directly, so it must be set before
     * the adapter is attached.
     */
    List<ExpressInfo> expressList;


    private void requestExpressInfo() {
    	App.getInstance().getApiRepository().queryExpressInfo(getSessionPrefs().getUserId(),expressCompany,expressCode,
                new ExpressQueryCallback());
    }

    private void initListView() {
        expressListView = (ListView) findViewById(R.id.express_info);
        expressListView.setAdapter(new ExpressInfoAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_showexpressinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看物流");
        // 关闭
        setLeftAction("", R.drawable.ic_arrow_back_grey, new ExpressInfoCloseClick(this));
        // Stays up until one of the callback's three paths dismisses it.
        showProgressDialog("正在加载中");

        Intent intent = getIntent();
        expressCompany = intent.getStringExtra("company");
        expressCode = intent.getStringExtra("code");

        express_code.setText(expressCode);
        // The company extra is the key of the lookup; its result's name is what is displayed.
        express_company.setText(getDbManager().findExpressByCode(expressCompany).getName());
        
        requestExpressInfo();
    }

    class ExpressQueryCallback extends ApiCallback {

        @Override
        public void onServerError(int errCode, String errMsg) {
            super.onServerError(errCode, errMsg);
            dismissProgressDialog();
        }

        @Override
        public void onException(Throwable t) {
            super.onException(t);
            dismissProgressDialog();
        }

        @Override
        public void onSuccessData(JSONObject data, String returnMsg) {
            super.onSuccessData(data, returnMsg);
            Map<String, Object> map = getJsonParser().parseExpressInfo(data);
            // The "status" entry is unboxed from Integer, so the parser must supply a number
            // there.
            int status = (Integer) (map.get("status"));
            // A status outside 0 to 3 changes neither view, so the page keeps its layout defaults.
            switch (status) {
                case 2://有物流记录
                case 3:
                    expressList = (List<ExpressInfo>) map.get("list");
                    // Creates the adapter only after expressList is assigned, because getCount
                    // reads it.
                    initListView();
                    data_layout.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    break;
                case 0://无物流记录
                case 1:
                    data_layout.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    break;
            }
            // Dismissed after the switch on every success path, and in both error handlers.
            dismissProgressDialog();
        }
    }

    class ExpressInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return expressList.size();
        }

        @Override
        public Object getItem(int i) {
            return expressList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {

            // Reuses the recycled row when given one and only inflates when view is null.
            ExpressInfo express = expressList.get(pos);
            if (view == null) {
                LayoutInflater inflater =
                        LayoutInflater.from(ShowExpressInfoActivity.this);
                view = inflater.inflate(R.layout.express_item, null);
            }
            ImageView left = (ImageView) view.findViewById(R.id.left_icon);
            TextView right_info = (TextView) view.findViewById(R.id.right_info);
            TextView right_time = (TextView) view.findViewById(R.id.right_time);
            // Row 0 gets the logistics_now icon and the #ff6966 text color; every other row gets
            // logistics_nor and #999999.
            if (pos == 0) {
                left.setBackgroundResource(R.drawable.logistics_now_icon);
                right_info.setTextColor(Color.parseColor("#ff6966"));
            } else {
                left.setBackgroundResource(R.drawable.logistics_nor_icon);
                right_info.setTextColor(Color.parseColor("#999999"));
            }
            right_info.setText(express.getStation());
            right_time.setText(express.getTime());
            return view;
        }
    }


}
