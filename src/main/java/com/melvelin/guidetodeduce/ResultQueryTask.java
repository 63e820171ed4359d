/*
 * Fetches the first page of deduction results off the main thread, then installs a new
 * ResultAdapter over the fragment's resultList. query is shared with ResultRefreshTask, which asks
 * for later pages. Either way the loading dialog is dismissed and the list's loading state is
 * cleared, even when the call fails.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.WebServiceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 查询推导结果的第一页
final class ResultQueryTask extends AsyncTask
{
	final TuiDaoTwoFragment fragment;

	ResultQueryTask(TuiDaoTwoFragment fragment)
	{
		this.fragment = fragment;
	}

	// The results on one page for the fragment's category and symptoms; null when the call fails.
	static List query(TuiDaoTwoFragment fragment, int page)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// With zztzList [cough, fever], this sends zztzs "cough,fever", page "1" for the first
		// call, and the fragment's pageSize, under the selected category's title.
		params.put("cat", fragment.category.title);
		params.put("zztzs", TextUtils.join(",", fragment.zztzList));
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(fragment.pageSize));
		JSONArray array = WebServiceHelper.callArray("GetTuiDaoResult", params, fragment,
				((MyApplication) fragment.getApplication()).getServiceUrl());
		// A failed service call is passed on as null, which onPostExecute and ResultRefreshTask
		// treat as "add nothing".
		if (array == null)
		{
			return null;
		}
		List results = new ArrayList();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject json = array.optJSONObject(i);
			ResultItem item = new ResultItem();
			item.pageName = json.optString("pageName");
			// optString turns absent keys into empty strings, so every entry yields an item.
			item.content = json.optString("content");
			item.pageUrl = json.optString("pageUrl");
			results.add(item);
		}
		return results;
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return query(fragment, 1);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// On failure the existing rows stay and the adapter is still rebuilt, so the list shows
		// instead of staying blank.
		if (result != null)
		{
			fragment.resultList.addAll((List) result);
		}
		fragment.adapter = new ResultAdapter(fragment, fragment.resultList);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.loadingDialog.dismiss();
		TuiDaoTwoFragment.stopListLoading(fragment);
	}
}
