/*
 * Moves the web view forward when it can, then always refreshes the back and forward controls so
 * they match the history.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// 下一页
final class NextClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	NextClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.webKnowledge.canGoForward()) {
			fragment.webKnowledge.goForward();
		}
		fragment.updateBackForward();
	}
}
