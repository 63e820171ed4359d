/*
 * Steps the web view back when it has history, then always refreshes the back and forward
 * controls, even when nothing moved.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// 上一页
final class PrevClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	PrevClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.webKnowledge.canGoBack()) {
			fragment.webKnowledge.goBack();
		}
		fragment.updateBackForward();
	}
}
