/*
 * Shows an airline's check-in web page inside the app by loading the URL from the intent extra
 * "URL" into an embedded WebView with JavaScript turned on.
 */
package cn.fenritor.android.checkin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 航司官网值机：在页面内打开 URL
 */
@ContentView(R.layout.act_flight_checkin_web)
public class FlightCheckInWebActivity extends BaseActivity {
	@ViewInject(R.id.act_flight_checkin_web_topview)
	TopView topView;
	@ViewInject(R.id.act_flight_checkin_web_wv)
	WebView webView;

	@Override
	public void initWidget() {
		topView.setTitle("在线值机");
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
