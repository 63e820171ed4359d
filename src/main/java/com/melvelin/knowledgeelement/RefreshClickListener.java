/*
 * Reloads whatever page the web view shows now, including pages reached by following links, not
 * the element's first address.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// 刷新
final class RefreshClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	RefreshClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.webKnowledge.reload();
	}
}
