package cn.fenritor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end: the common services, answered from the "common" section of
 * stubs/server/data.json.
 */
public class CommonServices {

	static void register() {
		StubServer.register("getNearPlace", CommonServices::getNearPlace);
	}

	/**
	 * Addresses (dzjh) of the business type ywlx (1 airport, 2 station, 3 landmark), in the city
	 * csbh and containing the keyword gjz where those are sent; nearest first when a position
	 * (jd, wd) is sent.
	 */
	static Map<String, Object> getNearPlace(StubServer.Req req) {
		String ywlx = req.text("ywlx"), csbh = req.text("csbh"), gjz = req.text("gjz");
		double jd = number(req.text("jd")), wd = number(req.text("wd"));
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : StubServer.section("common").getAsJsonArray("dzjh")) {
			JsonObject place = e.getAsJsonObject();
			if ((ywlx.isEmpty() || ywlx.equals(place.get("ywlx").getAsString()))
					&& (csbh.isEmpty() || csbh.equals(place.get("csbh").getAsString()))
					&& (gjz.isEmpty() || place.get("dzmc").getAsString().contains(gjz) || place.get("csmc").getAsString().contains(gjz))) {
				found.add(place);
			}
		}
		if (jd != 0 && wd != 0) {
			found.sort(Comparator.comparingDouble(p -> StubServer.km(jd, wd, number(p.get("bdjd").getAsString()), number(p.get("bdwd").getAsString()))));
		}
		Map<String, Object> out = StubServer.ok();
		out.put("dzjh", found);
		return out;
	}

	private static double number(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
