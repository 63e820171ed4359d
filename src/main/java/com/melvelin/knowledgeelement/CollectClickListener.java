/*
 * Chooses the action from the fragment's shoucang flag: set removes the page from the collection,
 * unset inserts it. This listener never changes the flag itself.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// 收藏 or 取消收藏, by whether the page is collected now
final class CollectClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	CollectClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.shoucang) {
			fragment.deleteCollection();
		} else {
			fragment.insertCollection();
		}
	}
}
