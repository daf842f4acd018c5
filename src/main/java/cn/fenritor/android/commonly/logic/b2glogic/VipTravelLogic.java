/*
 * Builds a multi-choice dialog of travellers and hands the ticked ones back through
 * QuerySprDialogInter. The rows are built in the same order as spContacts, so a checked row index
 * is also the contact's index, which the confirm handler relies on. The singleton is created on
 * the first getInstance call and keeps no state.
 */
package cn.fenritor.android.commonly.logic.b2glogic;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.inter.QuerySprDialogInter;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 因公出行
 */
public class VipTravelLogic {
	private static VipTravelLogic instance;

	public static VipTravelLogic getInstance() {
		if (instance == null) {
			instance = new VipTravelLogic();
		}
		return instance;
	}

	/**
	 * 预控出行人选择框：在 spContacts 中勾选，确定后交给 inter
	 *
	 * @param type 产品，3 为火车票
	 */
	public void showCanChooseQuerySpCxrDialog(Context context, final List<Contact> spContacts, int type, final QuerySprDialogInter inter) {
		final ListView listView = new ListView(context);
		// Multiple choice mode lets isItemChecked report each row separately.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		List<String> names = new ArrayList<String>();
		for (Contact contact : spContacts) {
			names.add(contact.getName());
		}
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice, names));
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle("选择出行人");
		dialog.setContentView(listView);
		dialog.setLeftButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the dialog without calling inter.
				dialog.dismiss();
			}
		});
		dialog.setRightButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Contact> chosen = new ArrayList<Contact>();
				// Chosen contacts keep the order of spContacts.
				for (int i = 0; i < spContacts.size(); i++) {
					if (listView.isItemChecked(i)) {
						chosen.add(spContacts.get(i));
					}
				}
				// With nothing ticked the dialog stays open and the callback is not run.
				if (chosen.isEmpty()) {
					ToastUtils.Toast_default("请选择出行人");
					return;
				}
				dialog.dismiss();
				inter.ChooseSprContacts(chosen);
			}
		});
		dialog.show();
	}
}
