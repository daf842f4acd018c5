/*
 * Lists the hotels passed in the intent as two-line rows: name with star name, then address with
 * coordinates. TYPE 1 reads a list under "Hts" and TYPE 2 a single hotel under "HOTEL". Any other
 * type or a missing extra leaves the list empty, and the subtitle reads 共0家.
 */
package cn.fenritor.android.hotel.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 酒店位置（不用地图 SDK）：列出传入的酒店的名称、星级、地址和经纬度。TYPE 1 为 "Hts" 酒店集合，TYPE 2 为单个 "HOTEL"
 */
@ContentView(R.layout.hotel_map_layout)
public class HotelMapActivity extends BaseActivity {
	@ViewInject(R.id.hotel_map_topview)
	private TopView topview;
	@ViewInject(R.id.hotel_map_listview)
	private ListView listview;

	@SuppressWarnings("unchecked")
	@Override
	public void initWidget() {
		ArrayList<Hotel> hotels = new ArrayList<Hotel>();
		// Defaults to 0 when absent, which matches neither branch.
		int type = getIntent().getIntExtra("TYPE", 0);
		if (1 == type && getIntent().getSerializableExtra("Hts") != null) {
			hotels.addAll((ArrayList<Hotel>) getIntent().getSerializableExtra("Hts"));
		} else if (2 == type && getIntent().getSerializableExtra("HOTEL") != null) {
			hotels.add((Hotel) getIntent().getSerializableExtra("HOTEL"));
		}
		topview.setTitle("酒店位置");
		topview.setTitleBelowText("共" + hotels.size() + "家");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Hotel hotel : hotels) {
			Map<String, String> row = new HashMap<String, String>();
			// The star name is appended after two spaces only when it is present.
			row.put("name", hotel.getJdzwmc() + (hotel.getXjmc() == null ? "" : "  " + hotel.getXjmc()));
			row.put("place", hotel.getJddz() + "\n经度 " + hotel.getBdjd() + "，纬度 " + hotel.getBdwd());
			rows.add(row);
		}
		// The keys "name" and "place" map to text1 and text2 of the platform two-line item layout.
		listview.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, new String[] { "name", "place" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}
}
