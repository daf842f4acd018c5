package cn.fenritor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Stand-in for the app's back end: the member's frequent passengers (list, add or modify) and an
 * order's insurance, computed from the "common" section of data.json and the request.
 */
public class PassengerServices {

	static void register() {
		StubServer.register("getFrequentPassenger", PassengerServices::passengers);
		StubServer.register("frequentPassengerAddOrModify", PassengerServices::addOrModify);
		StubServer.register("getOrderDetailInsurance", PassengerServices::insurance);
	}

	private static JsonArray passengerData() {
		return StubServer.section("common").getAsJsonArray("frequentPassengers");
	}

	/** The member's frequent passengers, as added and modified so far */
	static Map<String, Object> passengers(StubServer.Req req) {
		Map<String, Object> answer = StubServer.ok();
		answer.put("cxrjh", passengerData());
		return answer;
	}

	/** xglx 1 adds a passenger under a new id, 2 modifies the passenger psgid; answers the id */
	static Map<String, Object> addOrModify(StubServer.Req req) {
		String name = req.text("clkxm");
		if (name.isEmpty()) {
			name = req.text("clkywm");
		}
		if (name.isEmpty()) {
			return StubServer.fail("请填写乘客姓名");
		}
		JsonArray all = passengerData();
		JsonObject p = null;
		if ("2".equals(req.text("xglx"))) {
			for (JsonElement e : all) {
				if (e.getAsJsonObject().get("empId").getAsString().equals(req.text("psgid"))) {
					p = e.getAsJsonObject();
				}
			}
			if (p == null) {
				return StubServer.fail("未找到该常旅客");
			}
		} else {
			p = new JsonObject();
			p.addProperty("empId", "P" + (1001 + all.size()));
			p.addProperty("passengertype", "1");
			p.add("zjjh", new JsonArray());
			all.add(p);
		}
		p.addProperty("name", name);
		p.addProperty("phone", req.text("sjh"));
		p.addProperty("eml", req.text("email"));
		if (!req.text("xb").isEmpty()) {
			p.addProperty("sex", "1".equals(req.text("xb")) ? "M" : "F");
		}
		if (!req.text("csrq").isEmpty()) {
			p.addProperty("birthday", req.text("csrq"));
		}
		if (!req.text("gj").isEmpty()) {
			p.addProperty("nat", req.text("gj"));
		}
		// 同类证件替换，其他证件保留
		JsonArray zjjh = p.getAsJsonArray("zjjh");
		for (Element zjdx : req.all("zjdx")) {
			Map<String, String> f = StubServer.Req.fields(zjdx);
			for (int i = zjjh.size() - 1; i >= 0; i--) {
				if (zjjh.get(i).getAsJsonObject().get("zjlx").getAsString().equals(f.get("zjlx"))) {
					zjjh.remove(i);
				}
			}
			JsonObject cert = new JsonObject();
			for (String key : new String[] { "zjlx", "zjhm", "zjyxq", "zjqfg" }) {
				cert.addProperty(key, f.containsKey(key) ? f.get(key) : "");
			}
			zjjh.add(cert);
		}
		Map<String, Object> answer = StubServer.ok();
		answer.put("psgid", p.get("empId").getAsString());
		return answer;
	}

	/** The insurance of order ddbh (of type ddlx when given), with the total of price times count */
	static Map<String, Object> insurance(StubServer.Req req) {
		for (JsonElement e : StubServer.section("common").getAsJsonArray("orderInsurance")) {
			JsonObject order = e.getAsJsonObject();
			String ddlx = req.text("ddlx");
			if (order.get("ddbh").getAsString().equals(req.text("ddbh"))
					&& (ddlx.isEmpty() || order.get("ddlx").getAsString().equals(ddlx))) {
				double total = 0;
				for (JsonElement bx : order.getAsJsonArray("bxjh")) {
					total += bx.getAsJsonObject().get("bxjg").getAsDouble() * bx.getAsJsonObject().get("bxfs").getAsInt();
				}
				Map<String, Object> answer = StubServer.ok();
				answer.put("bxjh", order.getAsJsonArray("bxjh"));
				answer.put("bxzj", String.valueOf(total));
				return answer;
			}
		}
		return StubServer.fail("未查询到该订单的保险信息");
	}
}
