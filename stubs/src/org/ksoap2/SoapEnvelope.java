/*
 * Stand-in for the ksoap2 client, which no registry here serves: only the members that
 * WebServiceHelper calls. Written from those calls for this project.
 */
package org.ksoap2;

/** A SOAP envelope: the request object going out and the answer object coming in. */
public class SoapEnvelope {
	public static final int VER11 = 110;

	public final int version;
	public Object bodyOut;
	public Object bodyIn;

	/**
	 * Version is only stored; the transport always writes SOAP 1.1, unlike ksoap2, which picks the
	 * envelope namespaces from it.
	 */
	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
