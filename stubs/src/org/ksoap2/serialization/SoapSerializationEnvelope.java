/*
 * Stand-in for the ksoap2 client, which no registry here serves: only the members that
 * WebServiceHelper calls. Written from those calls for this project.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** True for a .NET service: the parameters are written in the method's namespace. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}
}
