/*
 * Checks the near-place lookup from both ends. The first test builds a GetNearPlaceRequest and
 * inspects its XML, then runs literal JSON bodies through PraseUtils.parseJson into
 * GetNearPlaceResponse. The second drives VeApplication.doLocation, first without location
 * permission and then with a GPS fix and TestServer answering, and reads the results from the
 * static fields VeApplication.mlontitude and nearPlaceResponse.
 */
package cn.fenritor.android.commonly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.index.VeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearPlaceTest {

	@Test
	public void requestXmlAndResponseParsing() {
		GetNearPlaceRequest request = new GetNearPlaceRequest();
		request.setYwlx("3");
		request.setGjz("王府井");
		String xml = request.toXML();
		// Only ywlx and gjz are set, so sjly=1 must come from the request itself, and the unset
		// csbh is left out rather than written empty.
		assertTrue(xml, xml.startsWith("<request>") && xml.contains("<ywlx>3</ywlx>") && xml.contains("<gjz>王府井</gjz>")
				&& xml.contains("<sjly>1</sjly>") && !xml.contains("csbh"));

		// sfcg "1" makes isSuccess true, and formatData turns each dzjh entry into an item whose
		// getPnm carries dzmc while bdjd passes through unchanged.
		GetNearPlaceResponse response = PraseUtils.parseJson(
				"{\"sfcg\":\"1\",\"dzjh\":[{\"csbh\":\"10119\",\"dzmc\":\"王府井\",\"bdjd\":\"116.4177\",\"bdwd\":\"39.9169\"}]}", GetNearPlaceResponse.class);
		assertTrue(response.isSuccess());
		assertEquals("10119", response.getDzjh().get(0).getCsbh());
		assertEquals("王府井", response.formatData().get(0).getPnm());
		assertEquals("116.4177", response.formatData().get(0).getBdjd());
		assertFalse(PraseUtils.parseJson("{\"sfcg\":\"0\",\"rtp\":\"无数据\"}", GetNearPlaceResponse.class).isSuccess());
		// A blank body and an HTML error page both give null instead of throwing, so callers must
		// null-check the parsed response.
		assertNull(PraseUtils.parseJson(" ", GetNearPlaceResponse.class));
		assertNull(PraseUtils.parseJson("<html>502</html>", GetNearPlaceResponse.class));
	}

	@Test
	public void doLocationAsksTheServerForTheNearestAirport() throws Exception {
		TestServer.start();
		final Boolean[] result = { null };
		// Without ACCESS_FINE_LOCATION the callback fires with false before doLocation returns,
		// which is why result[0] is checked with no idling.
		VeApplication.doLocation(ok -> result[0] = ok);
		assertEquals(Boolean.FALSE, result[0]);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(121.80);
		location.setLatitude(31.15);
		location.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		result[0] = null;
		VeApplication.doLocation(ok -> result[0] = ok);
		// The server call is asynchronous; idleUntil runs the loopers until the callback has set a
		// value.
		assertTrue(TestServer.idleUntil(() -> result[0] != null));
		assertTrue(result[0]);
		assertEquals(121.80, VeApplication.mlontitude, 1e-9);
		assertEquals("PVG", VeApplication.nearPlaceResponse.getDzjh().get(0).getJcbm());
		assertEquals("上海", VeApplication.nearPlaceResponse.getDzjh().get(0).getCsmc());
	}
}
