/*
 * Base for the app's screens: after the platform creates the activity it injects the layout and
 * views, then calls the subclass's initWidget. It also runs one location permission check at a
 * time, holding the pending callback until the permission result arrives.
 */
package cn.fenritor.android.commonly.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import cn.fenritor.android.member.logic.MemberLoginLogic;

import org.xutils.x;

/**
 * 页面基类：注入 @ContentView 与 @ViewInject 后调用 initWidget()
 */
public abstract class BaseActivity extends FragmentActivity {
	private static final int REQUEST_LOCATION = 1001;
	private MemberLoginLogic.RequestCallBack locationCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before initWidget, since subclasses use their injected views there.
		x.view().inject(this);
		initWidget();
	}

	public abstract void initWidget();

	/**
	 * 检查定位权限，未授予时申请，结果交给 callBack
	 */
	public void checkLocalPermission(MemberLoginLogic.RequestCallBack callBack) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			callBack.execut(true);
			return;
		}
		// A second request made before the first is answered replaces the stored callback, so only
		// the latest caller is notified.
		locationCallBack = callBack;
		ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_LOCATION && locationCallBack != null) {
			// Cleared before calling back, so a callback that starts a new check does not have its
			// own callback wiped out afterwards.
			MemberLoginLogic.RequestCallBack callBack = locationCallBack;
			locationCallBack = null;
			// An empty result array, as after a cancelled permission dialog, counts as denied.
			callBack.execut(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
		}
	}
}
