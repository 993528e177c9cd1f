/*
 * Caches child lookups in a SparseArray stored as the view's tag, so repeated finds skip
 * findViewById; the tag must hold nothing else.
 */
package cn.belvabex.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

	public static <T extends View> T findView(View cache, int id) {
		SparseArray<View> holder = (SparseArray<View>) cache.getTag();
		if (holder == null) {
			holder = new SparseArray<>();
			cache.setTag(holder);
		}
		View childView = holder.get(id);
		if (childView == null) {
			childView = cache.findViewById(id);
			holder.put(id, childView);
		}
		return (T) childView;
	}
}
