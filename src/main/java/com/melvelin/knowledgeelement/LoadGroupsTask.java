/*
 * Asks the service, off the main thread, for the knowledge point's structure. The answer becomes
 * groups of elements for the side menu's expandable list. A failed or empty answer only sets the
 * hint to a no-data notice, and no adapter is set.
 */
package com.melvelin.knowledgeelement;

import android.os.AsyncTask;
import android.view.View;

import com.melvelin.gclass.WebServiceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

// 加载知识点的结构
final class LoadGroupsTask extends AsyncTask {
	final KnowledgeEleRightFragment fragment;

	LoadGroupsTask(KnowledgeEleRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageName", fragment.knowledgeName);
		return WebServiceHelper.callArray("GetStructElement", params, fragment.context, fragment.myApp.getServiceUrl());
	}

	@Override
	protected final void onPostExecute(Object result) {
		JSONArray array = (JSONArray) result;
		// A null array covers both a failed call and an answer that was not a JSON array.
		if (array == null || array.length() == 0) {
			fragment.hintView.setText("暂无数据");
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			KnowledgeGroup group = new KnowledgeGroup(json.optString("title"));
			JSONArray children = json.optJSONArray("children");
			// A group with no children array keeps an empty list instead of failing.
			for (int j = 0; children != null && j < children.length(); j++) {
				group.children.add(new KnowledgeElementInfo(children.optJSONObject(j).optString("name")));
			}
			fragment.groups.add(group);
		}
		fragment.adapter = new KnowledgeExpandableAdapter(fragment.context, fragment.groups, fragment.menu);
		fragment.listView.setAdapter(fragment.adapter);
		// The hint is hidden only after the adapter is in place, so it stays visible while loading
		// and on the no-data path.
		fragment.hintView.setVisibility(View.GONE);
	}
}
