/*
 * Lets the user pick passengers from the member's frequent travellers, which are fetched from the
 * server when the screen opens. initWidget sets up the confirm button, the list adapter and the
 * tap handler, then starts the request. Its success callback passes the passengers to
 * showContacts, which merges in the caller's contacts and fills the shared contacts list. The
 * adapter, the tap handler and the confirm button all work on the check flag of the Contact
 * objects in that list.
 */
package cn.fenritor.android.commonly.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.logic.CommonlyLogic;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.commonly.response.FrequentPassengerResponse;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择乘客：列出会员的常旅客，勾选传入的 contacts，最多 MAXCOUNT 位；CAN_CHOOSE_BADY 为 false 时不列婴儿，
 * 给出 ZJJH 时只留其中的证件。确定后以 contacts 返回
 */
@ContentView(R.layout.act_common_list)
public class SelectCommonContactsActivity extends BaseActivity {
	@ViewInject(R.id.act_common_list_topview)
	TopView topview;
	@ViewInject(R.id.act_common_list_lv)
	ListView listView;

	/**
	 * Rows in display order, empty until the request succeeds; each entry's check flag is its
	 * selection state.
	 */
	private final List<Contact> contacts = new ArrayList<Contact>();
	private BaseAdapter adapter;
	/**
	 * Any value of 1 or less makes the list single choice; without the MAXCOUNT extra there is no
	 * practical limit.
	 */
	private int maxCount;

	@Override
	public void initWidget() {
		topview.setTitle("选择乘客");
		topview.setRighttext("确定");
		maxCount = getIntent().getIntExtra("MAXCOUNT", Integer.MAX_VALUE);
		topview.setDobutton(new TopView.Dobutton() {
			@Override
			public void execute() {
				ArrayList<Contact> result = new ArrayList<Contact>();
				for (Contact contact : contacts) {
					if (contact.isCheck()) {
						result.add(contact);
					}
				}
				if (result.isEmpty()) {
					ToastUtils.Toast_default("请选择乘客");
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("contacts", result);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return contacts.size();
			}

			@Override
			public Object getItem(int position) {
				return contacts.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CommonViewHolder holder = CommonViewHolder.getCVH(convertView, SelectCommonContactsActivity.this, R.layout.select_common_contacts_item);
				Contact contact = contacts.get(position);
				holder.getView(R.id.select_common_contacts_item_check, CheckBox.class).setChecked(contact.isCheck());
				SetViewUtils.setView(holder.getView(R.id.select_common_contacts_item_name, TextView.class), contact.getName());
				// When getShowZjdx gives no certificate to show, the row says none is usable
				// instead of showing a type and number.
				ZJDX zjdx = OrderLogic.getShowZjdx(contact.getZjjh());
				SetViewUtils.setView(holder.getView(R.id.select_common_contacts_item_cert, TextView.class), zjdx == null ? "无可用证件"
						: OrderLogic.getCardNameByCode(zjdx.getZjlx()) + ":" + CommonlyLogic.formatIDjiamiShow(zjdx.getZjlx(), zjdx.getZjhm()));
				SetViewUtils.setView(holder.getView(R.id.select_common_contacts_item_phone, TextView.class), contact.getPhone());
				return holder.convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Contact contact = contacts.get(position);
				// Only adding a check is limited; tapping a row that is already checked just
				// unchecks it below.
				if (!contact.isCheck()) {
					int count = 0;
					for (Contact item : contacts) {
						if (item.isCheck()) {
							// 只能选一位时改选
							item.setCheck(maxCount > 1);
							count++;
						}
					}
					// count holds the rows checked before this tap. With MAXCOUNT 2 and two rows
					// checked, tapping a third gives count 2, so the toast shows and nothing
					// changes. With MAXCOUNT 1 the loop has already cleared the old check, so the
					// tapped row becomes the only one.
					if (maxCount > 1 && count >= maxCount) {
						ToastUtils.Toast_default("最多只能选择" + maxCount + "位乘客");
						return;
					}
				}
				contact.setCheck(!contact.isCheck());
				adapter.notifyDataSetChanged();
			}
		});
		// The adapter must be set before this request starts, since the success path reaches
		// adapter.notifyDataSetChanged through showContacts.
		new ProgressDialog(this, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getFrequentPassenger(new BaseRequest().toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						FrequentPassengerResponse response = PraseUtils.parseJson(result, FrequentPassengerResponse.class);
						if (response == null || !response.isSuccess()) {
							ToastUtils.Toast_default(response == null ? "服务器异常" : response.getRtp());
						} else {
							showContacts(response.getCxrjh());
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						ToastUtils.Toast_default(msg);
					}
				});
	}

	/** 列出常旅客，传入的乘客替换同一人并勾选，不在常旅客中的排在后面 */
	@SuppressWarnings("unchecked")
	private void showContacts(List<Contact> passengers) {
		// Caller contacts still waiting for a match; matched ones are removed, so only unmatched
		// ones remain for the final loop.
		List<Contact> chosen = new ArrayList<Contact>();
		if (getIntent().getSerializableExtra("contacts") != null) {
			chosen.addAll((List<Contact>) getIntent().getSerializableExtra("contacts"));
		}
		String[] zjjh = (String[]) getIntent().getSerializableExtra("ZJJH");
		for (Contact passenger : passengers) {
			// 婴儿为乘客类型 3
			if (!getIntent().getBooleanExtra("CAN_CHOOSE_BADY", true) && "3".equals(passenger.getPassengertype())) {
				continue;
			}
			Contact contact = passenger;
			// A caller contact matches on employee ID when it has one, else on name, and the last
			// match wins. Since matched contacts leave chosen, each one replaces at most one
			// frequent traveller.
			for (Contact item : chosen) {
				if (StringUtils.isNotBlank(item.getEmpId()) ? item.getEmpId().equals(passenger.getEmpId()) : StringUtils.equals(item.getName(), passenger.getName())) {
					contact = item;
				}
			}
			// With no match, contact is the passenger itself, which chosen does not hold, so
			// nothing is removed.
			chosen.remove(contact);
			// A matched caller contact takes the passenger's row, keeps its own data and starts
			// checked.
			contact.setCheck(contact != passenger);
			// Keeps only the certificate types listed in ZJJH; if none match, the contact ends
			// with an empty list, not null.
			if (zjjh != null && contact.getZjjh() != null) {
				ArrayList<ZJDX> usable = new ArrayList<ZJDX>();
				for (ZJDX zjdx : contact.getZjjh()) {
					if (Arrays.asList(zjjh).contains(zjdx.getZjlx())) {
						usable.add(zjdx);
					}
				}
				contact.setZjjh(usable);
			}
			contacts.add(contact);
		}
		// Unmatched caller contacts go last and checked, without the infant or ZJJH filtering
		// applied above.
		for (Contact item : chosen) {
			item.setCheck(true);
			contacts.add(item);
		}
		adapter.notifyDataSetChanged();
	}
}
