/*
 * Stand-in for the ksoap2 client, which no registry here serves: only the members that
 * WebServiceHelper calls. A real SOAP 1.1 call over HTTP, written for this project.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Posts envelope.bodyOut and puts the answer object in envelope.bodyIn. */
	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		SoapObject request = (SoapObject) envelope.bodyOut;
		boolean dotNet = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
				.append(SOAP_NS).append("\"><soap:Body><n0:").append(request.name).append(" xmlns:n0=\"")
				.append(escape(request.namespace)).append("\">");
		String prefix = dotNet ? "n0:" : "";
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String tag = prefix + request.getPropertyName(i);
			xml.append('<').append(tag).append('>').append(escape(String.valueOf(request.getProperty(i))))
					.append("</").append(tag).append('>');
		}
		xml.append("</n0:").append(request.name).append("></soap:Body></soap:Envelope>");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(xml.toString().getBytes("UTF-8"));
		}
		int status = connection.getResponseCode();
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		if (in == null) {
			throw new IOException("HTTP " + status);
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body;
		try (InputStream stream = in) {
			body = (Element) factory.newDocumentBuilder().parse(stream).getDocumentElement()
					.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
		}
		Element answer = firstElement(body.getFirstChild());
		// Faults and error statuses throw a plain IOException with the fault text, where ksoap2
		// parses a fault into a SoapFault.
		if (answer == null || status >= 400 || "Fault".equals(answer.getLocalName())) {
			throw new IOException("SOAP fault, HTTP " + status + ": " + (answer == null ? "" : answer.getTextContent()));
		}
		// Each child's text becomes a String property, with nested elements flattened and
		// attributes dropped, unlike ksoap2's typed parsing.
		SoapObject result = new SoapObject(answer.getNamespaceURI(), answer.getLocalName());
		for (Element e = firstElement(answer.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
			result.addProperty(e.getLocalName(), e.getTextContent());
		}
		envelope.bodyIn = result;
	}

	static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
