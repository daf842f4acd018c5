/*
 * Builds and shows simple notice dialogs for flight screens: a list of title/content items is
 * flattened into one message with a single OK button. The change/refund dialog adds optional
 * cabin, endorsement, note and remark items after the rule list. A separate helper decides whether
 * two contacts are the same person.
 */
package cn.fenritor.android.flight.logic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.flight.entity.commonentity.FlightDialogNoticeInfo;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 机票公用弹框：退改签规则、说明
 */
public class FlightCommonLogic {

	/**
	 * 退改签规则弹框：每条规则一段，其后是舱位、签注、说明、备注中不为空的几项
	 */
	public static void createFlightTgqPopwindow(List<FlightDialogNoticeInfo> tgqjh, String cwmc, String qz, String tgqsm, String bz, Context context) {
		// A new list is built here, so the items added below do not change the caller's tgqjh.
		List<FlightDialogNoticeInfo> infos = new ArrayList<FlightDialogNoticeInfo>();
		if (tgqjh != null) {
			infos.addAll(tgqjh);
		}
		// Titles and contents are matched by index. With only qz and bz non-empty, two items 签注:
		// and 备注: follow the rules.
		String[] titles = { "舱位:", "签注:", "说明:", "备注:" };
		String[] contents = { cwmc, qz, tgqsm, bz };
		for (int i = 0; i < titles.length; i++) {
			if (!TextUtils.isEmpty(contents[i])) {
				FlightDialogNoticeInfo info = new FlightDialogNoticeInfo();
				info.setTitle(titles[i]);
				info.setContent(contents[i]);
				infos.add(info);
			}
		}
		createNoticeInfoDialog(context, "退改签说明", infos);
	}

	/**
	 * 说明弹框：每条说明为标题一行、内容一行
	 */
	public static void createNoticeInfoDialog(Context context, String title, List<FlightDialogNoticeInfo> infos) {
		StringBuilder message = new StringBuilder();
		for (FlightDialogNoticeInfo info : infos) {
			// A newline goes between entries but not before the first, so two items give
			// "t1\nc1\nt2\nc2".
			if (message.length() > 0) {
				message.append("\n");
			}
			message.append(info.getTitle()).append("\n").append(info.getContent());
		}
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message.toString());
		dialog.setLeftButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Touching outside closes the dialog, as the OK button does.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 是否同一人：都有员工 ID 时比员工 ID，否则比姓名和证件号
	 */
	public static boolean booleanTheSameContact(Contact a, Contact b) {
		if (a == null || b == null) {
			return false;
		}
		// Employee ids decide only when both are non-blank. If one contact lacks an id, name and
		// certificate number decide instead, and two nulls count as equal there.
		if (StringUtils.isNotBlank(a.getEmpId()) && StringUtils.isNotBlank(b.getEmpId())) {
			return a.getEmpId().equals(b.getEmpId());
		}
		return StringUtils.equals(a.getName(), b.getName()) && StringUtils.equals(a.getCertNo(), b.getCertNo());
	}
}
