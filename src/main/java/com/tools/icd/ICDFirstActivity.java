/*
 * Sends the trimmed keyword as the keyword parameter of the GetICD service call on a background
 * thread, and lists each returned object as its code and name joined by two spaces. The click
 * handler rejects a blank keyword with a toast before starting the task. onPostExecute runs on the
 * UI thread and either replaces the list's adapter or, when the call gave no array, shows a
 * network-failure toast.
 */
package com.tools.icd;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.WebServiceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** ICD-10 lookup: the codes whose code or name holds the keyword. */
public class ICDFirstActivity extends MyActivity implements View.OnClickListener {
	EditText keywordEdit;
	ListView resultList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_icd_first);
		keywordEdit = (EditText) findViewById(R.id.et_keyword);
		resultList = (ListView) findViewById(R.id.lv_icd);
		findViewById(R.id.btn_search).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so a keyword of only spaces counts as empty and is refused.
		String keyword = keywordEdit.getText().toString().trim();
		if (keyword.equals("")) {
			Toast.makeText(this, "请输入关键字！", Toast.LENGTH_SHORT).show();
			return;
		}
		new IcdSearchTask().execute(keyword);
	}

	final class IcdSearchTask extends AsyncTask<String, Void, List<String>> {
		@Override
		protected List<String> doInBackground(String... keyword) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("keyword", keyword[0]);
			JSONArray array = WebServiceHelper.callArray("GetICD", params, ICDFirstActivity.this,
					((MyApplication) getApplication()).getServiceUrl());
			// A null array is the only failure passed on; an empty array gives an empty list, not
			// a toast.
			if (array == null) {
				return null;
			}
			List<String> rows = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				// For example {code J18.9, name 肺炎} becomes the row "J18.9  肺炎".
				rows.add(item.optString("code") + "  " + item.optString("name"));
			}
			return rows;
		}

		@Override
		protected void onPostExecute(List<String> rows) {
			if (rows == null) {
				Toast.makeText(ICDFirstActivity.this, "查询失败，请检查网络！", Toast.LENGTH_SHORT).show();
				return;
			}
			resultList.setAdapter(new ArrayAdapter<String>(ICDFirstActivity.this,
					android.R.layout.simple_list_item_1, rows));
		}
	}
}
