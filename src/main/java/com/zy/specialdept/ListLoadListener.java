/*
 * Answers the common footer callback by asking DeptNavBookActivity to load its books again.
 */
package com.zy.specialdept;

// The book list's footer reloads the list.
final class ListLoadListener implements com.melvelin.common.ListLoadListener
{
	final DeptNavBookActivity activity;

	ListLoadListener(DeptNavBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void loadData()
	{
		activity.loadBooks();
	}
}
