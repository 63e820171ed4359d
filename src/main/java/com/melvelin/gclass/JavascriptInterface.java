/*
 * Bridge object whose method page script calls; openImage hands the picture address to whatever
 * app views images.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Handed to the knowledge page as "imagelistner": a tapped picture opens in the phone's viewer. */
public class JavascriptInterface {
	private final Context context;

	public JavascriptInterface(Context context) {
		this.context = context;
	}

	/**
	 * The annotation exposes the method to page script on newer Android versions.
	 */
	@android.webkit.JavascriptInterface
	public void openImage(String src) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(src), "image/*");
		// NEW_TASK lets the start succeed when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
