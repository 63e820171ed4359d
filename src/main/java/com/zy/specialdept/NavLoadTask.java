/*
 * Calls GetMenus with no parameters off the UI thread. Back on the UI thread, it fills the
 * activity's booksCache with one MenuInfo per menu, keyed by menuId, then clicks the tapped view
 * again so that its handler runs with the cache filled.
 */
package com.zy.specialdept;

import android.os.AsyncTask;
import android.view.View;

import com.melvelin.gclass.MenuInfo;
import com.melvelin.gclass.WebServiceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

// 加载菜单数据, then lets the tapped tile go on
final class NavLoadTask extends AsyncTask
{
	final MainFunctionActivity activity;
	final View view;

	NavLoadTask(MainFunctionActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return WebServiceHelper.callArray("GetMenus", new HashMap<String, String>(), activity, activity.app.getServiceUrl());
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// Dismissed before the null check, so a failed call still clears the dialog; the view is
		// then not clicked again.
		activity.loadingDialog.dismiss();
		JSONArray menus = (JSONArray) result;
		if (menus == null)
		{
			return;
		}
		for (int i = 0; i < menus.length(); i++)
		{
			JSONObject menu = menus.optJSONObject(i);
			// A repeated menuId overwrites the earlier entry.
			activity.booksCache.put(menu.optString("menuId"), new MenuInfo(menu.optString("menuId"),
					menu.optString("menuName"), menu.optString("menuPrice"), menu.optString("menuFlag")));
		}
		view.performClick();
	}
}
