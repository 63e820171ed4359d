/*
 * Wraps a ListView with a text header that shows refresh status and a clickable footer that pages
 * in more rows. A footer tap sets loading and calls the listener once. Further taps are ignored
 * until d() clears the flag, so every loadData path must end by calling d().
 */
package com.melvelin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView under a header row, so its rows start at position 1, and over a footer that asks its
 * ListLoadListener for more. b() and a() turn refreshing and loading on, c() and d() end them,
 * a(String) shows the time of the last refresh and a(ListLoadListener) sets the listener.
 */
public class XListView extends ListView implements View.OnClickListener {
	/**
	 * Both views are added in the constructor, before any adapter can be set, and both start GONE
	 * until b() or a() shows them.
	 */
	final TextView header, footer;
	ListLoadListener listener;
	/**
	 * Blocks a second loadData while one is running; only onClick sets it and only d() clears it.
	 */
	boolean loading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setVisibility(GONE);
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setPadding(0, 20, 0, 20);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setVisibility(GONE);
		footer.setOnClickListener(this);
		addFooterView(footer, null, false);
	}

	public void b() {
		header.setVisibility(VISIBLE);
		header.setText("刷新中...");
	}

	public void a() {
		footer.setVisibility(VISIBLE);
	}

	/**
	 * Empties the header text but leaves the header visible.
	 */
	public void c() {
		header.setText("");
	}

	public void d() {
		loading = false;
		footer.setText("加载更多");
	}

	public void a(String time) {
		header.setText("最后更新：" + time);
	}

	public void a(ListLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing and the footer keeps its text.
		if (!loading && listener != null) {
			loading = true;
			footer.setText("加载中...");
			listener.loadData();
		}
	}
}
