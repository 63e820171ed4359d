/*
 * Builds a progress dialog that Back cannot dismiss, so each caller must call dismiss itself once
 * its work ends.
 */
package com.melvelin.gclass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class DialogFactory {
	/** A loading dialog showing msg; the caller shows and closes it. */
	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		return dialog;
	}
}
