/*
 * Edits one frequent traveller: the passed Contact, or a new one, fills name, phone and email, and
 * a spinner offers the document types from the ZJJH extra. Choosing a type shows the contact's
 * number for that type. Saving validates the fields, sends a request carrying only the chosen
 * document, and on success merges that document into the contact and returns it as the result.
 */
package cn.fenritor.android.commonly.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.request.FrequentPassengerAddOrModifyRequest;
import cn.fenritor.android.commonly.response.FrequentPassengerResponse;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 常旅客编辑：姓名、手机、邮箱和 ZJJH 中的一种证件，校验后保存到服务端，以 Contact 返回
 */
@ContentView(R.layout.act_regular_passenger_edit)
public class RegularPassengerEditActivity extends BaseActivity {
	@ViewInject(R.id.act_regular_passenger_edit_topview)
	TopView topview;
	@ViewInject(R.id.act_regular_passenger_edit_name)
	ClearEditText name;
	@ViewInject(R.id.act_regular_passenger_edit_phone)
	ClearEditText phone;
	@ViewInject(R.id.act_regular_passenger_edit_email)
	ClearEditText email;
	@ViewInject(R.id.act_regular_passenger_edit_cert_type)
	Spinner certType;
	@ViewInject(R.id.act_regular_passenger_edit_cert_no)
	ClearEditText certNo;
	@ViewInject(R.id.act_regular_passenger_edit_save)
	Button save;

	/**
	 * The contact being edited; never null after initWidget, and updated in place after a
	 * successful save.
	 */
	private Contact contact;
	/**
	 * Document type codes in spinner order; spinner position i maps to zjlxs[i].
	 */
	private String[] zjlxs;

