/*
 * Keeps the list of train passengers for an order, shows one row for each passenger, and checks
 * them before the order can go on. Rows are built by addView from the list it is given. That list
 * starts from a cache, the current account or the B2G contacts, and is later replaced by results
 * from the pick, edit, child-ticket and verification screens, which are opened with
 * startActivityForResult. Each change goes through addView, which recounts adults and children and
 * tells the host order activity to refresh its price and data. For B2G business travel,
 * getTravelStandar asks the server which passengers break the travel standard and then redraws the
 * rows. editCurrent carries a row's index from its click to the matching onActivityResult case.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.RegularPassengerEditActivity;
import cn.fenritor.android.commonly.activity.SelectCommonContactsActivity;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.inter.DataCallBack;
import cn.fenritor.android.commonly.inter.QuerySprDialogInter;
import cn.fenritor.android.commonly.logic.CommonlyLogic;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.logic.b2glogic.VipTravelLogic;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.train.activity.TrainAddChildTicketActivity;
import cn.fenritor.android.train.activity.TrainIdVerificationActivity;
import cn.fenritor.android.train.activity.TrainScrambleForTicketWriteOrderActivity;
import cn.fenritor.android.train.activity.TrainWriteOrderActivity;
import cn.fenritor.android.train.entity.b2bentity.AgainStanderd;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.logic.b2glogic.TrainBookLogic;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.android.train.prot.b2gprot.DialogInterface;
import cn.fenritor.android.train.response.b2gresponse.AgainStanderdTrainTicketResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

/**
 * The host activity must be TrainWriteOrderActivity or TrainScrambleForTicketWriteOrderActivity,
 * because addView, calculatenumber and getTravelStandar cast to the first whenever it is not the
 * second.
 */
