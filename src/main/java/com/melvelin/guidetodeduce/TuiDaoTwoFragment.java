/*
 * An activity that lists results for a category and a set of entries, passed in the launching
 * intent under "cat" and "zztzs". onCreate wires the back button and the loading list, shows a
 * loading dialog, and starts ResultQueryTask for page one. loadData runs when the list asks for
 * more as its ListLoadListener: it clears pendingList and starts ResultRefreshTask under a new
 * dialog. Both tasks receive this activity, and stopListLoading takes the activity afterwards.
 * Tapping a row opens the knowledge page of the matching result.
 */
package com.melvelin.guidetodeduce;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.melvelin.common.ListLoadListener;
import com.melvelin.common.XListView;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.LoadingDialog;
import com.melvelin.gclass.progressHelper;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuiDaoTwoFragment extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListLoadListener
{

	Button backButton;
	XListView listView;
	ResultAdapter adapter;

	Dialog loadingDialog;

	progressHelper progressHelper;

	List zztzList = new ArrayList();
	RangeItem category;

	List resultList = new ArrayList();
	List pendingList = new ArrayList();

	int page = 1;
	int pageSize = 20;

	Intent intent;

	// Resets the list's loading state after a query task has finished.
	static void stopListLoading(TuiDaoTwoFragment fragment)
	{
		fragment.listView.c();
		fragment.listView.d();
		fragment.listView.a("刚刚");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tui_dao_two_fragment);
		intent = getIntent();
		// getSerializableExtra returns null when the launching intent has no "cat" or "zztzs"
		// extra.
		category = (RangeItem) intent.getSerializableExtra("cat");

		zztzList = (List) intent.getSerializableExtra("zztzs");
		progressHelper = new progressHelper(TuiDaoTwoFragment.this);

		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.resultListView);

		listView.b();
		listView.a();
		listView.setOnItemClickListener(this);
		listView.a(this);

		// The result list is cleared and page is reset to 1 before the first query, so results
		// start from the first page.
		resultList.clear();
		loadingDialog = LoadingDialog.create(TuiDaoTwoFragment.this, "请稍后...");
		loadingDialog.show();
		page = 1;
		HashMap params = new HashMap();
		new ResultQueryTask(TuiDaoTwoFragment.this).execute(params);
	}

	@Override
	public final void loadData()
	{
		pendingList.clear();

		HashMap params = new HashMap();
		// Each load creates a new dialog and overwrites the field, so only the latest dialog stays
		// reachable from here.
		loadingDialog = LoadingDialog.create(TuiDaoTwoFragment.this, "请稍后...");
		loadingDialog.show();
		new ResultRefreshTask(TuiDaoTwoFragment.this).execute(params);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tui_dao_two, menu);
		return true;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The list position is offset by one from resultList. For example, position 1 opens
		// resultList.get(0).
		ResultItem result = (ResultItem) this.resultList.get(position - 1);
		Intent intentDetail = new Intent();
		// The page URL goes under "knowledgepage", the key KnowLedgeEleMainActivity reads in
		// onCreate.
		intentDetail.putExtra("knowledgepage", result.pageUrl);
		intentDetail.setClass(TuiDaoTwoFragment.this, KnowLedgeEleMainActivity.class);
		startActivity(intentDetail);

	}
}
