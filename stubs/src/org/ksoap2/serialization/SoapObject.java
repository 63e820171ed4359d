/*
 * Stand-in for the ksoap2 client, which no registry here serves: only the members that
 * WebServiceHelper and the tasks call. Written from those calls for this project.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A named element in a namespace with its properties in order: a request or an answer. */
public class SoapObject {
	public final String namespace;
	public final String name;
	final List<String> names = new ArrayList<String>();
	final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String propertyName, Object value) {
		names.add(propertyName);
		values.add(value);
		return this;
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}

	/**
	 * Answers hold plain Strings here, where ksoap2 gives SoapPrimitive or nested SoapObject
	 * values.
	 */
	public Object getProperty(int index) {
		return values.get(index);
	}

	public int getPropertyCount() {
		return values.size();
	}
}
