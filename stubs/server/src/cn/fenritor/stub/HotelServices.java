package cn.fenritor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's back end: the hotel services, answered from the "hotel" section of
 * data.json (hotels with their city, areas, brand, star, price, facilities, themes and category;
 * the filter base data; the areas of each city) and from the request.
 */
public class HotelServices {
	/** Hotels per page */
	static final int PAGE = 10;

	static void register() {
		StubServer.register("getHotelList", HotelServices::hotelList);
		StubServer.register("getHotelBaseDataList", HotelServices::baseData);
		StubServer.register("getHotelDistrict", HotelServices::district);
	}

	private static JsonObject data() {
		return StubServer.section("hotel");
	}

	/** The hotel list: filtered by the request's conditions, sorted by pxgz, one page of ys */
	static Map<String, Object> hotelList(StubServer.Req req) {
		String city = req.text("szcs");
		String name = req.text("jdzwmc");
		String area = req.text("sqxzq");
		double[] at = point(req.text("bdjd"), req.text("bdwd"));
		double radius = req.text("jl").isEmpty() ? 5000 : Double.parseDouble(req.text("jl"));
		double low = req.text("jgs").isEmpty() ? 0 : Double.parseDouble(req.text("jgs"));
		double high = req.text("jgz").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(req.text("jgz"));
		Set<String> stars = codes(req.text("xj"), ";");
		Set<String> brands = codes(req.text("jdpp"), ";");
		Set<String> facilities = codes(req.text("jdxxsslbjh"), ";");
		Set<String> themes = codes(req.text("jdzt"), ";");
		Set<String> kinds = codes(req.text("jdfl"), ",");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (JsonElement e : data().getAsJsonArray("hotels")) {
			JsonObject h = e.getAsJsonObject();
			double price = Double.parseDouble(str(h, "zdj"));
			double distance = at == null ? -1 : StubServer.km(at[0], at[1], h.get("bdjd").getAsDouble(), h.get("bdwd").getAsDouble()) * 1000;
			if ((!city.isEmpty() && !city.equals(str(h, "csbh")))
					|| (!name.isEmpty() && !str(h, "jdzwmc").contains(name) && !str(h, "jddz").contains(name))
					|| (!area.isEmpty() && !set(h, "qy").contains(area))
					|| (area.isEmpty() && distance > radius)
					|| price < low || price > high
					|| (!stars.isEmpty() && !stars.contains(str(h, "xj")))
					|| (!brands.isEmpty() && !brands.contains(str(h, "jdpp")))
					|| !set(h, "ss").containsAll(facilities)
					|| !set(h, "zt").containsAll(themes)
					|| (!kinds.isEmpty() && !kinds.contains(str(h, "jdfl")))) {
				continue;
			}
			Map<String, Object> hotel = new LinkedHashMap<String, Object>();
			for (String f : new String[] { "jdid", "jdzwmc", "xj", "jddz", "bdjd", "bdwd", "zdj", "pf", "xyh", "xyzk" }) {
				hotel.put(f, h.has(f) ? h.get(f).getAsString() : null);
			}
			hotel.put("xjmc", starName(str(h, "xj")));
			if (distance >= 0) {
				hotel.put("jl", String.valueOf(Math.round(distance)));
			}
			found.add(hotel);
		}
		found.sort(order(req.text("pxgz")));
		int page = req.text("ys").isEmpty() ? 0 : Integer.parseInt(req.text("ys"));
		Map<String, Object> out = StubServer.ok();
		out.put("zts", found.size());
		out.put("jdjh", found.subList(Math.min(page * PAGE, found.size()), Math.min((page + 1) * PAGE, found.size())));
		return out;
	}

	/** +1/-1 price, +2/-2 star, -4 score, +3 distance; any other code keeps the data's order */
	private static Comparator<Map<String, Object>> order(String pxgz) {
		String key = pxgz.length() == 2 ? pxgz.substring(1) : "";
		final String field = "1".equals(key) ? "zdj" : "2".equals(key) ? "xj" : "4".equals(key) ? "pf" : "3".equals(key) ? "jl" : null;
		if (field == null) {
			return (a, b) -> 0;
		}
		Comparator<Map<String, Object>> up = Comparator.comparingDouble(h -> h.containsKey(field) ? Double.parseDouble((String) h.get(field)) : 0);
		return pxgz.startsWith("-") ? up.reversed() : up;
	}

	/** The filter base data: prices, brands, stars, facilities, themes */
	static Map<String, Object> baseData(StubServer.Req req) {
		Map<String, Object> out = StubServer.ok();
		String[][] lists = { { "jgjh", "prices" }, { "ppjh", "brands" }, { "xjjh", "stars" }, { "ssjh", "facilities" }, { "ztjh", "themes" } };
		for (String[] l : lists) {
			out.put(l[0], data().getAsJsonArray(l[1]));
		}
		return out;
	}

	/** The areas of a city (csbh), grouped by kind: districts, trading areas, metro lines */
	static Map<String, Object> district(StubServer.Req req) {
		String city = req.text("csbh");
		JsonObject names = data().getAsJsonObject("districtNames");
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		for (String kind : names.keySet()) {
			JsonArray items = new JsonArray();
			for (JsonElement e : data().getAsJsonArray("districts")) {
				if (city.equals(str(e.getAsJsonObject(), "csbh")) && kind.equals(str(e.getAsJsonObject(), "fllx"))) {
					items.add(e);
				}
			}
			if (items.size() > 0) {
				Map<String, Object> group = new LinkedHashMap<String, Object>();
				group.put("flmc", names.get(kind).getAsString());
				group.put("fllx", kind);
				group.put("xxdjh", items);
				groups.add(group);
			}
		}
		Map<String, Object> out = StubServer.ok();
		out.put("fljh", groups);
		return out;
	}

	private static String starName(String xj) {
		for (JsonElement e : data().getAsJsonArray("stars")) {
			if (xj.equals(str(e.getAsJsonObject(), "sxh"))) {
				return str(e.getAsJsonObject(), "xjmc");
			}
		}
		return "";
	}

	private static String str(JsonObject o, String f) {
		return o.has(f) ? o.get(f).getAsString() : "";
	}

	private static Set<String> set(JsonObject o, String f) {
		Set<String> out = new HashSet<String>();
		for (JsonElement e : o.getAsJsonArray(f)) {
			out.add(e.getAsString());
		}
		return out;
	}

	private static Set<String> codes(String text, String separator) {
		Set<String> out = new HashSet<String>(Arrays.asList(text.split(separator)));
		out.remove("");
		return out;
	}

	private static double[] point(String jd, String wd) {
		try {
			double[] p = { Double.parseDouble(jd), Double.parseDouble(wd) };
			return p[0] == 0 && p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