public class TrainSelectPassengerFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * Working passenger list; editCurrent and the result handlers refer to positions in it. The
	 * picker result, the pre-control dialog and setChoose replace it outright, so other holders of
	 * the old list see no later changes.
	 */
	private List<Contact> choose = new ArrayList<Contact>();

	/**
	 * Request codes that onActivityResult switches on; each one is paired with one screen launched
	 * from this fragment.
	 */
	private final static int SELECTPASSENCODE = 100;
	private final static int EDITESSENCODE = 102;
	public final static int CHILDCODE = 104;
	public final static int VERIFICATIONCODE = 106;
	private LinearLayout ll_passenger_car;
	View view;
	TextView addChildren;

	/**
	 * Adult and child counts, recomputed together with peopleNum by Shuaxinrenshu on every
	 * addView; a ticket or passenger type of "2" counts as a child.
	 */
	public int chengren = 0,ertong =0;
	public int peopleNum;
	/**
	 * Position in choose of the row last opened for edit or verification; the edit, child-edit and
	 * verification results replace the entry at this index.
	 */
	public int editCurrent;
	/**
	 * The gkfs value from the last travel standard answer that listed violations; it is only set
	 * in that case and is read through getGkfs.
	 */
	private String gkfs;

	/**
	 * Inflates the layout and connects the add-passenger button, the add-child button and the
	 * passenger container to onClick; passenger rows are added later by addView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.act_select_passenger_fragment, container,false);
		view.findViewById(R.id.ivAddPassengerCar).setOnClickListener(this);
		addChildren= this.view.findViewById(R.id.addChildren);
		addChildren.setOnClickListener(this);
		ll_passenger_car = view.findViewById(R.id.ll_passenger_car);
		ll_passenger_car.setOnClickListener(this);
		return view;
	}

	/**
	 * Fills the starting list in fixed priority: a cached choice first, then the account holder,
	 * then the B2G contacts together with button visibility that depends on the booker.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ArrayList<Contact> cacheChoose = CacheTrainB2GData.getInstance()
				.getCurrentChoosePerson();
		// && binds tighter than ||, so the next branch runs for every B2C trip, and for B2G only
		// when searchType is 2.
		if (cacheChoose != null && !cacheChoose.isEmpty()) {
			choose.addAll(cacheChoose);
			addView(choose);
		} else if ("B2C".equals(apptraveltype)|| "B2G".equals(apptraveltype)&&CacheB2GData.searchType==2) {
			// 个人默认添加当前帐号人员
			Contact chooseContact = CacheData.getVipContact(1);
			if (chooseContact != null) {
				choose.add(chooseContact);
				addView(choose);
			}
		} else if ("B2G".equals(apptraveltype)) {
			// 因公添加预定人
			if (CacheB2GData.booleanYgkzCxr()) {
				// 因公开展 不能添加出行人
				SetViewUtils.setVisible(addChildren, false);
			} else {
				// When the booker is among the travellers, children may be added; otherwise both
				// add buttons are hidden.
				if (CommonlyLogic.booleanisYuDingren()) {
					// 预定人在差旅出行人中
					SetViewUtils.setVisible(addChildren, true);
				} else {
					// 预定人不在差旅出行人中
					SetViewUtils.setVisible(addChildren, false);
					// 隐藏添加乘车人按钮
					view.findViewById(R.id.ivAddPassengerCar).setVisibility(View.INVISIBLE);
				}
			}
			// The B2G contacts are copied into choose and also passed to addView, which draws rows
			// from the list it receives but counts and reports choose.
			if (CacheB2GData.Contacts != null) {
				choose.addAll(CacheB2GData.Contacts);
				addView(CacheB2GData.Contacts);
			}
		}
		// Runs after the list is filled, so a business-travel query sees the starting passengers;
		// for other trip types it does nothing.
		getTravelStandar();
	}

	/**
	 * 添加联系人
	 * 
	 * @param list
	 */
	public void addView(List<Contact> list) {
		// Each call rebuilds every row from the list. An empty or null list clears the rows and
		// the counts.
		if (list != null && !list.isEmpty()) {
			// Rows are cleared and inflated again on each call, so each row's tag is always the
			// contact's current index in the list passed in.
			ll_passenger_car.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				final Contact contact = list.get(i);// 获取每位联系人
				// 填充单个联系人视图
				final RelativeLayout relview = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.frg_train_contacts, null);
				// The click handlers read this tag at click time into editCurrent, which then
				// indexes choose.
				relview.setTag(i);
				TextView tvNPassengerName = relview.findViewById(R.id.tvNPassengerName);
				TextView tvTicketType = relview.findViewById(R.id.tvTicketType);
				TextView tvIdcard = relview.findViewById(R.id.tvIdcard);
				TextView train_violate_img = relview.findViewById(R.id.train_violate_img);
				TextView tvIdcardname = relview.findViewById(R.id.tvIdcardname);//证件验证：身份证或有效证件
				TextView cost_center_tv = relview.findViewById(R.id.train_cost_center_tv);//成本中心
				RelativeLayout idverification_layout = relview.findViewById(R.id.train_idverification_layout);//证件验证信息layout
				TextView idverification_hyjgzw = relview.findViewById(R.id.train_idverification_hyjgzw);//证件验证单据状态
				TextView idverification_tocheck = relview.findViewById(R.id.train_idverification_tocheck);//去验证
				//证件验证单据状态为空不显示
				if(StringUtils.isNotBlank(contact.getHyjgZw())){
					//显示证件验证信息
					SetViewUtils.setVisible(idverification_layout, true);
					// The verification status shows only when it is not blank, and the go-verify
					// link appears only when the contact also carries a dxyzm value.
					SetViewUtils.setView(idverification_hyjgzw, contact.getHyjgZw());
					//去验证按钮处理
					if(StringUtils.isNotBlank(contact.getDxyzm())){
						SetViewUtils.setVisible(idverification_tocheck, true);
						idverification_tocheck.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Store the row index so the VERIFICATIONCODE result replaces this
								// passenger in choose.
								editCurrent = (Integer) relview.getTag();
								Intent intent = new Intent(getActivity(), TrainIdVerificationActivity.class);
								intent.putExtra("person", contact);
								startActivityForResult(intent, VERIFICATIONCODE);
							}
						});
					}else{
						SetViewUtils.setVisible(idverification_tocheck, false);
					}
				}else{
					//隐藏证件验证信息
					SetViewUtils.setVisible(idverification_layout, false);
				}
				if ("B2G".equals(apptraveltype)) {
					// For B2G the delete icon shows only when the booker is among the travellers;
					// other trip types keep the layout's default.
					SetViewUtils.setVisible(relview.findViewById(R.id.delete_passager), CommonlyLogic.booleanisYuDingren());
				}
				relview.findViewById(R.id.delete_passager).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								TrainLogic.TextDialog(getContext(), "", "是否确定删除该乘车人?",
										new DialogInterface() {
											@Override
											public void execute() {
												 ll_passenger_car.removeView(relview);
												// Deleting a child removes only that child. Deleting
												// anyone else also removes every child whose
												// non-blank flag equals this contact's flag. After a
												// removal j is stepped back, so the element that
												// shifted into slot j is still checked.
												if ("2".equals(contact.getTicketType())||"2".equals(contact.getPassengertype())) {
													 choose.remove(contact);
												} else {
													String flag  = contact.getFlag();
													if(StringUtils.isNotBlank(flag)){
														for (int j = 0; j < choose.size(); j++) {
															if(StringUtils.isNotBlank(choose.get(j).getFlag())&&
																	("2".equals(choose.get(j).getTicketType())||"2".equals(choose.get(j).getPassengertype()))&&
																	flag.equals(choose.get(j).getFlag())){
																//一个位置移走，后面全部向前一个位置
																choose.remove(choose.get(j));
																					j--;
															}
														}
													}
													choose.remove(contact);
												}
												// After the removal the counts are redone, the
												// standard is queried again and the rows are rebuilt
												// from choose.
												Shuaxinrenshu(choose);
												// 查询差标
												getTravelStandar();
												addView(choose);
											}

										});
							}
						});

				String ticketType;
				tvNPassengerName.setText(contact.getName());
				// A blank ticket type falls back to the passenger type; the value chosen here also
				// decides which editor the row click opens.
				if (StringUtils.isBlank(contact.getTicketType())) {
					ticketType = contact.getPassengertype();
				} else {
					ticketType = contact.getTicketType();
				}
				tvTicketType.setText(TrainBookLogic
						.getTicketTypeName(ticketType));
				
				//添加成本中心,违背差标显示
				if("B2G".equals(apptraveltype)&&CacheB2GData.searchType==1){
					// Cost centre and violation label show only for a B2G business search
					// (searchType 1). The cost centre line still shows, with an empty value, when
					// cmc is blank. The violation label is only ever switched on here.
					SetViewUtils.setVisible(cost_center_tv, true);
					
					if(StringUtils.isNotBlank(contact.getCmc())){
						SetViewUtils.setView(cost_center_tv, "成本中心 : "+contact.getCmc());
					}else{
						SetViewUtils.setView(cost_center_tv, "成本中心 : "+"");
					}
					if(contact.isContactIsWeibei()){
						SetViewUtils.setVisible(train_violate_img, true);
						SetViewUtils.setView(train_violate_img, "违背:"+contact.getWbsxmc());
					}
					
				}
				// 儿童
				if (("2".equals(contact.getTicketType())||"2".equals(contact.getPassengertype()))&& StringUtils.isNotBlank(contact.getFlag())&&StringUtils.isNotBlank(contact.getAdultName())) {
					// A child with a flag and an adult name picks up the ticket with that adult's
					// document, so the row shows the adult's name instead of the child's and no
					// document number.
					String adultname = contact.getAdultName();
					SetViewUtils.setView(tvIdcardname, "证件:使用"+adultname+"的证件取票");
					tvNPassengerName.setText(adultname);
				} else {//取乘车人身份证 
					// Otherwise the document chosen by getUseZJDX is shown masked by
					// formatIDjiamiShow and marked as checked; when there is none, only the label
					// is set.
					ZJDX showZjdx = TrainBookLogic.getUseZJDX(contact);
					if(showZjdx!=null){
						String certNumber = showZjdx.getZjhm();
						showZjdx.setCheck(true);
						String certType = showZjdx.getZjlx();
						String certTypeName = OrderLogic.getCardNameByCode(certType);
						SetViewUtils.setView(tvIdcard, CommonlyLogic.formatIDjiamiShow(certType, certNumber));
						SetViewUtils.setView(tvIdcardname, certTypeName+":");
					}else{
						SetViewUtils.setView(tvIdcardname, "身份证:");
					}
				}
				
				relview.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in = new Intent();
						editCurrent = (Integer) relview.getTag();
						// Child rows open the child-ticket editor with the whole list, and
						// IsHaveCard is true when the child has no adult name. Other rows open the
						// passenger editor only when iscaneditThisContact allows it; otherwise the
						// click does nothing.
						if ("2".equals(ticketType)) {
							in.setClass(getActivity(),TrainAddChildTicketActivity.class);
							in.putExtra("people", (Serializable) choose);
							in.putExtra("isEdites", true);
							in.putExtra("IsHaveCard", StringUtils.isBlank(contact.getAdultName()));
							in.putExtra("trainWriteEdite", choose.get(editCurrent));
							startActivityForResult(in, CHILDCODE);
						} else {
							
							if(CommonlyLogic.iscaneditThisContact(choose.get(editCurrent), true )){
								in.setClass(getActivity(), RegularPassengerEditActivity.class);
								in.putExtra("YYCJ", 3);
								in.putExtra("TYPE", 1);
								in.putExtra("MODEL", 1);
								in.putExtra("ZJJH",OrderLogic.getTrainZjjh());
								in.putExtra("Contact",choose.get(editCurrent));
								startActivityForResult(in, EDITESSENCODE);
							}
						}

					}
				});
				ll_passenger_car.addView(relview);
			}

			// 判断乘车人数
			Shuaxinrenshu(choose);

		} else {
			
			// Empty or null input clears all rows and sets every count to zero through
			// Shuaxinrenshu.
			ll_passenger_car.removeAllViews();
			Shuaxinrenshu(list);
		}

		// Both branches end here. The host refreshes its price and receives choose cast to
		// ArrayList, so choose must be an ArrayList at this point. In the normal order screen, any
		// online seat selection is also cleared.
		if (getActivity() instanceof TrainScrambleForTicketWriteOrderActivity) {
			((TrainScrambleForTicketWriteOrderActivity) getActivity()).refreshPrice();
			((TrainScrambleForTicketWriteOrderActivity) getActivity()).refreshFragmentData((ArrayList<Contact>) choose);
		} else {
			((TrainWriteOrderActivity) getActivity()).refreshPrice();
			((TrainWriteOrderActivity) getActivity()).refreshFragmentData((ArrayList<Contact>) choose);
			if(((TrainWriteOrderActivity) getActivity()).onLinesChooseSeatFrgment!=null){
				((TrainWriteOrderActivity) getActivity()).onLinesChooseSeatFrgment.cleanData();
			}
		}
	}

	/**
	 * 验证人数,信息完整性
	 */
	public Boolean calculatenumber() {
		// Returns true only when every check passes. Each failure shows a toast or dialog naming
		// the passenger by a 1-based position and stops at the first problem. Five passengers pass
		// the size check; six or more fail.
		if (choose != null && !choose.isEmpty()) {
			if (choose.size() >= 6) {
				ToastUtils.Toast_default("预订人数不能超过五个");
				return false;
			} else{
				int childCount = 0;//被选中包含儿童的个数
				for (int i = 0; i < choose.size(); i++) {
					if ("2".equals(choose.get(i).getTicketType())||"2".equals(choose.get(i).getPassengertype())) {
						childCount++;
					}
				}
				// A list made only of children fails: two passengers both of type "2" give a
				// childCount of 2, equal to a size of 2.
				if(childCount==choose.size()){
					ToastUtils.Toast_default("儿童不能单独订票");
					return false;
				}
				//判断手机号的重复性
				List<Contact> repeatPerson = TrainLogic.getPhoneRepeatContacts(choose);
				// Contacts that share a phone number are listed by name in a dialog that quotes
				// the first one's number.
				if(repeatPerson!=null&&repeatPerson.size()>0){
					//存在相同手机号的人员
					final List<String> strArr = new ArrayList<String>();
					for (int i = 0; i < repeatPerson.size(); i++) {
						strArr.add(repeatPerson.get(i).getName());
					}
					final String names = StringUtils.join(strArr, ",");
					TrainLogic.TextTipDialog(getActivity(), "手机号重复提醒",
							"手机号码"+repeatPerson.get(0).getPhone()+"同时被"+names
							+"使用，请确认乘客联系方式的唯一性。");
					return false;
				}
				// 乘客证件类型具体判断
				for (int i = 0; i < choose.size(); i++) {
					Contact con = choose.get(i);
					// For each passenger, checks run in a fixed order: name, phone presence and
					// format, document list, the document that getUseZJDX picks, then rules that
					// depend on the document type.
					String checkOrderEditName = CheckColumn.checkOrderEditName(con.getName());
					if(StringUtils.isNotBlank(checkOrderEditName)){
						ToastUtils.Toast_default("乘客" + (i + 1)+checkOrderEditName);
						return false;
					}
					if(!StringUtils.isNotBlank(con.getPhone())){
						ToastUtils.Toast_default("乘客" + (i + 1) + "手机号不能为空");
						return false;
					} 
					if(!CheckColumn.checkPhone(con.getPhone())){
						ToastUtils.Toast_default("乘客" + (i + 1) + "手机号格式错误");
						return false;
					}
					if (con == null || con.getZjjh()==null||con.getZjjh().isEmpty()) {
						ToastUtils.Toast_default("乘客" + (i + 1) + "证件号码不能为空");
						return false;
					}
					ZJDX showZjdx = TrainBookLogic.getUseZJDX(con);
					if (showZjdx == null) {
						ToastUtils.Toast_default("乘客" + (i + 1) + "证件号码不能为空");
						return false;
					}
					// For this type only the number format is checked; the email, nationality,
					// validity, sex and birthday checks below apply only to the other types.
					if ("1003401".equals(showZjdx.getZjlx())) {
						String idcard = "";
						if(con.getZjjh()!=null&&!con.getZjjh().isEmpty()){
							idcard = CheckColumn.checkSFZ(showZjdx.getZjhm());
						}else{
							idcard = CheckColumn.checkSFZ(con.getCertNo());
						}
						
						// checkSFZ returns a message when the number is bad, so a result that is
						// not blank fails.
						if (StringUtils.isNotBlank(idcard)) {
							ToastUtils.Toast_default("乘客" + (i + 1)
									+ "证件号码格式错误");
							return false;
						}
					} else {
						if ("1003416".equals(showZjdx.getZjlx())) {

							boolean checkTWTXZ = CheckColumn
									.checkTWTXZ(showZjdx.getZjhm());
							if (!checkTWTXZ) {
								ToastUtils.Toast_default("乘客" + (i + 1)
										+ "证件号码格式错误");
								return false;
							}
						} else if (StringUtils.isBlank(showZjdx.getZjlx())) {
							ToastUtils.Toast_default("乘客" + (i + 1) + "证件号码不能为空");
							return false;
						}

						// Every document type that reaches this branch needs an email in a valid
						// format.
						if (!StringUtils.isNotBlank(con.getEml())) {
							ToastUtils.Toast_default("乘客" + (i + 1) + "邮箱不能为空");
							return false;
						}
						if (!CheckColumn.checkEmail(con.getEml())) {
							ToastUtils.Toast_default("乘客" + (i + 1) + "邮箱格式错误");
							return false;
						}
						// 以下证件类型需要填写国籍
						String gjCodes = "1003402/1003409";
						// contains tests whether the type code appears inside the slash-joined
						// string.
						if(gjCodes.contains(showZjdx.getZjlx())){
							if(StringUtils.isBlank(con.getNat())){
								ToastUtils.Toast_default("请填写乘客" + (i + 1) + "国籍");
								return false;
							}
						}
						
						// 以下证件类型需要填写有效期
						String yxqCodes = "1003402/1003407/1003416/1003409";
						if(yxqCodes.contains(showZjdx.getZjlx())){
							if(StringUtils.isBlank(showZjdx.getZjyxq())){
								ToastUtils.Toast_default("请填写乘客" + (i + 1) + "证件有效期");
								return false;
							}
						
						}
						
						// 除1003419外的证件类型需要填写性别与出生日期
						if(!"1003419".equals(showZjdx.getZjlx())){
							// Sex and birthday are required for every type in this branch except
							// the one excluded just above.
							if(StringUtils.isBlank(con.getSex())){
								ToastUtils.Toast_default("请填写乘客" + (i + 1) + "性别");
								return false;
							}
							if(StringUtils.isBlank(con.getBirthday())){
								ToastUtils.Toast_default("请填写乘客" + (i + 1) + "出生日期");
								return false;
							}
						}
					}
					
					// 如果有保险 填写必填项校验 出生日期必填
					if (((this.getActivity() instanceof TrainWriteOrderActivity) && (((TrainWriteOrderActivity) getActivity()).isHaveInsurance))
							|| (this.getActivity() instanceof TrainScrambleForTicketWriteOrderActivity)
							&& (((TrainScrambleForTicketWriteOrderActivity) getActivity()).isHaveInsurance)) {
						// When the host order has insurance, a birthday is required for every
						// passenger, whatever the document type.
						if (StringUtils.isBlank(con.getBirthday())) {
							ToastUtils.Toast_default("请填写乘客" + (i + 1) + "的出生日期");
							return false;
						}
					}
					
					
				}
				// 检测证件号是否相同
				boolean isSame = TrainBookLogic.cardIdIsSame(choose);
				// Duplicate document numbers across passengers fail only after every per-passenger
				// check has passed.
				if (isSame) {
					ToastUtils.Toast_default("乘客证件号码不能相同");
					return false;
				}

				// Last, the host's contact fragment checks its own input, and its result becomes
				// the result of this method.
				boolean contactValid = true;
				if (this.getActivity() instanceof TrainScrambleForTicketWriteOrderActivity) {
					contactValid = ((TrainScrambleForTicketWriteOrderActivity) this
							.getActivity()).contactFragment.checkInput(true);
				} else {
					contactValid = ((TrainWriteOrderActivity) this.getActivity()).contactFragment
							.checkInput(true);
				}
				if (!contactValid) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			ToastUtils.Toast_default("乘车人不能为空");
			return false;
		}
	}

	/**
	 * 计算人数
	 * 
	 * @param choose
	 */
	private void Shuaxinrenshu(List<Contact> choose) {
		// Example: one adult and two children of type "2" give peopleNum 3, chengren 1 and ertong
		// 2.
		if (choose != null && !choose.isEmpty()) {
			peopleNum = choose.size();
			chengren = 0;// 成人
			ertong = 0;// 儿童
			for (int i = 0; i < choose.size(); i++) {
				if ("2".equals(choose.get(i).getTicketType())||"2".equals(choose.get(i).getPassengertype())) {
					ertong++;
				} else {
					chengren++;
				}
			}
		} else {
			peopleNum = 0;
			chengren = 0;// 成人
			ertong = 0;// 儿童
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivAddPassengerCar:
			// Only B2G business travel with pre-controlled travellers uses the choice dialog;
			// every other case opens the contact picker.
			if("B2G".equals(apptraveltype)&&CacheB2GData.searchType==1){
				// 因公开展 预定人为预控人
				if (CacheB2GData.booleanYgkzCxr()) {
					// 跳出预控人选择弹框选择
					VipTravelLogic.getInstance().showCanChooseQuerySpCxrDialog(getContext(), CacheB2GData.getKzxcInfo().getSpContacts(), 3,new QuerySprDialogInter() {
								@Override
								public void ChooseSprContacts(List<Contact> sprcontacts) {
									// The contacts picked in the dialog replace choose outright
									// instead of being merged into it.
									choose = sprcontacts;
									addView(sprcontacts);
									// 刷新页面差标信息
									getTravelStandar();
								}
							});
				} else {
					// 非因公开展
					toChoosePassenger();
				}
			}else{
				toChoosePassenger();
			}
			break;
		case R.id.addChildren:// 添加儿童票
			// Five passengers already leave no room for a child; the picker allows at most five,
			// and calculatenumber rejects six.
			if (choose.size() >= 5) {
				ToastUtils.Toast_default("预订人数不能超过五个");
				break;
			}
			final Intent addTicket = new Intent(getActivity(),
					TrainAddChildTicketActivity.class);
			TrainBookLogic.showAddChildTicketDialog(getActivity(),
					new DataCallBack() {
						@Override
						public void execute(String choice) {
							// Choice "0" opens the child form with IsHaveCard true. Any other
							// choice runs screenCanUseAdult on a copy of choose, and an empty copy
							// afterwards means no adult can lend a document, so a tip is shown
							// instead.
							if ("0".equals(choice)) {
								addTicket.putExtra("IsHaveCard", true);
								addTicket.putExtra("people",
										(Serializable) choose);
								startActivityForResult(addTicket, CHILDCODE);
							} else {
								// 判断是否有可使用的证件
								ArrayList<Contact> result = new ArrayList<>();
								result.addAll(choose);
								TrainBookLogic.screenCanUseAdult(result, false,
										null);

								if (result != null && !result.isEmpty()) {
									addTicket.putExtra("IsHaveCard", false);
									addTicket.putExtra("people",
											(Serializable) choose);
									startActivityForResult(addTicket,
											CHILDCODE);
								} else {
									ToastUtils
											.Toast_default(
													TrainSelectPassengerFragment.this
													.getResources()
													.getString(
															R.string.add_adult_tip));
								}
							}
						}
					});
			break;
		}
	}

	/**
	 * 选择乘车人
	 */
	private void toChoosePassenger() {
		// The picker receives the current list and returns its selection under "contacts", which
		// replaces choose in onActivityResult.
		Intent intent = new Intent(getActivity(),
				SelectCommonContactsActivity.class);
		intent.putExtra("MODEL", 3);
		intent.putExtra("CAN_CHOOSE_BADY", false);
		intent.putExtra("MAXCOUNT", 5);
		intent.putExtra("contacts", (Serializable) choose);
		intent.putExtra("ZJJH",  OrderLogic.getTrainZjjh());
		startActivityForResult(intent, SELECTPASSENCODE);
		
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored, whatever the result code; resultCode itself is never
		// checked.
		if (data != null) {
			switch (requestCode) {
			case SELECTPASSENCODE:// 选择乘车人返回
				// The selection replaces choose, and the standard is queried again because the
				// travellers changed.
				choose = (ArrayList<Contact>) data.getSerializableExtra("contacts");
				addView(choose);
				getTravelStandar();
				break;
			case EDITESSENCODE:// 修改乘车人返回
				Contact passengerChoose = (Contact) data .getSerializableExtra("Contact");
				if(passengerChoose!=null ){
					// Adding and then removing the shifted old entry replaces the passenger in
					// place. With editCurrent 1 in [A,B,C], the add gives [A,B',B,C] and removing
					// index 2 leaves [A,B',C].
					choose.add(editCurrent, passengerChoose);
					choose.remove(editCurrent + 1);
					addView(choose);
				}
				break;
			case CHILDCODE:// 添加儿童票返回
				// Adding a child replaces the whole list with the returned one, so the child
				// screen has to return the adults as well.
				ArrayList<Contact> passengers = (ArrayList<Contact>) data.getSerializableExtra("addchild");
				Boolean isEdit = data.getBooleanExtra("isEdit", false);
				if (!isEdit) {
					choose.clear();
					choose.addAll(passengers);
					addView(choose);
					getTravelStandar();
				} else {// 如果是修改返回
					// When a child entry is edited, the edited contact is taken to be the last
					// element of the returned list, and it replaces the entry at editCurrent. The
					// returned passengers are taken, as the child's adult may have a new flag.
					Contact editChoose = passengers.remove(passengers.size() - 1);
					passengers.set(editCurrent, editChoose);
					choose.clear();
					choose.addAll(passengers);
					addView(choose);
				}
				break;
			case VERIFICATIONCODE:
				List<Contact> contacts = (List<Contact>) data.getSerializableExtra("personArr");
				// Verification returns a list whose last element is the updated passenger, and it
				// replaces the entry at editCurrent as in the edit case.
				Contact editChoose = contacts.get(contacts.size() - 1);
				choose.add(editCurrent, editChoose);
				choose.remove(editCurrent + 1);
				addView(choose);
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 差标查询
	 */
	// 显示 违背差标
	public void getTravelStandar() {
		// Only a B2G business search (searchType 1) runs the query; otherwise the method does
		// nothing and the violation flags stay as they are.
		if("B2G".equals(apptraveltype)&&CacheB2GData.searchType==1){
			// B2G差标查询 差旅   
			if (this.getActivity() instanceof TrainWriteOrderActivity) {
				// When the normal order screen has the no-seat class chosen, no query is made: the
				// cached flag and every passenger flag are cleared, and the travel info fragment
				// is told there is no violation.
				String traincheci_zwmc = ((TrainWriteOrderActivity) this.getActivity()).traincheciFragment.getChooseTrainZwdx().getZwmc();
				if("无座".equals(traincheci_zwmc)){//无座的情况
					//无座不需要进行差标查询
					CacheTrainB2GData.getInstance().setViolate(false);
					for (Contact item : choose) {
						item.setContactIsWeibei(false);
					}
					addView(choose);
					if (this.getActivity() instanceof TrainScrambleForTicketWriteOrderActivity) {
						((TrainScrambleForTicketWriteOrderActivity) this.getActivity()).commonOrderEditTravelinfoFragment.setIswebei(CacheTrainB2GData.getInstance().isViolate());
					} else {
						((TrainWriteOrderActivity) this.getActivity()).commonOrderEditTravelinfoFragment.setIswebei(CacheTrainB2GData.getInstance().isViolate());
					}
					return;
				}
			}
			// 判断是否是抢票
			String zwlx ;
			// Scramble orders send all of their seat types together; other orders send the cached
			// seat type.
			if (this.getActivity() instanceof TrainScrambleForTicketWriteOrderActivity){ 
				zwlx = ((TrainScrambleForTicketWriteOrderActivity) this.getActivity()).getAllZwlx();
			}else{
				TrainZwdx trainZwdx = CacheTrainB2GData.getInstance().getTrainZwdx();
				 zwlx = trainZwdx.getZwlx();
			}
			CommonTravelInfo currenttravelinfo = CacheB2GData.getCurrenttravelinfo();
			//申请单号  
			String sqdh = "";
			// The application number is sent as empty when there is no current travel info.
			if(currenttravelinfo!=null){
				sqdh = currenttravelinfo.getApn();
			}
			// The callback reads choose when the answer arrives, not when the request was sent.
			TrainLogic.requestNet(getActivity(), getChoose(), "1", zwlx ,sqdh,new ProgressDialog.HpptRequestCallBackImpl() {
				@Override
				public String onSuccess(String json) {
					// 请求成功
					AgainStanderdTrainTicketResponse response = PraseUtils.parseJson(json, AgainStanderdTrainTicketResponse.class);
					// An answer that is not successful leaves the rows and flags unchanged.
					if (response.isSuccess()) {
						if((response.getWbxxjh()!=null && !response.getWbxxjh().isEmpty())){
							setGkfs(response.getGkfs());
							CacheTrainB2GData.getInstance().setViolate(true);
							//存在违背差标的情况
							for (Contact item : choose) {
								// Each passenger's flag ends true when any violation's cxrid
								// equals its non-blank empId, and that violation's code and text
								// are copied; otherwise it ends false. The inner loop stops at the
								// first match.
								for (AgainStanderd standerd : response.getWbxxjh()) {
									if(StringUtils.isNotBlank(item.getEmpId()) && item.getEmpId().equals(standerd.getCxrid())){
										item.setContactIsWeibei(true);
										item.setWbsx(standerd.getWbsxdh());
										item.setWbsxmc(standerd.getWbsxsm());
										break;
									}
									item.setContactIsWeibei(false);
								}
							}
						}else{
							CacheTrainB2GData.getInstance().setViolate(false);
							for (Contact item : choose) {
								item.setContactIsWeibei(false);
							}
						}
						// Rows are rebuilt so the violation labels show, and the travel info
						// fragment receives the overall flag.
						addView(choose);
						if (getActivity() instanceof TrainScrambleForTicketWriteOrderActivity) {
							((TrainScrambleForTicketWriteOrderActivity) getActivity()).commonOrderEditTravelinfoFragment.setIswebei(CacheTrainB2GData.getInstance().isViolate());
						}else{
							((TrainWriteOrderActivity) getActivity()).commonOrderEditTravelinfoFragment.setIswebei(CacheTrainB2GData.getInstance().isViolate());
						}
					}
					return null;
				}

				@Override
				public void onFailure(HttpException error, String msg,
						ProgressDialog dialog) {
					// Failures are only logged; flags and rows keep their previous values.
					Log.e("-", msg+"htmlz");
				}
			});
		}
	}

	public List<Contact> getChoose() {
		return choose;
	}

	/**
	 * Replaces the list without redrawing; call addView to update rows and counts.
	 */
	public void setChoose(List<Contact> choose) {
		this.choose = choose;
	}

	public String getGkfs() {
		return gkfs;
	}

	public void setGkfs(String gkfs) {
		this.gkfs = gkfs;
	}

}
