/*
 * Pages through a fixed list of ImageViews in a ViewPager. Each page object is the ImageView
 * itself: it is added to the container when shown and removed when destroyed. A null list counts
 * as zero pages.
 */
package cn.belvabex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GoodsPicsAdapter extends PagerAdapter {

	private List<ImageView> pics;

	public GoodsPicsAdapter(List<ImageView> pics) {
		this.pics = pics;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pics.get(position));
	}

	@Override
	public int getCount() {
		return pics != null ? pics.size() : 0;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pics.get(position));
		return pics.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
