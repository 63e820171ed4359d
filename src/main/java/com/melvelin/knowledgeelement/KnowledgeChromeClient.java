/*
 * Copies the WebView's load progress, 0 to 100, into pb_top. At 100 the bar hides, and any lower
 * value shows it again, so each new load makes it reappear.
 */
package com.melvelin.knowledgeelement;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// 进度条: the page's progress in pb_top, hidden when done
final class KnowledgeChromeClient extends WebChromeClient {
	final KnowledgeEleFirFragment fragment;

	KnowledgeChromeClient(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		fragment.pb_top.setProgress(newProgress);
		fragment.pb_top.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
	}
}
