/*
 * Attaches a no-network notice as the list's empty view; once an empty view is set, later calls do
 * nothing.
 */
package com.melvelin.gclass;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

public final class ListViewHelper {
	/** Shows a no-network notice where the list is while the list has no rows. */
	public static void showNoNetwork(Activity activity, ListView list) {
		if (list.getEmptyView() == null) {
			// The notice is added to the list's parent with the list's own layout params, so it
			// takes the list's place while the list is empty.
			TextView notice = new TextView(activity);
			notice.setText("网络不可用，请检查网络后重试");
			((ViewGroup) list.getParent()).addView(notice, list.getLayoutParams());
			list.setEmptyView(notice);
		}
	}
}
