/*
 * Full-screen viewer for a set of goods pictures. The intent supplies a comma-separated URL string
 * and a start position, which become a UrlPagerAdapter on a GalleryViewPager with a one-based
 * index/count label. A page listener is registered on the adapter, and onDestroy releases each
 * image view the adapter created.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.goods.GalleryWidget.GalleryViewPager;
import cn.belvabex.view.goods.GalleryWidget.UrlPagerAdapter;
import cn.belvabex.view.goods.TouchView.UrlTouchImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsPicsActivity extends BaseActivity{

    @Bind(R.id.view_pager)
    GalleryViewPager viewPager ;
    @Bind(R.id.tv_tips)TextView tvTips;

    UrlPagerAdapter pagerAdapter;
    /**
     * Number of URL pieces after splitting; used as the denominator of the tip label.
     */
    int picCount =0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_pics;
    }

    @OnClick(R.id.iv_close)
    void close(){
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        if( getIntent().getExtras() !=null) {
            String pics = getIntent().getExtras().getString("pics");
            // Bundle.getInt returns 0 when position is absent, so the viewer then opens on the
            // first picture.
            int position = getIntent().getExtras().getInt("position");

            List<String> urlGroup = new ArrayList<>();
            // Each comma-separated piece becomes one page; for example, "a,b,c" yields three pages
            // and picCount 3.
            String[] pieces = pics.split(",");
            picCount = pieces.length;
            Collections.addAll(urlGroup, pieces);

            pagerAdapter = new UrlPagerAdapter(this, urlGroup);
            pagerAdapter.setOnItemChangeListener(new GoodsPicsPageListener(this));

            viewPager = (GalleryViewPager) findViewById(R.id.view_pager);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);

            viewPager.setCurrentItem(position);
            // The label is one-based: position 0 with 3 pictures shows "1/3".
            tvTips.setText(String.valueOf(position + 1) + "/" + String.valueOf(picCount));
        }else{
            // Without extras there is nothing to show, so the activity reports it and closes
            // immediately.
            ToastUtil.showToast("加载图片出现问题了");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // the adapter is only created when the intent carried the pictures
        if (pagerAdapter != null) {
            // Each view the adapter created is released before the base class tears the activity
            // down.
            List<UrlTouchImageView> imageViews = pagerAdapter.getCreatedViews();
            for (int i = 0; i<imageViews.size();i++){
                imageViews.get(i).release();
            }
        }
        super.onDestroy();
    }
}
