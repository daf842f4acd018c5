/*
 * Shows a passenger's SMS verification code and the phone number to send it from, counts down to
 * the code's deadline, and offers three actions: copy the code, send it by SMS, or open another
 * verification dialog. initWidget reads the Contact passed as "person", starts the timer and wires
 * the click handlers. Timer ticks and refresh requests both write the shared canClick flag, and
 * refreshShow redraws the copy label and the two send buttons from that flag. The copy label's
 * text also acts as state. After a send, the finish button queries verification status and, on a
 * pass, returns the checked contacts with result code 104.
 */
package cn.fenritor.android.train.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.train.entity.b2bentity.TrainIdVerificationResCkdx;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.android.train.prot.b2gprot.TrainIdVerificationInterface;
import cn.fenritor.android.train.prot.b2gprot.TrainQueryVerificationStatusImpl;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 身份核验
 */
@ContentView(R.layout.activity_train_idverification)
public class TrainIdVerificationActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.idVerificationTopView)
	TopView topView;
	@ViewInject(R.id.train_idverification_btn_layout)
	LinearLayout btn_layout;
	@ViewInject(R.id.train_idverification_finish_btn)
	Button finish_btn;
	@ViewInject(R.id.train_idverification_phone_tv)
	TextView phone_tv;
	@ViewInject(R.id.train_idverification_yzm_tv)
	TextView yzm_tv;
	@ViewInject(R.id.train_idverification_countdown_tv)
	TextView countdown_tv;
	@ViewInject(R.id.train_idverification_copy_tv)
	TextView copy_tv;
	@ViewInject(R.id.train_idverification_own_btn)
	Button own_btn;
	@ViewInject(R.id.train_idverification_other_btn)
	Button other_btn;
	ClipboardManager cm = null;
	CountDownTimer timer;
	/**
	 * Length in milliseconds of the current countdown, as computed in startTimer.
	 */
	long total = 0;
	private Contact contact;
	/**
	 * Starts true and changes as the deadline is reached or a refresh succeeds or fails; both send
	 * buttons check it before acting.
	 */
	private boolean canClick = true;
	/**
	 * Milliseconds left at the most recent tick, handed to the other-verification dialog; it stays
	 * 0 if no timer has ticked yet.
	 */
	long curentDiff=0;
	@Override
	public void initWidget() {
		topView.setTitle("身份信息核验");
		cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Without a "person" extra, the phone and code are not shown, no timer starts, and
		// canClick keeps its initial true.
		contact = (Contact) getIntent().getSerializableExtra("person");
		// The screen opens with the send choices visible and the finish button hidden; each send
		// button swaps them.
		SetViewUtils.setVisible(finish_btn, false);
		SetViewUtils.setVisible(btn_layout, true);
		if(contact != null){
			SetViewUtils.setView(phone_tv, "使用手机号码" + contact.getPhone() + "发送下方所示验证码至12306");
			SetViewUtils.setView(yzm_tv, contact.getDxyzm());
			startTimer();
			
		}
		refreshShow();
		copy_tv.setOnClickListener(this);
		own_btn.setOnClickListener(this);
		other_btn.setOnClickListener(this);
		finish_btn.setOnClickListener(this);
	}
	/**
	 * Starts the countdown to the deadline that idVerificationRequest stored, replacing any earlier
	 * timer.
	 */
	private void startTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// diffMin is the gap in whole minutes between the cached end time and the current minute;
		// Integer.parseInt throws if the string is not a number.
		String diffMin = VeDate.getTwoMin(CacheTrainB2GData.getInstance().getEndTime(),VeDate.getStringDateMinute());
		if(Integer.parseInt(diffMin)>0){
			canClick = true;
			// Example: diffMin "5" gives 5*60*1000 = 300000 ms, computed in int and then stored in
			// the long.
			total = Integer.parseInt(diffMin)*60*1000;
			timer = new CountDownTimer(total, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					Log.e("验证码倒计时开始", "onTick========="
							+ millisUntilFinished);
					curentDiff = millisUntilFinished;
					// A tick with a second or more left shows the remaining time. A tick with less
					// left cancels the timer, shows 0分0秒 and sets canClick false; onFinish only
					// logs.
					if(millisUntilFinished>=1000){
						SetViewUtils.setView(
								countdown_tv,
								"有效倒计时"
										+ TrainLogic
												.formatLongToTimeNoHourStr(millisUntilFinished));
						canClick = true;
					}else{
						timer.cancel();
						SetViewUtils.setView(
								countdown_tv,
								"有效倒计时"
										+ "0分0秒");
						canClick = false;
					}
					refreshShow();
				}

				@Override
				public void onFinish() {
					// 计时结束
					Log.e("i", "计时结束");
				}
			}.start();
		}else{
			// If the deadline is already reached (zero or negative minutes), no timer is created,
			// and the screen starts in the refresh state with grey buttons.
			canClick = false;
		}
	}

	/**
	 * Keeps copy_tv's text in step with canClick: "复制" when usable, "刷新" when expired. onClick
	 * branches on that text, so this must run after every change to canClick.
	 */
	private void refreshShow(){
		if(canClick){
			SetViewUtils.setView(copy_tv,"复制");
			own_btn.setBackgroundResource(R.drawable.borde_white_bg);
			own_btn.setTextColor(getResources().getColor(R.color.topview_bg));
			other_btn.setBackgroundResource(R.drawable.border_blue_bg);
		}else{
			SetViewUtils.setView(copy_tv, "刷新");
			own_btn.setBackgroundResource(R.drawable.grey_white_bg);
			own_btn.setTextColor(Color.parseColor("#cccccc"));
			other_btn.setBackgroundResource(R.drawable.border_grey_bg);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.train_idverification_copy_tv:
			// The label decides the action: "复制" copies the code, and any other text requests a
			// new code for this one contact.
			if("复制".equals(copy_tv.getText())){
				ClipData mClipData = ClipData.newPlainText("Label",
						contact.getDxyzm());
				// 将ClipData内容放到系统剪贴板里。
				cm.setPrimaryClip(mClipData);
				ToastUtils.Toast_default("已复制到剪贴板！");
			}else{
				List<Contact> contacts = new ArrayList<Contact>();
				contacts.add(contact);
				// On success the callback replaces contact with the first checked contact. That
				// contact's new code is what copy, SMS and the dialog then use.
				TrainLogic.idVerificationRequest(this, contacts,
						new TrainIdVerificationInterface() {
							@Override
							public void action(boolean isSuccess,
									boolean canOrder, List<Contact> ckjh,
									ArrayList<TrainIdVerificationResCkdx> unCkjh) {
								// A refresh needs success and a non-empty checked list; any other
								// outcome sets canClick false, so the label stays "刷新" for another
								// try.
								if(isSuccess&&ckjh!=null&&ckjh.size()>0){
									contact = ckjh.get(0);
									if(StringUtils.isNotBlank(contact.getDxyzm())){
										// The new code is shown, and a new timer counts down to
										// the deadline just stored.
										SetViewUtils.setView(yzm_tv, contact.getDxyzm());
										canClick = true;
										startTimer();
									}else{
										canClick = false;
										ToastUtils.Toast_default("未获取到验证码");
									}
								}else{
									canClick = false;
									ToastUtils.Toast_default("验证码获取失败！");
								}
								refreshShow();
							}
						});
			}
			break;
		case R.id.train_idverification_finish_btn:
			// Sends the current contact for a status check. A pass returns the whole checked list
			// under "personArr" with result 104. A failure shows the send buttons again, so the
			// user can resend.
			List<Contact> contacts = new ArrayList<Contact>();
			contacts.add(contact);
			TrainLogic.queryVerificationStatusRequest(this, contacts, new TrainQueryVerificationStatusImpl() {
				@Override
				public void action(boolean isSuccess, List<Contact> ckjh,
						boolean isPassed) {
					if(isSuccess && isPassed){
						contact = ckjh.get(0);
						Intent intent = new Intent();
						intent.putExtra("personArr", (Serializable)ckjh);
						setResult(104, intent);
						finish();
					}else{
						ToastUtils.Toast_default("验证不通过！");
						SetViewUtils.setVisible(finish_btn, false);
						SetViewUtils.setVisible(btn_layout, true);
					}
				}
			});
			
			
			break;
		case R.id.train_idverification_own_btn:
			// Once expired, taps do nothing. Otherwise an SMS carrying the code goes to 12306, and
			// the screen swaps to the finish button.
			if(canClick){
				TrainLogic.doSendSMSTo(this, "12306",
						contact.getDxyzm());
				SetViewUtils.setVisible(finish_btn, true);
				SetViewUtils.setVisible(btn_layout, false);
			}
			break;
		case R.id.train_idverification_other_btn:
			if(canClick){
				// The dialog gets the clipboard, the contact and the milliseconds left from the
				// latest tick.
				TrainLogic.showOtherVerificationDialog(this,cm, contact,curentDiff);
				SetViewUtils.setVisible(finish_btn, true);
				SetViewUtils.setVisible(btn_layout, false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 没有有效时间时不会创建计时器
		if (timer != null) {
			// Cancelling stops further ticks, which would otherwise keep updating the views of the
			// destroyed activity.
			timer.cancel();
		}
	}
}
