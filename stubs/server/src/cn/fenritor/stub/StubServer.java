package cn.fenritor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's back end: a JDK HttpServer that answers each service the app's
 * RequestForJson names, computed from the data file stubs/server/data.json and from the XML
 * request it is sent. Each answer is JSON with sfcg ("1" on success) and rtp (the message).
 *
 * Start: mvn -q test-compile exec:java (see README), or StubServer.start(0) in a test.
 */
public class StubServer {

	/** One service: the answer's fields, or fail(...) */
	public interface Service {
		Map<String, Object> answer(Req req);
	}

	/** The request: the XML body parameter and the travel type */
	public static class Req {
		public final Element root;
		public final String travelType;

		Req(Element root, String travelType) {
			this.root = root;
			this.travelType = travelType;
		}

		/** Text of the first element of that name, "" when absent */
		public String text(String tag) {
			return text(root, tag);
		}

		public static String text(Element parent, String tag) {
			NodeList list = parent.getElementsByTagName(tag);
			return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
		}

		/** Every element of that name under the root */
		public List<Element> all(String tag) {
			List<Element> out = new ArrayList<Element>();
			NodeList list = root.getElementsByTagName(tag);
			for (int i = 0; i < list.getLength(); i++) {
				out.add((Element) list.item(i));
			}
			return out;
		}

		/** The element's direct children as name to text */
		public static Map<String, String> fields(Element element) {
			Map<String, String> out = new LinkedHashMap<String, String>();
			for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					out.put(n.getNodeName(), n.getTextContent().trim());
				}
			}
			return out;
		}
	}

	private static final Map<String, Service> SERVICES = new HashMap<String, Service>();
	/** The data file, one section per module */
	public static JsonObject data;

	public static Map<String, Object> ok() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("sfcg", "1");
		return out;
	}

	public static Map<String, Object> fail(String rtp) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("sfcg", "0");
		out.put("rtp", rtp);
		return out;
	}

	/** The data file's section of a module */
	public static JsonObject section(String name) {
		return data.getAsJsonObject(name);
	}

	/** Great-circle distance in km between two positions (longitude, latitude) */
	public static double km(double jd1, double wd1, double jd2, double wd2) {
		double a = Math.pow(Math.sin(Math.toRadians(wd2 - wd1) / 2), 2)
				+ Math.cos(Math.toRadians(wd1)) * Math.cos(Math.toRadians(wd2)) * Math.pow(Math.sin(Math.toRadians(jd2 - jd1) / 2), 2);
		return 12742 * Math.asin(Math.sqrt(a));
	}

	public static void register(String name, Service service) {
		SERVICES.put(name, service);
	}

	/** Starts on the port, 0 for a free one */
	public static synchronized HttpServer start(int port) throws Exception {
		if (data == null) {
			Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8);
			data = JsonParser.parseReader(reader).getAsJsonObject();
			reader.close();
		}
		CommonServices.register();
		PassengerServices.register();
		RentcarServices.register();
		TrainServices.register();
		TrainOrderServices.register();
		CheckinServices.register();
		HotelServices.register();
		HotelRoomServices.register();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			InputStream in = exchange.getRequestBody();
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			Service service = SERVICES.get(name);
			Map<String, Object> answer;
			if (service == null) {
				answer = fail("未知服务：" + name);
			} else {
				String xml = form.containsKey("xml") ? form.get("xml") : "<request/>";
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
				answer = service.answer(new Req(doc.getDocumentElement(), form.get("apptraveltype")));
			}
			byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		start(port);
		System.out.println("stub server on http://127.0.0.1:" + port + "/");
	}
}
