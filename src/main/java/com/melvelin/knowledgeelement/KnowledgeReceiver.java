/*
 * Switches the viewer to the element sent as "msg". The title view shows the element's name, and
 * the web view loads the page named knowledge name, dash, element name under the knowledge base
 * address.
 */
package com.melvelin.knowledgeelement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;

// The viewer shows the element chosen in the side menu: its page and its title.
final class KnowledgeReceiver extends BroadcastReceiver {
	final KnowledgeEleFirFragment fragment;

	KnowledgeReceiver(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (!fragment.selectAction.equals(intent.getAction())) {
			return;
		}
		fragment.knowledgeElementInfo = (KnowledgeElementInfo) intent.getSerializableExtra("msg");
		String page = fragment.knowledgeName + "-" + fragment.knowledgeElementInfo.name;
		fragment.knowledgeTitle.setText(fragment.knowledgeElementInfo.name);
		// For knowledge "heart" and element "x y", page is "heart-x y" and the loaded address is
		// the base followed by "heart-x+y.ashx".
		fragment.webKnowledge.loadUrl(fragment.myapp.getKnowledgeBaseUrl() + URLEncoder.encode(page) + ".ashx");
	}
}
