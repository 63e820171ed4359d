/*
 * Thin alias for DialogFactory.createLoadingDialog; returns the same non-cancellable progress
 * dialog.
 */
package com.melvelin.gclass;

import android.app.Dialog;
import android.content.Context;

public final class LoadingDialog {
	public static Dialog create(Context context, String msg) {
		return DialogFactory.createLoadingDialog(context, msg);
	}
}
