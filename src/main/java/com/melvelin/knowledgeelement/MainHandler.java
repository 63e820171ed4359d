/*
 * A Handler tied to KnowLedgeEleMainActivity that adds no message handling of its own.
 */
package com.melvelin.knowledgeelement;

import android.os.Handler;

final class MainHandler extends Handler {
	final KnowLedgeEleMainActivity activity;

	MainHandler(KnowLedgeEleMainActivity activity) {
		this.activity = activity;
	}
}
