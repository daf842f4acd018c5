package cn.fenritor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end: the online check-in services, answered from the "checkin"
 * section of data.json (airlines and their check-in support, each airline's check-in cities and
 * opening hours, the passengers' flights) and from the request.
 */
public class CheckinServices {
	private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	static void register() {
		StubServer.register("getCheckinAirways", CheckinServices::airways);
		StubServer.register("getCheckinCitys", CheckinServices::citys);
		StubServer.register("getFlightFromAirways", CheckinServices::flights);
		StubServer.register("ifCheckIn", CheckinServices::ifCheckIn);
	}

	private static JsonObject data() {
		return StubServer.section("checkin");
	}

	private static List<Map<String, String>> list(JsonArray array) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (JsonElement e : array) {
			Map<String, String> item = new LinkedHashMap<String, String>();
			for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
				if (f.getValue().isJsonPrimitive()) {
					item.put(f.getKey(), f.getValue().getAsString());
				}
			}
			out.add(item);
		}
		return out;
	}

	private static Map<String, String> airline(String hkgs) {
		for (Map<String, String> a : list(data().getAsJsonArray("airlines"))) {
			if (a.get("hkgs").equalsIgnoreCase(hkgs)) {
				return a;
			}
		}
		return null;
	}

	/** The airline's check-in cities, each tagged with the airline */
	private static List<Map<String, String>> cityRules(String hkgs) {
		JsonObject citys = data().getAsJsonObject("citys");
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		if (hkgs != null && citys.has(hkgs.toUpperCase())) {
			out = list(citys.getAsJsonArray(hkgs.toUpperCase()));
			for (Map<String, String> c : out) {
				c.put("hkgs", hkgs.toUpperCase());
			}
		}
		return out;
	}

	private static Map<String, String> cityRule(String hkgs, String jcbm) {
		for (Map<String, String> c : cityRules(hkgs)) {
			if (c.get("jcbm").equalsIgnoreCase(jcbm)) {
				return c;
			}
		}
		return null;
	}

	private static double hours(String value) {
		return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value);
	}

	/**
	 * Where now stands in the city's check-in window for a departure: 1 open, 3 not yet open,
	 * 4 closed. Type 1 opens daily at blsj for flights jgts days later; type 2 opens tqsj hours
	 * before departure. Both close tzblsj hours before departure.
	 */
	static String window(Map<String, String> rule, LocalDateTime departure, LocalDateTime now) {
		LocalDateTime open;
		if ("1".equals(rule.get("lx"))) {
			open = LocalDateTime.of(departure.toLocalDate().minusDays((long) hours(rule.get("jgts"))), LocalTime.parse(rule.get("blsj")));
		} else {
			open = departure.minusMinutes((long) (hours(rule.get("tqsj")) * 60));
		}
		LocalDateTime close = departure.minusMinutes((long) (hours(rule.get("tzblsj")) * 60));
		return now.isBefore(open) ? "3" : now.isAfter(close) ? "4" : "1";
	}

	static Map<String, Object> airways(StubServer.Req req) {
		List<Map<String, String>> airlines = list(data().getAsJsonArray("airlines"));
		airlines.sort(Comparator.comparing((Map<String, String> a) -> a.get("hssfzc")).thenComparing(a -> a.get("hkgs")));
		Map<String, Object> out = StubServer.ok();
		out.put("hkgsjh", airlines);
		return out;
	}

	static Map<String, Object> citys(StubServer.Req req) {
		List<Map<String, String>> citys = cityRules(req.text("hkgs"));
		if (citys.isEmpty()) {
			return StubServer.fail("该航司暂无可值机城市");
		}
		citys.sort(Comparator.comparing(c -> c.get("jcjp")));
		Map<String, Object> out = StubServer.ok();
		out.put("csjh", citys);
		return out;
	}

	/** The passenger's flights on that airline, by certificate and name, optionally by number and city */
	static Map<String, Object> flights(StubServer.Req req) {
		String hkgs = req.text("hkgs");
		String hbh = req.text("hbh").replace("*", "");
		String cfcs = req.text("cfcs");
		LocalDateTime now = LocalDateTime.now();
		List<Map<String, String>> hdjh = new ArrayList<Map<String, String>>();
		for (JsonElement p : data().getAsJsonArray("passengers")) {
			JsonObject passenger = p.getAsJsonObject();
			if (!passenger.get("ckmc").getAsString().equals(req.text("ckmc")) || !passenger.get("zjlx").getAsString().equals(req.text("zjlx"))
					|| !passenger.get("zjhm").getAsString().equalsIgnoreCase(req.text("zjhm"))) {
				continue;
			}
			for (Map<String, String> f : list(passenger.getAsJsonArray("flights"))) {
				if (!f.get("hkgs").equalsIgnoreCase(hkgs) || (!hbh.isEmpty() && !f.get("hbh").equalsIgnoreCase(hbh))
						|| (!cfcs.isEmpty() && !f.get("cfcs").equalsIgnoreCase(cfcs))) {
					continue;
				}
				LocalDateTime departure = LocalDateTime.of(LocalDate.now().plusDays(Long.parseLong(f.remove("day"))), LocalTime.parse(f.remove("time")));
				f.put("cfsj", departure.format(MINUTE));
				Map<String, String> rule = cityRule(hkgs, f.get("cfcs"));
				String zjzt = "";
				if ("1".equals(f.remove("checked"))) {
					zjzt = "1";
				} else if (rule != null) {
					String w = window(rule, departure, now);
					zjzt = "1".equals(w) ? "0" : "3".equals(w) ? "2" : "3";
				}
				f.put("zjzt", zjzt);
				hdjh.add(f);
			}
		}
		if (hdjh.isEmpty()) {
			return StubServer.fail("未查询到该乘机人可值机的航班");
		}
		hdjh.sort(Comparator.comparing(f -> f.get("cfsj")));
		Map<String, Object> out = StubServer.ok();
		out.put("hdjh", hdjh);
		return out;
	}

	/** Whether the flight can check in online: the airline's support, the departure city's window and its hours */
	static Map<String, Object> ifCheckIn(StubServer.Req req) {
		Map<String, String> airline = airline(req.text("hkgs"));
		Map<String, Object> out = StubServer.ok();
		out.put("hssfzc", airline == null ? "3" : airline.get("hssfzc"));
		out.put("appzjurl", airline == null ? "" : airline.get("url_wxzj"));
		Map<String, String> rule = cityRule(req.text("hkgs"), req.text("cfcs"));
		if (rule == null) {
			out.put("cfcssfzc", "2");
			return out;
		}
		out.put("cfcssfzc", window(rule, LocalDateTime.parse(req.text("qfsj"), MINUTE), LocalDateTime.now()));
		for (String key : new String[] { "lx", "tzblsj", "tqsj", "jgts", "blsj" }) {
			out.put(key, rule.get(key));
		}
		return out;
	}
}
