/*
 * Checks the hotel search rules. fromatHotelListSearchRequest copies the search held in the shared
 * HotelCache into the list request, and formatScreenRequest turns checked base-data entries into
 * filter codes and a shown summary. Cloning base data must give a copy whose checks leave the
 * original untouched. The cache is a singleton that setUp clears before each test, and only the
 * base-data test needs the stub server.
 */
package cn.fenritor.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.entity.HotelCacheSearch;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 酒店搜索的规则：由缓存建请求、筛选编码、基础数据的深拷贝
 */
@RunWith(RobolectricTestRunner.class)
public class HotelRulesTest {
	/**
	 * This is the same singleton every test gets, so setUp clears it rather than making a new one.
	 */
	private HotelCache cache = HotelCache.getInstance();

	@Before
	public void setUp() {
		cache.cleanAllData();
	}

	@Test
	public void requestIsBuiltFromTheCache() {
		HotelCacheSearch search = cache.getCacheSearch();
		search.setDesCityId("10101");
		cache.setCheckInDay("2030-05-03");
		cache.setNightCount(2);
		cache.getHotelListRequest().setPxgz("+1");
		search.setSearchKey("万豪");
		// The city, check-in and night count set above feed the request, so check-out is check-in
		// plus two nights, and the sort code set earlier comes out null after the rebuild.
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		GetHotelListRequest request = cache.getHotelListRequest();
		assertEquals(Arrays.asList("10101", "3", "万豪", "2030-05-03", "2030-05-05", "1", null),
				Arrays.asList(request.getSzcs(), request.getLx(), request.getJdzwmc(), request.getRzrq(), request.getLdrq(), request.getGngj(), request.getPxgz()));
		search.setSearchKey(null);
		HotelPoi poi = new HotelPoi();
		poi.setBdjd("121.49");
		poi.setBdwd("31.24");
		search.setPoi(poi);
		// With no search key but with a POI, the name becomes an empty string, the POI coordinates
		// fill bdjd and bdwd, and lx is 2.
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		assertEquals(Arrays.asList("2", "", "121.49", "31.24"), Arrays.asList(request.getLx(), request.getJdzwmc(), request.getBdjd(), request.getBdwd()));
		search.setPoi(null);
		KeyWord area = new KeyWord();
		area.setFllx("1");
		area.setCode("SH-LJZ");
		search.setDis(area);
		search.setIsinternationa(true);
		// With the POI cleared, an area keyword of fllx 1 gives lx 1 and puts its code in sqxzq,
		// and the international flag turns gngj from 1 to 0.
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		assertEquals(Arrays.asList("1", "SH-LJZ", "0"), Arrays.asList(request.getLx(), request.getSqxzq(), request.getGngj()));
		// The area code must also reach the XML body, not only the getter.
		assertTrue(request.toXML().contains("<sqxzq>SH-LJZ</sqxzq>"));
	}

	@Test
	public void filterCodesFromTheBaseData() throws Exception {
		TestServer.start();
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Loads base data through the stub server; the result lands in the cache later, hence the
		// wait on the next line.
		HotelLogic.getHotelBaseData(activity, false);
		assertTrue(TestServer.idleUntil(() -> cache.getBaseData(false) != null));
		HotelBaseDataListResponse data = cache.getBaseData(false);
		// 每类下标 0 为选中的“不限”，品牌按类别分入经济、高端、豪华
		assertEquals(Arrays.asList("不限", "如家", "汉庭"), Arrays.asList(data.getJjppjh().get(0).getJc(), data.getJjppjh().get(1).getJc(), data.getJjppjh().get(2).getJc()));
		assertEquals("希尔顿", data.getHhppjh().get(2).getJc());
		assertTrue(data.getXjjh().get(0).isChecked());
		// With only the 不限 entries checked, the brand code is empty.
		assertEquals("", data.getBrandSearchCode());
		// Picks economy brand 1, luxury brand 2, star 1, facilities 1 and 2, theme 3 and the third
		// price row.
		data.getJjppjh().get(1).setChecked(true);
		data.getHhppjh().get(2).setChecked(true);
		data.getXjjh().get(1).setChecked(true);
		data.getSsjh().get(1).setChecked(true);
		data.getSsjh().get(2).setChecked(true);
		data.getZtjh().get(3).setChecked(true);
		data.getJgjh().get(2).setChecked(true);
		HotelSearchLogic.formatScreenRequest(2, cache);
		GetHotelListRequest request = cache.getHotelListRequest();
		// Several picks in one group are joined by ';', so the two brands give 101;302 and the two
		// facilities 1;2, and the price row splits into low 150 and high 300.
		assertEquals(Arrays.asList("101;302", "5", "1;2", "3", "150", "300"),
				Arrays.asList(request.getJdpp(), request.getXj(), request.getJdxxsslbjh(), request.getJdzt(), request.getJgs(), request.getJgz()));
		// The summary joins the picked labels with commas, price range first in the form
		// ¥low-high.
		assertEquals("¥150-300,五星/豪华,如家,希尔顿,会议酒店,免费WiFi,停车场", HotelSearchLogic.formatScreenChooseShowValue(data));
		// 酒店分类：选“不限”时为空，否则以逗号连接
		ChildDataBrand all = new ChildDataBrand("0", "不限", false);
		cache.setJdflJh(new ArrayList<ChildDataBrand>(Arrays.asList(all, new ChildDataBrand("1", "企业协议", true), new ChildDataBrand("4", "单体协议", true))));
		// With 不限 unchecked, the checked codes 1 and 4 are joined by a comma, not ';'.
		assertEquals("1,4", cache.getJdflRequrstValue());
		all.setChecked(true);
		assertEquals("", cache.getJdflRequrstValue());
	}

	@Test
	public void baseDataCloneIsDeep() throws Exception {
		HotelBaseDataListResponse data = cn.fenritor.android.commonly.utils.PraseUtils.parseJson(
				"{\"sfcg\":\"1\",\"xjjh\":[{\"sxh\":\"-1\",\"xjmc\":\"不限\",\"checked\":true},{\"sxh\":\"5\",\"xjmc\":\"五星\"}],\"ppjh\":[{\"ppbh\":\"101\",\"jc\":\"如家\",\"pplb\":\"30001\"}]}",
				HotelBaseDataListResponse.class);
		// formatBand sorts ppjh into the brand groups before cloning, so the copy has those groups
		// too.
		data.formatBand();
		// Every change below is made on the copy, and the asserts on the original show that
		// nothing is shared.
		HotelBaseDataListResponse copy = data.clone();
		copy.getXjjh().get(1).setChecked(true);
		// After star 1 is checked, isCancelAll(1) on the copy leaves its 不限 entry unchecked.
		copy.isCancelAll(1);
		copy.getJjppjh().get(0).setChecked(true);
		assertFalse(copy.getXjjh().get(0).isChecked());
		assertTrue(data.getXjjh().get(0).isChecked());
		assertFalse(data.getXjjh().get(1).isChecked());
		assertFalse(data.getJjppjh().get(0).isChecked());
		// The copy's star code is 5, from its checked entry; the original, still at 不限, gives an
		// empty code.
		assertEquals("5", copy.getHotelStartSearchCode());
		assertEquals("", data.getHotelStartSearchCode());
		// sfcg 1 in the JSON makes isSuccess true, and the clone keeps it.
		assertTrue(copy.isSuccess());
	}
}
