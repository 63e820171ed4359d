/*
 * Runs the fragment's AddHistory off the main thread with the first argument passed to execute,
 * which must be the parameter HashMap.
 */
package com.melvelin.knowledgeelement;

import android.os.AsyncTask;

import java.util.HashMap;

// 添加浏览历史
final class AddHistoryTask extends AsyncTask {
	final KnowledgeEleFirFragment fragment;

	AddHistoryTask(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fragment.AddHistory((HashMap<String, String>) params[0]);
	}
}
