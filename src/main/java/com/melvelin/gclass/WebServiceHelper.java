/*
 * Wraps ksoap2 calls to a SOAP 1.1 service. callService builds the request from the map, posts it
 * and returns the raw body. callArray then parses the body's first property as JSON. Both catch
 * every exception and return null, so callers must null-check. Both block on the network, so they
 * must run off the main thread.
 */
package com.melvelin.gclass;

import android.content.Context;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import org.json.JSONArray;

import java.util.Map;

public final class WebServiceHelper {
	static final String NAMESPACE = "http://tempuri.org/";

	/**
	 * Calls one method of the SOAP service at url with the given string parameters. Returns the
	 * answer object, or null when the call fails.
	 */
	public static Object callService(String method, Map<String, String> params, Context context, String url) {
		SoapObject request = new SoapObject(NAMESPACE, method);
		for (Map.Entry<String, String> param : params.entrySet()) {
			request.addProperty(param.getKey(), param.getValue());
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// dotNet switches ksoap2 to the parameter encoding that .NET services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try {
			// The SOAPAction sent is the namespace followed by the method name.
			new HttpTransportSE(url).call(NAMESPACE + method, envelope);
			return envelope.bodyIn;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The JSON array that the method answers as its first property, or null when the call fails. */
	public static JSONArray callArray(String method, Map<String, String> params, Context context, String url) {
		Object result = callService(method, params, context, url);
		try {
			// The first property is taken as text and parsed; text that is not a JSON array is
			// caught and also yields null.
			return result == null ? null : new JSONArray(((SoapObject) result).getProperty(0).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