	@Override
	public void initWidget() {
		topview.setTitle("编辑乘客");
		contact = (Contact) getIntent().getSerializableExtra("Contact");
		if (contact == null) {
			contact = new Contact();
		}
		zjlxs = (String[]) getIntent().getSerializableExtra("ZJJH");
		if (zjlxs == null) {
			// Without ZJJH, the train order type codes are offered.
			zjlxs = OrderLogic.TrainOrderCodeValue;
		}
		String[] names = new String[zjlxs.length];
		for (int i = 0; i < zjlxs.length; i++) {
			// The spinner shows display names, while selections are mapped back to codes through
			// zjlxs.
			names[i] = OrderLogic.getCardNameByCode(zjlxs[i]);
		}
		certType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));
		SetViewUtils.setView(name, contact.getName());
		SetViewUtils.setView(phone, contact.getPhone());
		SetViewUtils.setView(email, contact.getEml());
		// Preselects the document getShowZjdx picks from the contact's list; if none is picked or
		// its type is not offered, the first entry stays selected.
		ZJDX show = OrderLogic.getShowZjdx(contact.getZjjh());
		for (int i = 0; show != null && i < zjlxs.length; i++) {
			if (zjlxs[i].equals(show.getZjlx())) {
				certType.setSelection(i);
			}
		}
		// 换证件类型时显示该类证件的号码
		certType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Also runs for the initial selection when the spinner is laid out, filling the
				// number for the preselected type; a type the contact lacks clears the field.
				ZJDX zjdx = getZjdx(zjlxs[position]);
				SetViewUtils.setView(certNo, zjdx == null ? "" : zjdx.getZjhm());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/** 乘客该类型的证件，没有为 null */
	private ZJDX getZjdx(String zjlx) {
		// Returns the first document of that type; a contact without a list gives null.
		if (contact.getZjjh() != null) {
			for (ZJDX zjdx : contact.getZjjh()) {
				if (zjlx.equals(zjdx.getZjlx())) {
					return zjdx;
				}
			}
		}
		return null;
	}

	/** 校验所填内容，返回提示，通过为空 */
	private String check(String nameText, String zjlx, String zjhm) {
		// Checks return the first problem in order: name, then phone and email only when filled,
		// then the document number.
		String error = CheckColumn.checkOrderEditName(nameText);
		if (StringUtils.isNotBlank(error)) {
			return error;
		}
		if (StringUtils.isNotBlank(phone.getTextTrim()) && !CheckColumn.isMobileNO(phone.getTextTrim())) {
			return "请输入正确的手机号";
		}
		if (StringUtils.isNotBlank(email.getTextTrim()) && !CheckColumn.checkEmail(email.getTextTrim())) {
			return "请输入正确的邮箱";
		}
		if (StringUtils.isBlank(zjhm)) {
			return "请输入证件号码";
		}
		// For code 1003401 the checkSFZ result is returned as is, so its text, or a blank when
		// valid, decides the outcome and the later check is skipped.
		if ("1003401".equals(zjlx)) {
			return CheckColumn.checkSFZ(zjhm);
		}
		if ("1003416".equals(zjlx) && !CheckColumn.checkTWTXZ(zjhm)) {
			return "请输入正确的台胞证号码";
		}
		return null;
	}

	private void save() {
		String nameText = name.getTextTrim();
		// The spinner position indexes zjlxs directly, since the spinner adapter was built from it
		// in the same order.
		String zjlx = zjlxs[certType.getSelectedItemPosition()];
		String zjhm = certNo.getTextTrim();
		String error = check(nameText, zjlx, zjhm);
		if (StringUtils.isNotBlank(error)) {
			ToastUtils.Toast_default(error);
			return;
		}
		final ZJDX zjdx = new ZJDX();
		zjdx.setZjlx(zjlx);
		zjdx.setZjhm(zjhm);
		// Expiry and issuing country are kept from the contact's existing document of this type; a
		// type the contact lacks gets the contact's nationality as issuing country and no expiry.
		ZJDX old = getZjdx(zjlx);
		zjdx.setZjyxq(old == null ? null : old.getZjyxq());
		zjdx.setZjqfg(old == null ? contact.getNat() : old.getZjqfg());
		// Only the edited document is sent; the contact's other documents are not part of the
		// request.
		ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>();
		zjjh.add(zjdx);
		final FrequentPassengerAddOrModifyRequest request = new FrequentPassengerAddOrModifyRequest();
		// xglx is 1 when the contact has no empId, and 2 otherwise with that id sent as psgid.
		request.setXglx(StringUtils.isBlank(contact.getEmpId()) ? "1" : "2");
		request.setPsgid(contact.getEmpId());
		request.setClkxm(nameText);
		request.setSjh(phone.getTextTrim());
		request.setEmail(email.getTextTrim());
		if (StringUtils.isNotBlank(contact.getSex())) {
			// Sex F maps to 2 and any other non-blank value to 1; a blank sex leaves xb unset.
			request.setXb("F".equals(contact.getSex()) ? "2" : "1");
		}
		request.setCsrq(contact.getBirthday());
		request.setGj(contact.getNat());
		request.setZjjh(zjjh);
		// Only the success path returns the contact; an error response or a network failure shows
		// a message and keeps the screen open.
		new ProgressDialog(this, true, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).frequentPassengerAddOrModify(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						FrequentPassengerResponse response = PraseUtils.parseJson(result, FrequentPassengerResponse.class);
						if (response == null || !response.isSuccess()) {
							ToastUtils.Toast_default(response == null ? "服务器异常" : response.getRtp());
							return null;
						}
						// Storing the returned psgid means a later edit of this contact sends xglx
						// 2 with that id.
						contact.setEmpId(response.getPsgid());
						// Values come from the sent request rather than the fields, so they match
						// what was sent even if the fields changed meanwhile.
						contact.setName(request.getClkxm());
						contact.setPhone(request.getSjh());
						contact.setEml(request.getEmail());
						// 同类证件替换为新填的，其他证件保留
						ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>();
						// The new document is placed first in the merged list.
						zjjh.add(zjdx);
						if (contact.getZjjh() != null) {
							for (ZJDX item : contact.getZjjh()) {
								if (!zjdx.getZjlx().equals(item.getZjlx())) {
									zjjh.add(item);
								}
							}
						}
						contact.setZjjh(zjjh);
						Intent intent = new Intent();
						intent.putExtra("Contact", contact);
						setResult(RESULT_OK, intent);
						finish();
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						ToastUtils.Toast_default(msg);
					}
				});
	}
}
