/*
 * Callback that XListView's footer tap invokes to ask the owning code to fetch and append the next
 * rows.
 */
package com.melvelin.common;

/** Asked by an XListView's footer for more rows. */
public interface ListLoadListener {
	void loadData();
}
