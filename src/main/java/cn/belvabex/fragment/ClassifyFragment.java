/*
 * Shows a category screen. Four text headers open GoodsListActivity with fixed category ids, and
 * three grids list sub-kinds from string-array resources. A tapped grid item is turned into a kind
 * id by looking up its name. onCreateView binds the views and fills the grids, and every grid
 * shares this fragment as its item listener. initTitleBar sets up the host activity's title bar
 * and cart button.
 */
package cn.belvabex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.activity.GoodsListActivity;
import cn.belvabex.base.BaseFragment;
import cn.belvabex.util.ViewHolder;
import cn.belvabex.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.grid_jacket)
    MyGridView grid_jacket;
    @Bind(R.id.grid_skirt)
    MyGridView grid_skirt;
    @Bind(R.id.grid_pants)
    MyGridView grid_pants;

    /**
     * Refilled from resources by initGrids each time the view is created; each list backs one
     * grid's adapter.
     */
    List<String> jacketItems;
    List<String> skirtItems;
    List<String> pantsItems;

    /**
     * Header ids sent: jacket 1, pants 2, skirt 3, other 4.
     */
    @OnClick(R.id.tv_jacket)
    void clickJacket(View v) {

        startGoodsList(1);
    }

    @OnClick(R.id.tv_skirt)
    void clickSkirt(View v) {
        startGoodsList(3);
    }

    @OnClick(R.id.tv_pants)
    void clickPants(View v) {
        startGoodsList(2);
    }

    @OnClick(R.id.tv_other)
    void clickOther(View v) {
        startGoodsList(4);
    }

    /**
     * Sends the id under the "categoryId" extra, the same key onItemClick uses for a looked-up
     * kind id.
     */
    private void startGoodsList(int categoryId) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    /**
     * Needs the bound grids, so it runs after ButterKnife.bind; the three grids differ only in
     * their array resource.
     */
    private void initGrids() {

        jacketItems = new ArrayList<String>();
        String[] jacket = getResources().getStringArray(R.array.jacket_items);
        Collections.addAll(jacketItems, jacket);

        skirtItems = new ArrayList<String>();
        String[] skirt = getResources().getStringArray(R.array.skirt_items);
        Collections.addAll(skirtItems, skirt);

        pantsItems = new ArrayList<String>();
        String[] pants = getResources().getStringArray(R.array.pants_items);
        Collections.addAll(pantsItems, pants);

        grid_jacket.setAdapter(new ClassifyAdapter(jacketItems));
        grid_skirt.setAdapter(new ClassifyAdapter(skirtItems));
        grid_pants.setAdapter(new ClassifyAdapter(pantsItems));

        grid_jacket.setOnItemClickListener(this);
        grid_skirt.setOnItemClickListener(this);
        grid_pants.setOnItemClickListener(this);

    }

    /**
     * Starts from a reset action bar, then sets the title, the cart image and its click listener.
     */
    public void initTitleBar() {
        activity.resetActionBar();
        activity.setTitle("分类");
        activity.setRightImage(R.mipmap.btn_cart);
        activity.setRightClickListener(new CartClickListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, layout params from the container are not applied to the root view.
        View view = inflater.inflate(R.layout.fragment_classify, null);
        ButterKnife.bind(this, view);
        initGrids();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter shows which grid was tapped. Example: position 0 in grid_skirt
        // reads the first skirt_items string and sends the id findKindId returns for it.
        ClassifyAdapter adapter = (ClassifyAdapter) parent.getAdapter();
        String item = (String) adapter.getItem(position);
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("categoryId", App.getInstance().getDbManager().findKindId(item));
        activity.startActivity(intent);
    }

    /**
     * Serves a fixed list of names; each item's id is simply its position.
     */
    class ClassifyAdapter extends BaseAdapter {

        List<String> items;

        public ClassifyAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row view is reused when the grid offers one, and a new one is inflated
            // only otherwise; in both cases tv_item is then set to the name.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.classify_item, null);
            }

            TextView tv_item = ViewHolder.findView(convertView, R.id.tv_item);
            tv_item.setText(items.get(position));

            return convertView;
        }
    }
}
