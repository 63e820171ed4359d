/*
 * Loads page+1 and appends the rows to the fragment's list. page advances only when rows came
 * back, so an empty answer retries the same page next time.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;

import java.util.List;

// 加载推导结果的下一页
final class ResultRefreshTask extends AsyncTask
{
	final TuiDaoTwoFragment fragment;

	ResultRefreshTask(TuiDaoTwoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return ResultQueryTask.query(fragment, fragment.page + 1);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// A failed call changes no rows but still dismisses the dialog and clears loading.
		if (result != null)
		{
			fragment.pendingList.addAll((List) result);
			if (!fragment.pendingList.isEmpty())
			{
				fragment.page++;
			}
			fragment.resultList.addAll(fragment.pendingList);
			fragment.adapter.notifyDataSetChanged();
		}
		fragment.loadingDialog.dismiss();
		TuiDaoTwoFragment.stopListLoading(fragment);
	}
}
