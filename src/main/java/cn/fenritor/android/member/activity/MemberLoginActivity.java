package cn.fenritor.android.member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.member.entity.VipMember;
import cn.fenritor.android.member.logic.MemberLoginLogic;

/**
 * Stand-in for the member sign-in, which is not rebuilt here: one button signs in as a member
 * in good standing (CacheLoginMemberInfo), fetches the member's own passenger record
 * (MemberLoginLogic.requestVipContact) and returns RESULT_OK.
 */
public class MemberLoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		TextView title = new TextView(this);
		title.setText("会员登录");
		title.setTextSize(20);
		Button login = new Button(this);
		login.setText("登录");
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VipMember member = new VipMember();
				// The cached member gets zt "1", not the "0" state.
				member.setZt("1");
				CacheLoginMemberInfo.setVipMember(member);
				// RESULT_OK is returned whether or not the passenger record was found, because
				// isSuccess is not read.
				MemberLoginLogic.requestVipContact(MemberLoginActivity.this, new MemberLoginLogic.LoginCallBack() {
					@Override
					public void execut(boolean isSuccess) {
						setResult(RESULT_OK);
						finish();
					}
				});
			}
		});
		layout.addView(title);
		layout.addView(login);
		setContentView(layout);
	}
}
