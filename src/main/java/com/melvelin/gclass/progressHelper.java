/*
 * Keeps a Context reference; no other state or behaviour is defined here.
 */
package com.melvelin.gclass;

import android.content.Context;

public class progressHelper {
	final Context context;

	public progressHelper(Context context) {
		this.context = context;
	}
}
