/*
 * Stand-in for the sharing service's one-key share kit, which can't be had here: the callback
 * that may change the share before it goes out.
 */
package onekeyshare;

import android.content.Intent;

public interface ShareContentCustomizeCallback {
	/**
	 * Gets the Intent here; the real kit passes a platform and its share parameters.
	 */
	void onShare(Intent share);
}
