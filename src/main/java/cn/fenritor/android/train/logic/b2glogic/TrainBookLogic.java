/*
 * Static helpers for train booking. Dialogs report the user's choice through DataCallBack. Other
 * helpers pick each passenger's train-usable ID, screen the adults who may take a child, name
 * ticket types and check for duplicate IDs. screenCanUseAdult rebuilds the static canUseZjdx,
 * which getCanUseZjdx returns. That list therefore reflects the last screening and lines up by
 * index with the adults left in the screened list.
 */
package cn.fenritor.android.train.logic.b2glogic;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.inter.DataCallBack;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * 火车票预订逻辑
 */
public class TrainBookLogic {

	/** 座席筛选：选中的座席名称交给 callBack，全部座席表示不筛选 */
	public static void showDialog(Activity activity, String[] arr, final DataCallBack callBack) {
		final CustomDialog dialog = new CustomDialog(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		for (final String name : arr) {
			TextView tv = new TextView(activity);
			tv.setText(name);
			tv.setPadding(32, 24, 32, 24);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					callBack.execute(name);
				}
			});
			content.addView(tv);
		}
		dialog.setTitle("选择座席");
		dialog.setContentView(content);
		dialog.show();
	}

	/** 订火车票所用的证件：乘客证件中第一个火车票可用类型的，没有为 null */
	public static ZJDX getUseZJDX(Contact contact) {
		if (contact == null || contact.getZjjh() == null) {
			return null;
		}
		for (ZJDX zjdx : contact.getZjjh()) {
			// The first ID, in the contact's own order, whose type is in
			// OrderLogic.TrainOrderCodeValue is the one returned.
			if (Arrays.asList(OrderLogic.TrainOrderCodeValue).contains(zjdx.getZjlx())) {
				return zjdx;
			}
		}
		return null;
	}

	/** 服务时间内为预订，否则为代购 */
	public static boolean isShowOrder() {
		return CacheTrainB2GData.getInstance().isServiceTime();
	}

	/** 可携带儿童的成人所用证件，screenCanUseAdult 填入 */
	private static ArrayList<ZJDX> canUseZjdx = new ArrayList<ZJDX>();

	/** 是否儿童 */
	private static boolean isChild(Contact c) {
		// Either field equal to 2 marks the contact as a child.
		return "2".equals(c.getTicketType()) || "2".equals(c.getPassengertype());
	}

	/**
	 * 筛出可携带儿童的成人（原地删除其余）：成人、有火车票可用证件、尚未携带儿童（一名成人只能携带一名儿童，
	 * 修改时所改儿童携带的成人仍可用），并记下其证件
	 */
	public static void screenCanUseAdult(List<Contact> list, boolean isEdit, Contact edited) {
		// Replaced on every call, so a null list leaves it empty.
		canUseZjdx = new ArrayList<ZJDX>();
		if (list == null) {
			return;
		}
		Set<String> carrying = new HashSet<String>();
		for (Contact c : list) {
			// A child with a non-blank flag and adultName marks that flag as taken, and any adult
			// with the same flag is dropped below. When editing, the edited child's own flag is
			// skipped so that its current adult stays selectable.
			if (isChild(c) && StringUtils.isNotBlank(c.getFlag()) && StringUtils.isNotBlank(c.getAdultName())
					&& !(isEdit && edited != null && c.getFlag().equals(edited.getFlag()))) {
				carrying.add(c.getFlag());
			}
		}
		for (int i = 0; i < list.size(); i++) {
			Contact c = list.get(i);
			ZJDX zjdx = getUseZJDX(c);
			if (isChild(c) || zjdx == null || carrying.contains(c.getFlag())) {
				// Stepping i back after remove makes the loop re-read the element that slid into
				// slot i. canUseZjdx grows only for kept adults, so its indices stay aligned with
				// the list.
				list.remove(i--);
			} else {
				canUseZjdx.add(zjdx);
			}
		}
	}

	public static ArrayList<ZJDX> getCanUseZjdx() {
		return canUseZjdx;
	}

	/** 票种名称：1 成人票，2 儿童票，3 残军票，其余按成人票 */
	public static String getTicketTypeName(String code) {
		// 2 maps to slot 1, 3 maps to slot 2, and anything else, null included, maps to slot 0, so
		// the array needs at least three entries.
		int i = "2".equals(code) ? 1 : "3".equals(code) ? 2 : 0;
		return TrainLogic.trainPassagerValueItems[i];
	}

	/** 添加儿童：儿童有证件回 "0"，使用成人证件回 "1" */
	public static void showAddChildTicketDialog(Activity activity, final DataCallBack callBack) {
		final CustomDialog dialog = new CustomDialog(activity);
		dialog.setTitle("添加儿童");
		dialog.setMessage("儿童是否有自己的证件？");
		dialog.setLeftButton("使用成人证件", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callBack.execute("1");
			}
		});
		dialog.setRightButton("儿童有证件", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callBack.execute("0");
			}
		});
		dialog.showDialog();
	}

	/** 儿童票说明 */
	public static void ChildTictekTig(Activity activity) {
		TrainLogic.TextTipDialog(activity, "儿童票说明", "1.随同成人旅行身高1.2～1.5米的儿童，应购买儿童票；超过1.5米时应买全价票。\n"
				+ "2.儿童没有证件时可使用同行成人的证件购票，一名成人只能携带一名儿童。");
	}

	/** 乘客所用证件号码有相同的（使用成人证件的儿童不算） */
	public static boolean cardIdIsSame(List<Contact> list) {
		Set<String> numbers = new HashSet<String>();
		for (Contact c : list) {
			ZJDX zjdx = getUseZJDX(c);
			// Skips contacts with no usable ID or a blank number, and children travelling on an
			// adult's ID, who share that adult's number; && binds before || here.
			if (zjdx == null || StringUtils.isBlank(zjdx.getZjhm()) || isChild(c) && StringUtils.isNotBlank(c.getAdultName())) {
				continue;
			}
			// Numbers are compared with spaces removed and upper-cased, so 1101 01x and 110101X
			// collide; an empty list returns false.
			if (!numbers.add(zjdx.getZjhm().replace(" ", "").toUpperCase())) {
				return true;
			}
		}
		return false;
	}
}
