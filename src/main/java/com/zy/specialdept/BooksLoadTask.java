/*
 * Fetches the books of the activity's type through GetBooks off the UI thread. Back on the UI
 * thread, it appends each book as a name and app_hisdate row to bookList, rebuilds the list
 * adapter and ends the loading state.
 */
package com.zy.specialdept;

import android.os.AsyncTask;

import com.melvelin.gclass.WebServiceHelper;
import com.melvelin.guidetodeduce.InfoAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

// 加载该类书籍
final class BooksLoadTask extends AsyncTask
{
	final DeptNavBookActivity activity;

	BooksLoadTask(DeptNavBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", activity.type);
		return WebServiceHelper.callArray("GetBooks", params, activity, activity.app.getServiceUrl());
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		JSONArray books = (JSONArray) result;
		// A null result skips the loop, so a failed call still dismisses the dialog and stops
		// loading.
		for (int i = 0; books != null && i < books.length(); i++)
		{
			JSONObject book = books.optJSONObject(i);
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("name", book.optString("name"));
			row.put("app_hisdate", book.optString("app_hisdate"));
			// Rows are appended, so a reload must start from a cleared list or each book shows
			// twice.
			activity.bookList.add(row);
		}
		activity.bookMenuList.setAdapter(new InfoAdapter(activity, activity.bookList));
		activity.loadingDialog.dismiss();
		activity.bookMenuList.stopLoading();
	}
}
