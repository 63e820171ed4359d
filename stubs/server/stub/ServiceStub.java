/*
 * Stand-in for the app's remote SOAP service and its knowledge web site, which can't be had here:
 * one small server on loopback, at the port that the app's service_url setting names. Every
 * answer is computed from the request and the plain data file stubs/data.tsv.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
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
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ServiceStub {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static HttpServer server;
	final List<String[]> rows = new ArrayList<String[]>();

	/** Starts the stand-in once for this process, on the port of the app's service_url setting. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
		Matcher port = Pattern.compile("name=\"service_url\">http://127\\.0\\.0\\.1:(\\d+)/").matcher(strings);
		port.find();
		ServiceStub stub = new ServiceStub();
		for (String line : Files.readAllLines(Paths.get("stubs/data.tsv"), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				stub.rows.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port.group(1))), 0);
		server.createContext("/", stub::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		int status = 200;
		String type = "text/xml; charset=utf-8";
		String body;
		if (path.startsWith("/CDSS_COMMON/") && path.endsWith(".ashx")) {
			String name = URLDecoder.decode(path.substring(13, path.length() - 5), "UTF-8");
			String[] page = find("page", name);
			type = "text/html; charset=utf-8";
			body = "<html><body><h3>" + name + "</h3><div id=\"d0\">" + (page == null ? "" : page[2]) + "</div></body></html>";
			status = page == null ? 404 : 200;
		} else {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element call = first(factory.newDocumentBuilder().parse(exchange.getRequestBody())
						.getElementsByTagNameNS(SOAP_NS, "Body").item(0).getFirstChild());
				Map<String, String> params = new HashMap<String, String>();
				for (Element e = first(call.getFirstChild()); e != null; e = first(e.getNextSibling())) {
					params.put(e.getLocalName(), e.getTextContent());
				}
				String method = call.getLocalName();
				body = envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
						+ escape(answer(method, params)) + "</" + method + "Result></" + method + "Response>");
			} catch (Exception e) {
				status = 500;
				body = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
						+ "</faultstring></soap:Fault>");
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The JSON answer of one web method. */
	String answer(String method, Map<String, String> p) {
		StringBuilder json = new StringBuilder();
		switch (method) {
		case "GetMenus":
			for (String[] r : of("menu")) {
				add(json, "{\"menuId\":" + q(r[1]) + ",\"menuName\":" + q(r[2]) + ",\"menuPrice\":" + q(r[3]) + ",\"menuFlag\":" + q(r[4]) + "}");
			}
			break;
		case "GetBooks":
			for (String[] r : of("book")) {
				if (r[1].equals(p.get("type"))) {
					add(json, "{\"name\":" + q(r[2]) + ",\"app_hisdate\":" + q(r[3]) + "}");
				}
			}
			break;
		case "GetStructElement":
			Map<String, StringBuilder> groups = new LinkedHashMap<String, StringBuilder>();
			for (String[] r : of("struct")) {
				if (r[1].equals(p.get("pageName"))) {
					StringBuilder children = groups.computeIfAbsent(r[2], k -> new StringBuilder());
					add(children, "{\"name\":" + q(r[3]) + "}");
				}
			}
			groups.forEach((title, children) -> add(json, "{\"title\":" + q(title) + ",\"children\":[" + children + "]}"));
			break;
		case "GetTuiDaoResult":
			int page = Integer.parseInt(p.get("page")), size = Integer.parseInt(p.get("pageSize")), n = 0;
			for (String[] r : of("result")) {
				boolean all = r[1].equals(p.get("cat"));
				for (String symptom : p.get("zztzs").split(",")) {
					all &= r[3].contains(symptom);
				}
				if (all && n++ >= (page - 1) * size && n <= page * size) {
					add(json, "{\"pageName\":" + q(r[2]) + ",\"content\":" + q(r[3]) + ",\"pageUrl\":" + q(r[2]) + "}");
				}
			}
			break;
		case "GetICD":
			for (String[] r : of("icd")) {
				if (r[1].contains(p.get("keyword")) || r[2].contains(p.get("keyword"))) {
					add(json, "{\"code\":" + q(r[1]) + ",\"name\":" + q(r[2]) + "}");
				}
			}
			break;
		default:
			throw new IllegalArgumentException("no such method: " + method);
		}
		return "[" + json + "]";
	}

	List<String[]> of(String kind) {
		List<String[]> list = new ArrayList<String[]>();
		for (String[] r : rows) {
			if (r[0].equals(kind)) {
				list.add(r);
			}
		}
		return list;
	}

	String[] find(String kind, String key) {
		for (String[] r : of(kind)) {
			if (r[1].equals(key)) {
				return r;
			}
		}
		return null;
	}

	static void add(StringBuilder list, String item) {
		list.append(list.length() > 0 ? "," : "").append(item);
	}

	static Element first(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	static String q(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return out.append('"').toString();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String envelope(String content) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
				+ content + "</soap:Body></soap:Envelope>";
	}
}
