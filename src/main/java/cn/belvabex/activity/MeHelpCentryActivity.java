/*
 * Shows a help page from the app's bundled assets in a WebView, under a title bar whose back
 * action uses MeHelpCloseClickListener.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

/**
 * 帮助中心
 */
public class MeHelpCentryActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initWebView();
		initTitleBar();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_me_help;
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		WebView webView = (WebView) findViewById(R.id.wv1);
		// Removes three named JavaScript bridge objects so that pages in this view cannot reach
		// them; this happens before JavaScript is enabled below.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Stops the WebView from storing form passwords.
		webSettings.setSavePassword(false);

		webView.loadUrl("file:///android_asset/help.html");
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		setTitle("帮助中心");
		setLeftAction("", R.drawable.ic_arrow_back_grey, new MeHelpCloseClickListener(this));
	}
}
