/*
 * Finishes the host activity; getActivity is dereferenced, so the fragment must be attached when
 * the button is tapped.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

// The tool bar's back button closes the screen.
final class BackMenuClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	BackMenuClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().finish();
	}
}
