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

import java.util.Arrays;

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
}
