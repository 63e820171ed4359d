/*
 * Holds a Context passed at construction; no other state or behaviour is defined here.
 */
package com.melvelin.gclass;

import android.content.Context;

public class ContextHelper {
	final Context context;

	public ContextHelper(Context context) {
		this.context = context;
	}
}
