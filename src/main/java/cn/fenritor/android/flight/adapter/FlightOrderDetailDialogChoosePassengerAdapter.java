/*
 * Lists contacts by name for a choose-passenger dialog and shows a check image for each contact
 * whose check flag is set. The adapter keeps the caller's list, so toggling a contact's flag and
 * then calling notifyDataSetChanged redraws its check mark.
 */
package cn.fenritor.android.flight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 选择值机乘机人：姓名，选中的打勾
 */
public class FlightOrderDetailDialogChoosePassengerAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Contact> contacts;

	public FlightOrderDetailDialogChoosePassengerAdapter(Context context, ArrayList<Contact> contacts) {
		this.context = context;
		this.contacts = contacts;
	}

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
		// The position serves as the item id, so an item's id changes when items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Contact contact = contacts.get(position);
		// The row layout and its holder come from CommonViewHolder, given the recycled convertView
		// and the item layout.
		CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView, context, R.layout.flightcheckinsearchidcardtypeitem);
		SetViewUtils.setView(viewHolder.getView(R.id.flightcheckinsearchidcardtype_item_typename, TextView.class), contact.getName());
		// Visibility is set from isCheck on every bind, not only when the contact is checked.
		SetViewUtils.setVisible(viewHolder.getView(R.id.flightcheckinsearchidcardtype_item_checkedimg, ImageView.class), contact.isCheck());
		return viewHolder.convertView;
	}
}
