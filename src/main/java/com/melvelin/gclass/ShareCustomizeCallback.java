/*
 * Implements the share library's customize callback with a body that leaves every outgoing Intent
 * as received.
 */
package com.melvelin.gclass;

import android.content.Intent;

import onekeyshare.ShareContentCustomizeCallback;

/** Shares the title and text as they are set; nothing is changed per target. */
public class ShareCustomizeCallback implements ShareContentCustomizeCallback {
	@Override
	public void onShare(Intent share) {
	}
}
