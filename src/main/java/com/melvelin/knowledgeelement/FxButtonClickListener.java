/*
 * Calls performClick on tv_share, so both buttons run the one share handler attached there.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// 分享 from the tools button, as tv_share shares.
final class FxButtonClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	FxButtonClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.tv_share.performClick();
	}
}
