/*
 * Web client for the fragment's WebView. For each URL without "Page=", onPageStarted stores the
 * decoded path after "CDSS_COMMON/" in titles. onPageFinished turns that path into the title,
 * tidies the page, adds image handlers and refreshes the back/forward icons. It then records
 * activity, or replaces the body with the url404 text once onReceivedError has set the static
 * slidingBlocked flag.
 */
package com.melvelin.knowledgeelement;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvelin.gccss_23.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class KnowledgeWebViewClient extends WebViewClient {
	String[] titles;
	final KnowledgeEleFirFragment fragment;
	
	KnowledgeWebViewClient(KnowledgeEleFirFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setJavaScriptEnabled(true);// 设置能够解析Javascript

		// titles comes from an earlier onPageStarted. Example: ".../CDSS_COMMON/Heart-Valve.ashx"
		// is cut to "CDSS_COMMON/Heart-Valve", split into "" and "Heart-Valve", and the title
		// becomes "Valve".
		String[] firstTitles = titles[titles.length - 1].split("-");// 切割得到知识点层级标题
		fragment.knowledgeTitle.setText(firstTitles[firstTitles.length - 1]);

		// 去掉开头只含<br>的空元素
		view.loadUrl("javascript:"
				+ "$('#d0').children(':first-child :not(br)').length==0 ? "
				+ "$('#d0').children(':first-child').remove() : ''");
		fragment.addImageClickListener(view);// 给图片添加监听部件

		fragment.updateBackForward();// 设置功能按钮是否可以使用

		if (!KnowLedgeEleMainActivity.slidingBlocked) {
			fragment.insertActive();// 添加活跃度,将知识点添加到活跃度中
		} else {
			view.loadUrl("javascript:document.body.innerHTML=\"" + fragment.getString(R.string.url404) + "\"");
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// URLs containing "Page=" keep the previous titles. Any other URL must contain
		// "CDSS_COMMON/" and ".ashx", or substring throws.
		if (!url.contains("Page=")) {
			String cdss_common = null;
			try {
				cdss_common = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// 字符串截取得到CDSS_COMMON开头，.ashx之前的部分
			cdss_common = cdss_common.substring(cdss_common.indexOf("CDSS_COMMON/"),
					cdss_common.lastIndexOf(".ashx"));
			titles = cdss_common.split("CDSS_COMMON/");
		}
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		// The flag is static and cleared only by the fragment's initViews, so pages finishing
		// after an error show the url404 text until then.
		KnowLedgeEleMainActivity.slidingBlocked = true;
	}

}
