package cn.fenritor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end: the hotel room services. Rooms and rate plans are priced from
 * the "hotel" section of data.json (each hotel's lowest price times the room type's and the plan's
 * factors, weekends dearer, agreement hotels at their discount) for the requested dates. The first
 * query finds only the first supplier's plans and answers sfwc "false"; the poll that follows finds all.
 */
public class HotelRoomServices {

	static void register() {
		StubServer.register("getRoomList", req -> rooms(req, false));
		StubServer.register("HOTEL_B2G_xyjdjg", req -> rooms(req, true));
		StubServer.register("getHotelInfo", HotelRoomServices::info);
	}

	private static JsonObject data() {
		return StubServer.section("hotel");
	}

	private static JsonObject hotel(String jdid) {
		for (JsonElement e : data().getAsJsonArray("hotels")) {
			if (jdid.equals(e.getAsJsonObject().get("jdid").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Room types with their rate plans for the hotel and the stay; agreement prices when asked */
	static Map<String, Object> rooms(StubServer.Req req, boolean agreement) {
		JsonObject hotel = hotel(req.text("jdid"));
		if (hotel == null || (agreement && !hotel.has("xyzk"))) {
			return StubServer.fail(hotel == null ? "未找到该酒店" : "该酒店暂无协议价");
		}
		LocalDate in = LocalDate.parse(req.text("rzrq")), out = LocalDate.parse(req.text("ldrq"));
		if (!out.isAfter(in)) {
			return StubServer.fail("离店日期须晚于入住日期");
		}
		boolean done = !req.text("version").isEmpty();
		double rate = agreement ? hotel.get("xyzk").getAsDouble() : 1;
		double zdj = hotel.get("zdj").getAsDouble();
		JsonObject stock = data().getAsJsonObject("roomStock");
		List<Map<String, Object>> rooms = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < data().getAsJsonArray("roomTypes").size(); i++) {
			JsonObject type = data().getAsJsonArray("roomTypes").get(i).getAsJsonObject();
			int left = stock.has(hotel.get("jdid").getAsString()) ? stock.getAsJsonArray(hotel.get("jdid").getAsString()).get(i).getAsInt() : 8;
			List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
			for (JsonElement e : data().getAsJsonArray("ratePlans")) {
				JsonObject plan = e.getAsJsonObject();
				if (!done && plan.get("gys").getAsInt() > 1) {
					continue;
				}
				List<Map<String, Object>> days = new ArrayList<Map<String, Object>>();
				double zj = 0;
				for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
					boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
					double xsj = Math.round(zdj * type.get("bl").getAsDouble() * plan.get("bl").getAsDouble() * (weekend ? 1.2 : 1) * rate);
					Map<String, Object> day = new LinkedHashMap<String, Object>();
					day.put("rq", d.toString());
					day.put("xsj", xsj);
					days.add(day);
					zj += xsj;
				}
				Map<String, Object> p = new LinkedHashMap<String, Object>();
				for (String f : new String[] { "jhid", "sfhz", "zflx", "qxgz" }) {
					p.put(f, plan.get(f).getAsString());
				}
				p.put("jhmc", (agreement ? "协议价 " : "") + plan.get("jhmc").getAsString());
				p.put("xyh", agreement ? hotel.get("xyh").getAsString() : null);
				p.put("mrfjlb", days);
				p.put("srxsj", days.get(0).get("xsj"));
				p.put("zj", zj);
				p.put("sfwb", (Double) days.get(0).get("xsj") > data().get("roomPolicyPrice").getAsDouble() ? "1" : "0");
				plans.add(p);
			}
			Map<String, Object> room = new LinkedHashMap<String, Object>();
			for (String f : new String[] { "fxid", "fxmc", "cx", "mj" }) {
				room.put(f, type.get(f).getAsString());
			}
			room.put("fst", left == 0 ? "2" : left <= 2 ? "1" : "0");
			room.put("jhlb", plans);
			rooms.add(room);
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("sfwc", String.valueOf(done));
		answer.put("catchKey", req.text("catchKey"));
		answer.put("version", done ? "2" : "1");
		answer.put("fxlb", rooms);
		return answer;
	}

	/** The hotel's detail: its list fields, facility names and the hotelInfo entry */
	static Map<String, Object> info(StubServer.Req req) {
		JsonObject hotel = hotel(req.text("jdid"));
		if (hotel == null) {
			return StubServer.fail("未找到该酒店");
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("jdmc", hotel.get("jdzwmc").getAsString());
		for (String f : new String[] { "xj", "jddz", "bdjd", "bdwd" }) {
			answer.put(f, hotel.get(f).getAsString());
		}
		answer.put("jdpp", hotel.get("pf").getAsString());
		for (JsonElement e : data().getAsJsonArray("stars")) {
			if (hotel.get("xj").getAsString().equals(e.getAsJsonObject().get("sxh").getAsString())) {
				answer.put("xjmc", e.getAsJsonObject().get("xjmc").getAsString());
			}
		}
		List<String> ss = new ArrayList<String>();
		for (JsonElement e : data().getAsJsonArray("facilities")) {
			if (hotel.getAsJsonArray("ss").contains(e.getAsJsonObject().get("ssbh"))) {
				ss.add(e.getAsJsonObject().get("ssjc").getAsString());
			}
		}
		answer.put("xxss", String.join(",", ss));
		JsonObject more = data().getAsJsonObject("hotelInfo").getAsJsonObject(hotel.get("jdid").getAsString());
		for (String f : more == null ? new ArrayList<String>() : more.keySet()) {
			answer.put(f, more.get(f).getAsString());
		}
		return answer;
	}
}
