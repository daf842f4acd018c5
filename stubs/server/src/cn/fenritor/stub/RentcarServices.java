package cn.fenritor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end: the special-car (rent-car) services, answered from the
 * "rentcar" section of stubs/server/data.json.
 */
public class RentcarServices {

	static void register() {
		StubServer.register("queryNoPayOrder", RentcarServices::queryNoPayOrder);
		StubServer.register("searchSpecialProductList", RentcarServices::searchSpecialProductList);
		StubServer.register("getTripStandard", RentcarServices::getTripStandard);
	}

	private static JsonObject data() {
		return StubServer.section("rentcar");
	}

	/** Number of unpaid orders (wzfsl) of the passenger ckid */
	static Map<String, Object> queryNoPayOrder(StubServer.Req req) {
		JsonObject unpaid = data().getAsJsonObject("wzfdd");
		String ckid = req.text("ckid");
		Map<String, Object> out = StubServer.ok();
		out.put("wzfsl", unpaid.has(ckid) ? unpaid.getAsJsonArray(ckid).size() : 0);
		return out;
	}

	/**
	 * Every car model (cpjh) with its estimated price for the trip: starting price plus price per
	 * km times the great-circle distance from (cfjd, cfwd) to (mdjd, mdwd); cheapest first.
	 */
	static Map<String, Object> searchSpecialProductList(StubServer.Req req) {
		double km;
		try {
			km = StubServer.km(Double.parseDouble(req.text("cfjd")), Double.parseDouble(req.text("cfwd")),
					Double.parseDouble(req.text("mdjd")), Double.parseDouble(req.text("mdwd")));
		} catch (NumberFormatException e) {
			return StubServer.fail("请选择出发地和目的地");
		}
		if (req.text("ycsj").isEmpty()) {
			return StubServer.fail("请选择用车时间");
		}
		List<Map<String, String>> models = new ArrayList<Map<String, String>>();
		for (JsonElement e : data().getAsJsonArray("cxjh")) {
			JsonObject m = e.getAsJsonObject();
			double price = m.get("qbj").getAsDouble() + m.get("mlj").getAsDouble() * km;
			Map<String, String> model = new LinkedHashMap<String, String>();
			for (String key : new String[] { "cxdm", "cxmc", "clms", "zws" }) {
				model.put(key, m.get(key).getAsString());
			}
			model.put("ygjg", String.valueOf(Math.round(price)));
			models.add(model);
		}
		models.sort(Comparator.comparingDouble(m -> Double.parseDouble(m.get("ygjg"))));
		Map<String, Object> out = StubServer.ok();
		out.put("jl", String.format("%.1f", km));
		out.put("cpjh", models);
		return out;
	}

	/** The trip standard (gkjh) of the product cpbh for the travel type cllx */
	static Map<String, Object> getTripStandard(StubServer.Req req) {
		List<Map<String, String>> gkjh = new ArrayList<Map<String, String>>();
		for (JsonElement e : data().getAsJsonArray("clbz")) {
			JsonObject s = e.getAsJsonObject();
			if (s.get("cpbh").getAsString().equals(req.text("cpbh")) && s.get("cllx").getAsString().equals(req.text("cllx"))) {
				Map<String, String> one = new LinkedHashMap<String, String>();
				one.put("clbz", s.get("clbz").getAsString());
				gkjh.add(one);
			}
		}
		if (gkjh.isEmpty()) {
			return StubServer.fail("未查询到差旅标准");
		}
		Map<String, Object> out = StubServer.ok();
		out.put("gkjh", gkjh);
		return out;
	}
}
