/*
 * Gives XListView's letter-named methods descriptive names. Setting a listener also makes the
 * footer visible, and stopLoading clears the loading flag so the next footer tap fires again.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.util.AttributeSet;

import com.melvelin.common.ListLoadListener;
import com.melvelin.common.XListView;

/** The book list: an XListView whose footer is on once it has a listener. */
public class MyListView extends XListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoadListener(ListLoadListener listener) {
		a(listener);
		a();
	}

	public void stopLoading() {
		d();
	}
}
