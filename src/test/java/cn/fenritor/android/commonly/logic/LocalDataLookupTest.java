package cn.fenritor.android.commonly.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.fenritor.android.cache.dbcache.CacheFlightCityCompose;
import cn.fenritor.android.cache.dbcache.CacheHotelCityCompose;
import cn.fenritor.android.cache.dbcache.CacheTrainCityCompose;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.FlightCity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class LocalDataLookupTest {

	private static ZJDX zj(String zjlx, String zjhm) {
		ZJDX zjdx = new ZJDX();
		zjdx.setZjlx(zjlx);
		zjdx.setZjhm(zjhm);
		return zjdx;
	}

	@Test
	public void cityAirportAirlineAndStationLookups() {
		FlightCity pek = new CacheFlightCityCompose().getFlightCity("PEK");
		assertEquals("北京", pek.getCityName());
		assertEquals("10119", pek.getCityCode());
		CityContent city = pek.changeTo();
		assertEquals("PEK", city.getCityCode());
		assertEquals("B", city.getFirstLetter());
		assertNull(CacheFlightCityCompose.getInstance().getFlightCity("XXX"));
		assertEquals("虹桥机场", CacheFlightCityCompose.getInstance().getAirport("SHA"));
		assertEquals("国航", CacheFlightCityCompose.getInstance().getAirComp("CA"));
		assertEquals("", CacheFlightCityCompose.getInstance().getAirComp("Q9"));
		assertEquals("0", CacheHotelCityCompose.getInstance().getHotelCityByCode("20102").changeTo().getGngj());
		assertEquals("北京", CacheHotelCityCompose.getInstance().getHotelCityByCode("10119").changeTo().getCityName());
		assertNull(CacheHotelCityCompose.getInstance().getHotelCityByCode("99999"));
		assertEquals("北京南", new CacheTrainCityCompose().getTrainCity("VNP").getTrainName());
		assertEquals("上海", CacheTrainCityCompose.getInstance().getTrainCity("AOH").getCityName());
		assertNull(CacheTrainCityCompose.getInstance().getTrainCity("ZZZ"));
	}

	@Test
	public void certificateTablesAndChoice() {
		ZJDX passport = zj("1003402", "E12345678");
		ZJDX idCard = zj("1003401", "11010120150307123X");
		ZJDX taiwan = zj("1003416", "12345678");
		ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>(Arrays.asList(passport, idCard, taiwan));
		assertSame(idCard, OrderLogic.getShowZjdx(zjjh));
		assertSame(passport, OrderLogic.getShowZjdx(new ArrayList<ZJDX>(Arrays.asList(passport, taiwan))));
		assertNull(OrderLogic.getShowZjdx(new ArrayList<ZJDX>()));
		assertSame(taiwan, OrderLogic.getShowZjdxByUsefulCertificateInfos(zjjh, Arrays.asList(zj("1003416", "1"), zj("1003402", "2"))));
		assertNull(OrderLogic.getShowZjdxByUsefulCertificateInfos(zjjh, Arrays.asList(zj("1003409", "3"))));
		// train spinner names and codes run parallel; check-in maps cardCode 0/1/7
		assertEquals(OrderLogic.trainCardName.length, OrderLogic.TrainOrderCodeValue.length);
		for (int i = 0; i < OrderLogic.TrainOrderCodeValue.length; i++) {
			assertEquals(OrderLogic.trainCardName[i], OrderLogic.getCardNameByCode(OrderLogic.TrainOrderCodeValue[i]));
		}
		assertEquals("身份证", OrderLogic.getCardNameByCode(OrderLogic.cardCode[0]));
		assertEquals("护照", OrderLogic.getCardNameByCode(OrderLogic.cardCode[1]));
		assertEquals("其他", OrderLogic.getCardNameByCode(OrderLogic.cardCode[7]));
		assertEquals("1", OrderLogic.formatCardTypeByNew("1003401"));
		assertEquals("B", OrderLogic.formatCardTypeByNew("1003402"));
		assertEquals("110101********123X", CommonlyLogic.formatIDjiamiShow("1003401", "11010120150307123X"));
		assertEquals("E1*****78", CommonlyLogic.formatIDjiamiShow("1003402", "E12345678"));
		assertEquals("138****5678", CommonlyLogic.formatPhonejiamiShow("13812345678"));
	}
}
