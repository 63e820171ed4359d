/*
 * Stores the chosen element's group and child positions (defaulting to 0 when missing) and the
 * element itself. It then has the fragment mark that element and redraws the list. The adapter
 * must already exist, so this depends on LoadGroupsTask having finished.
 */
package com.melvelin.knowledgeelement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// The element chosen in the side menu becomes the only checked one.
final class RightFragmentReceiver extends BroadcastReceiver {
	final KnowledgeEleRightFragment fragment;

	RightFragmentReceiver(KnowledgeEleRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.selectedGroup = intent.getIntExtra("parent", 0);
		fragment.selectedChild = intent.getIntExtra("child", 0);
		fragment.knowledgeElement = (KnowledgeElementInfo) intent.getSerializableExtra("msg");
		fragment.updateCheckedState(fragment.knowledgeElement);
		fragment.adapter.notifyDataSetChanged();
	}
}
