package cn.fenritor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's back end, train part: the trains between two stations on a date, the
 * trains that can be boarded with a shorter ticket and made up on board, and the stops of a train.
 * All is computed from the "train" timetable of data.json: a train runs on the weekdays in yxzq
 * (1 is Monday); its stops carry times, day offset ts and distance km; each seat has a fare per km
 * fl and in sl the free seats of each leg between two stops, so a ticket has the least of the legs
 * it covers.
 */
public class TrainServices {

	static void register() {
		StubServer.register("TRAIN_B2C_queryTrain", req -> query(req, false));
		StubServer.register("TRAIN_B2C_queryMakeUpTrain", req -> query(req, true));
		StubServer.register("TRAIN_B2C_getPassStation", TrainServices::stops);
	}

	private static JsonArray trains() {
		return StubServer.section("train").getAsJsonArray("trains");
	}

	/** Trains from cfzd to ddzd on ccrq; for make-up, each such train to its furthest stop short of ddzd that a seat sold out to ddzd still reaches */
	private static Map<String, Object> query(StubServer.Req req, boolean makeUp) {
		LocalDate date;
		try {
			date = LocalDate.parse(req.text("ccrq"));
		} catch (Exception e) {
			return StubServer.fail("乘车日期有误");
		}
		List<Map<String, Object>> ccjh = new ArrayList<Map<String, Object>>();
		for (JsonElement e : trains()) {
			JsonObject train = e.getAsJsonObject();
			if (!train.get("yxzq").getAsString().contains(String.valueOf(date.getDayOfWeek().getValue()))) {
				continue;
			}
			JsonArray stops = train.getAsJsonArray("stops");
			int from = index(stops, req.text("cfzd"));
			int to = index(stops, req.text("ddzd"));
			if (from < 0 || to <= from) {
				continue;
			}
			if (!makeUp) {
				ccjh.add(segment(train, from, to, -1));
				continue;
			}
			for (int m = to - 1; m > from; m--) {
				Map<String, Object> ccdx = segment(train, from, m, to);
				if (!((List<?>) ccdx.get("zwjh")).isEmpty()) {
					ccjh.add(ccdx);
					break;
				}
			}
		}
		Map<String, Object> out = StubServer.ok();
		out.put("ccjh", ccjh);
		if (ccjh.isEmpty()) {
			out.put("rtp", makeUp ? "暂无可补票车次" : "当日暂无直达车次");
		}
		return out;
	}

	/** The ticket from stop from to stop to; with soldOutTo >= 0 only the seats free to "to" but sold out to soldOutTo */
	private static Map<String, Object> segment(JsonObject train, int from, int to, int soldOutTo) {
		JsonArray stops = train.getAsJsonArray("stops");
		JsonObject fromStop = stops.get(from).getAsJsonObject();
		JsonObject toStop = stops.get(to).getAsJsonObject();
		Map<String, Object> ccdx = new LinkedHashMap<String, Object>();
		ccdx.put("cch", train.get("cch").getAsString());
		ccdx.put("lch", train.get("lch").getAsString());
		ccdx.put("cfzd", fromStop.get("zd").getAsString());
		ccdx.put("cfzw", fromStop.get("zdmc").getAsString());
		ccdx.put("ddzd", toStop.get("zd").getAsString());
		ccdx.put("ddzw", toStop.get("zdmc").getAsString());
		ccdx.put("cfsj", fromStop.get("cfsj").getAsString());
		ccdx.put("ddsj", toStop.get("ddsj").getAsString());
		int days = toStop.get("ts").getAsInt() - fromStop.get("ts").getAsInt();
		ccdx.put("yxsj", String.valueOf(days * 1440 + minutes(toStop.get("ddsj").getAsString()) - minutes(fromStop.get("cfsj").getAsString())));
		ccdx.put("yxts", String.valueOf(days));
		double km = toStop.get("km").getAsDouble() - fromStop.get("km").getAsDouble();
		List<Map<String, Object>> zwjh = new ArrayList<Map<String, Object>>();
		boolean canMakeUp = false;
		for (JsonElement s : train.getAsJsonArray("zwjh")) {
			JsonObject seat = s.getAsJsonObject();
			JsonArray sl = seat.getAsJsonArray("sl");
			int free = free(sl, from, to);
			if (soldOutTo >= 0 && (free == 0 || free(sl, from, soldOutTo) > 0)) {
				continue;
			}
			// sold out to the arrival, but the first leg is free: a ticket to a nearer stop and make-up on board
			canMakeUp = canMakeUp || (free == 0 && to - from > 1 && sl.get(from).getAsInt() > 0);
			Map<String, Object> zwdx = new LinkedHashMap<String, Object>();
			zwdx.put("zwlx", seat.get("zwlx").getAsString());
			zwdx.put("zwmc", seat.get("zwmc").getAsString());
			zwdx.put("pj", Math.round(seat.get("fl").getAsDouble() * km * 2) / 2.0);
			zwdx.put("ypsl", free);
			zwjh.add(zwdx);
		}
		ccdx.put("zwjh", zwjh);
		ccdx.put("haveCanMakeUp", canMakeUp);
		return ccdx;
	}

	private static int free(JsonArray sl, int from, int to) {
		int free = Integer.MAX_VALUE;
		for (int i = from; i < to; i++) {
			free = Math.min(free, sl.get(i).getAsInt());
		}
		return free;
	}

	private static int index(JsonArray stops, String zd) {
		for (int i = 0; i < stops.size(); i++) {
			if (stops.get(i).getAsJsonObject().get("zd").getAsString().equals(zd)) {
				return i;
			}
		}
		return -1;
	}

	private static int minutes(String hhmm) {
		return hhmm.isEmpty() ? 0 : Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
	}

	/** All stops of the train cch, with the minutes it stands at each */
	private static Map<String, Object> stops(StubServer.Req req) {
		for (JsonElement e : trains()) {
			JsonObject train = e.getAsJsonObject();
			if (!train.get("cch").getAsString().equals(req.text("cch"))) {
				continue;
			}
			List<Map<String, Object>> jtjh = new ArrayList<Map<String, Object>>();
			for (JsonElement s : train.getAsJsonArray("stops")) {
				JsonObject stop = s.getAsJsonObject();
				String ddsj = stop.get("ddsj").getAsString();
				String cfsj = stop.get("cfsj").getAsString();
				Map<String, Object> jtdx = new LinkedHashMap<String, Object>();
				jtdx.put("zdmc", stop.get("zdmc").getAsString());
				jtdx.put("ddsj", ddsj);
				jtdx.put("cfsj", cfsj);
				jtdx.put("tlsj", ddsj.isEmpty() || cfsj.isEmpty() ? "" : String.valueOf((minutes(cfsj) - minutes(ddsj) + 1440) % 1440));
				jtjh.add(jtdx);
			}
			Map<String, Object> out = StubServer.ok();
			out.put("jtjh", jtjh);
			return out;
		}
		return StubServer.fail("未找到车次" + req.text("cch"));
	}
}
