/*
 * Collects view and app helpers: unit and number formatting, version and date strings, screen
 * width, a login check that opens the login screen, a network check that can warn by toast, and a
 * drop-down list popup kept in a static field that getPopupWindow returns.
 */
package cn.belvabex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.activity.LoginActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiUtil {

	private static PopupWindow popupWindow;
	private static  Map<String, String> keyMap;

	/**
	 * The float result is truncated; e.g. 3 dp at density 1.5 gives 4.5, returned as 4.
	 */
	public static int dpToPx(Resources r,int dp) {

		return (int) TypedValue
				.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						dp,
						r.getDisplayMetrics());
	}
	/**
	 * Rounds to a whole number with DecimalFormat's default half-even mode, so 2.5 gives "2" and
	 * 3.5 gives "4".
	 */
	public static String formatNumber(double v1){
		DecimalFormat df=new DecimalFormat("0");
		return df.format(v1);
	}

	/**
	 * Returns the installed version name prefixed with "version ", or an empty string if the
	 * package lookup fails.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = "version " + pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static String formatDate(Date date){
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		return format.format(date);
	}
	public static String formatDateTime(Date date){
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return format.format(date);
	}
	/**
	 * A stored user means the user is logged in; otherwise, when a context is given, the login
	 * screen is opened, and false is returned.
	 */
	public static boolean isLoggedIn(Context c) {
		if (App.getInstance().getDbManager().loadUser() != null) {
			return true;
		}
		if (c != null) {
			ToastUtil.showToast("");
			Intent intent = new Intent(c, LoginActivity.class);
			c.startActivity(intent);
		}
		return false;
	}
	/**
	 * Width in pixels of the default display, read from its metrics.
	 */
	public static int getScreenWidth(Context c) {
		WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getDisplayWidth(Context c) {
		WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	/**
	 * The literal text "null" counts as empty, as do null and a zero-length string.
	 */
	public static boolean isEmpty(String str) {
		return str == null || "null".equals(str) || str.length() <= 0;
	}
	/**
	 * Returns the popup last shown by showListPopup, or null before the first one.
	 */
	public static PopupWindow getPopupWindow() {
		return popupWindow;
	}
	/**
	 * Creates the map once and puts its entries again on each call; every caller receives the same
	 * map instance.
	 */
	public static Map<String, String> getKeyMap() {
		if (keyMap==null){
			keyMap = new HashMap<>();
		}
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");
		keyMap.put("", "");

		keyMap.put("1", "");
		keyMap.put("2", "");
		keyMap.put("3", "");
		keyMap.put("4", "");
		keyMap.put("5", "");
		keyMap.put("6", "");
		keyMap.put("7", "");
		keyMap.put("8", "");
		keyMap.put("9", "");
		keyMap.put("0", "");
		return keyMap;
	}



	/**
	 * Shows items as a drop-down under v, as wide as v and as tall as its content; a click goes to
	 * ls, and the new popup replaces any earlier one in the static field.
	 */
	public static void showListPopup(Context c, View v, List<String> items, AdapterView.OnItemClickListener ls) {
		int width = v.getWidth();
		int height = v.getHeight();
		View view = View.inflate(c, R.layout.item_type_popupwindow, null);
		view.setBackgroundResource(R.color.transparent);

		ListView listView = (ListView) view.findViewById(R.id.listView);

		listView.setOnItemClickListener(ls);

		listView.setBackgroundResource(R.drawable.shape_bg_listview);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(c, R.layout.simple_list_item, R.id.text, items);

		listView.setAdapter(adapter);

		popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The background drawable, together with outside-touchable and focusable, lets a touch
		// outside the list close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Slides the content down from one of its own heights above into place over 500 ms, with
		// acceleration.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(500);
		popupWindow.getContentView().startAnimation(animation);

		popupWindow.showAsDropDown(v);
	}

	/**
	 * Uses the application context, so it needs no activity; no active network counts as
	 * unavailable, and a toast is shown only when showMessage is set.
	 */
	public static boolean checkNetwork(boolean showMessage) {
		ConnectivityManager cm = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo n = cm.getActiveNetworkInfo();
		boolean flag = false;
		if (n != null && n.isAvailable()) {
			flag = true;
		} else {
			flag = false;
		}
		if (!flag && showMessage) ToastUtil.showToast("网络连接不可用，请检查网络");
		return flag;
	}
}
