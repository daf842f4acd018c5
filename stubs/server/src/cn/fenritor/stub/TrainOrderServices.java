package cn.fenritor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the app's back end, train order part, computed from the "train" section of
 * data.json and the request:
 * the 12306 identity check (a passenger already verified passes, one listed in idCheck.refused gets
 * that result, any other gets a new SMS code and waits until 12306 receives the code from the
 * passenger's phone, see receiveSms), its status, the travel standard (a seat type outside the
 * traveller's rank in standard.ranks, or standard.default for no rank, breaks it) and the service
 * fee by ticket price (fees.fwf, [price below, fee]) with the bound insurance from fees.bindFrom up.
 */
public class TrainOrderServices {
	private static final Map<String, String> RESULT = new HashMap<String, String>();
	/** Certificate numbers verified by 12306 */
	private static Set<String> verified;
	/** Certificate number to [phone, code] of codes issued and not yet received */
	private static final Map<String, String[]> codes = new HashMap<String, String[]>();

	static {
		RESULT.put("1", "已通过");
		RESULT.put("2", "手机号待核验");
		RESULT.put("-1", "身份信息未通过");
		RESULT.put("-2", "身份信息被冒用");
		RESULT.put("-3", "身份信息请报验");
	}

	static void register() {
		StubServer.register("idVerification", TrainOrderServices::idVerification);
		StubServer.register("queryVerificationStatus", TrainOrderServices::status);
		StubServer.register("againStanderdTrainTicket", TrainOrderServices::standard);
		StubServer.register("TRAIN_B2C_matchTrainBx", TrainOrderServices::fees);
	}

	private static JsonObject data(String key) {
		return StubServer.section("train").getAsJsonObject(key);
	}

	private static synchronized Set<String> verified() {
		if (verified == null) {
			verified = new HashSet<String>();
			for (JsonElement e : data("idCheck").getAsJsonArray("verified")) {
				verified.add(e.getAsString());
			}
		}
		return verified;
	}

	/** 12306 receives an SMS: a code issued for that phone verifies its passenger */
	public static synchronized boolean receiveSms(String phone, String body) {
		for (Map.Entry<String, String[]> e : codes.entrySet()) {
			if (e.getValue()[0].equals(phone) && e.getValue()[1].equals(body.trim())) {
				verified().add(e.getKey());
				codes.remove(e.getKey());
				return true;
			}
		}
		return false;
	}

	static synchronized Map<String, Object> idVerification(StubServer.Req req) {
		List<Map<String, Object>> ckjh = new ArrayList<Map<String, Object>>();
		JsonObject refused = data("idCheck").getAsJsonObject("refused");
		for (Element ckdx : req.all("ckdx")) {
			Map<String, String> p = StubServer.Req.fields(ckdx);
			String zjhm = p.getOrDefault("zjhm", "");
			if (zjhm.isEmpty()) {
				return StubServer.fail(p.get("ckmc") + "证件号码不能为空");
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("ckmc", p.get("ckmc"));
			out.put("zjlx", p.get("zjlx"));
			out.put("zjhm", zjhm);
			out.put("cksj", p.get("cksj"));
			String hyjg = verified().contains(zjhm) ? "1" : refused.has(zjhm) ? refused.get(zjhm).getAsString() : "2";
			if ("2".equals(hyjg)) {
				String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
				codes.put(zjhm, new String[] { p.getOrDefault("cksj", ""), code });
				out.put("dxyzm", code);
			}
			out.put("hyjg", hyjg);
			out.put("hyjgZw", RESULT.get(hyjg));
			ckjh.add(out);
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("ckjh", ckjh);
		answer.put("cksl", String.valueOf(ckjh.size()));
		return answer;
	}

	static Map<String, Object> status(StubServer.Req req) {
		List<Map<String, Object>> ckjh = new ArrayList<Map<String, Object>>();
		for (Element ckdx : req.all("ckdx")) {
			Map<String, String> p = StubServer.Req.fields(ckdx);
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("ckmc", p.get("ckmc"));
			out.put("zjhm", p.get("zjhm"));
			out.put("passed", String.valueOf(verified().contains(p.getOrDefault("zjhm", ""))));
			ckjh.add(out);
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("ckjh", ckjh);
		return answer;
	}

	/** Seat names of the train from the timetable */
	private static Map<String, String> seatNames(String cch) {
		Map<String, String> names = new HashMap<String, String>();
		for (JsonElement e : StubServer.section("train").getAsJsonArray("trains")) {
			if (e.getAsJsonObject().get("cch").getAsString().equals(cch)) {
				for (JsonElement z : e.getAsJsonObject().getAsJsonArray("zwjh")) {
					names.put(z.getAsJsonObject().get("zwlx").getAsString(), z.getAsJsonObject().get("zwmc").getAsString());
				}
			}
		}
		return names;
	}

	static Map<String, Object> standard(StubServer.Req req) {
		JsonObject standard = data("standard");
		List<Map<String, Object>> wbxxjh = new ArrayList<Map<String, Object>>();
		for (Element cxrdx : req.all("cxrdx")) {
			Map<String, String> p = StubServer.Req.fields(cxrdx);
			String zj = p.getOrDefault("cxrzj", "");
			String allowed = standard.getAsJsonObject("ranks").has(zj) ? standard.getAsJsonObject("ranks").get(zj).getAsString()
					: standard.get("default").getAsString();
			Map<String, String> names = seatNames(p.get("cc"));
			List<String> over = new ArrayList<String>();
			for (String zwlx : p.getOrDefault("zwbm", "").split(",")) {
				if (!zwlx.isEmpty() && !Arrays.asList(allowed.split(",")).contains(zwlx)) {
					over.add(names.getOrDefault(zwlx, zwlx));
				}
			}
			if (!over.isEmpty()) {
				List<String> can = new ArrayList<String>();
				for (String zwlx : allowed.split(",")) {
					can.add(names.getOrDefault(zwlx, zwlx));
				}
				Map<String, Object> wb = new LinkedHashMap<String, Object>();
				wb.put("cxrid", p.get("cxrid"));
				wb.put("wbsxdh", "ZWDJ");
				wb.put("wbsxsm", String.join("、", over) + "超标，可乘" + String.join("、", can));
				wbxxjh.add(wb);
			}
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("wbxxjh", wbxxjh);
		answer.put("gkfs", standard.get("gkfs").getAsString());
		return answer;
	}

	static Map<String, Object> fees(StubServer.Req req) {
		double pj;
		try {
			pj = Double.parseDouble(req.text("pj"));
		} catch (NumberFormatException e) {
			return StubServer.fail("票价有误");
		}
		JsonObject fees = data("fees");
		double fwf = 0;
		for (JsonElement tier : fees.getAsJsonArray("fwf")) {
			if (pj < tier.getAsJsonArray().get(0).getAsDouble()) {
				fwf = tier.getAsJsonArray().get(1).getAsDouble();
				break;
			}
		}
		Map<String, Object> fydx = new LinkedHashMap<String, Object>();
		fydx.put("fwf", fwf);
		Map<String, Object> answer = StubServer.ok();
		answer.put("fyjh", Arrays.asList(fydx));
		boolean bind = pj >= fees.get("bindFrom").getAsDouble();
		answer.put("bdbx", bind ? "1" : "0");
		if (bind) {
			answer.put("bxid", fees.get("bxid").getAsString());
			answer.put("bxfs", fees.get("bxfs").getAsString());
		}
		return answer;
	}
}
