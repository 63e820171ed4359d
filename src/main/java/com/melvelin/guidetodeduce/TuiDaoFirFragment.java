/*
 * Builds a symptom list and a single-choice category grid, then starts the results screen with
 * both. Symptoms are added from the edit box. Removals arrive as broadcasts from
 * SelectClickListener, handled by a receiver registered in onActivityCreated and unregistered in
 * onDestroy. Categories come from a string-array resource, with the first entry preselected.
 */
package com.melvelin.guidetodeduce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.melvelin.gccss_23.R;
import com.melvelin.knowledgemining.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The symptoms are added one at a time and a tap on one removes it; one category is picked, and
 * 开始推导 opens the results in TuiDaoTwoFragment.
 */
public class TuiDaoFirFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
	EditText zztzEdit;
	SelectAdapter selectAdapter;
	RangeAdapter rangeAdapter;
	/**
	 * Raw lists of SelectItem and RangeItem that the adapters read directly, so every change needs
	 * notifyDataSetChanged.
	 */
	List selectList = new ArrayList();
	List rangeList = new ArrayList();

	// 删除已选症状
	BroadcastReceiver removeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context ctx, Intent intent)
		{
			String text = intent.getStringExtra("text");
			// Only the first match is removed: [a, b, a] with a tap on a leaves [b, a]. The
			// adapter is refreshed even when nothing matched.
			for (int i = 0; i < selectList.size(); i++)
			{
				if (((SelectItem) selectList.get(i)).text.equals(text))
				{
					selectList.remove(i);
					break;
				}
			}
			selectAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_tui_dao_fir, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		View v = getView();
		zztzEdit = (EditText) v.findViewById(R.id.et_zztz);
		v.findViewById(R.id.btn_add).setOnClickListener(this);
		v.findViewById(R.id.btn_start).setOnClickListener(this);

		// context was set in BaseFragment.onAttach, which runs before onActivityCreated.
		selectAdapter = new SelectAdapter(this, context, selectList);
		((ListView) v.findViewById(R.id.lv_selected)).setAdapter(selectAdapter);

		// The first entry is preselected, so a category is chosen even if the grid is never
		// tapped; this needs a non-empty array, since get(0) is called.
		for (String title : getResources().getStringArray(R.array.tuidao_range))
		{
			rangeList.add(new RangeItem(title));
		}
		((RangeItem) rangeList.get(0)).selected = true;
		rangeAdapter = new RangeAdapter(context, rangeList);
		GridView rangeGrid = (GridView) v.findViewById(R.id.gv_range);
		rangeGrid.setAdapter(rangeAdapter);
		rangeGrid.setOnItemClickListener(this);

		context.registerReceiver(removeReceiver, new IntentFilter(selectAdapter.removeAction));
	}

	// 选择推导范围
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Every flag is rewritten, so exactly one stays true; tapping position 2 of four leaves
		// only index 2 selected.
		for (int i = 0; i < rangeList.size(); i++)
		{
			((RangeItem) rangeList.get(i)).selected = i == position;
		}
		rangeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_add)
		{
			String text = zztzEdit.getText().toString().trim();
			// Blank input is ignored and the box keeps its text.
			if (!text.equals(""))
			{
				selectList.add(new SelectItem(text));
				selectAdapter.notifyDataSetChanged();
				zztzEdit.setText("");
			}
			return;
		}
		// Any click other than btn_add is treated as the start button.
		if (selectList.isEmpty())
		{
			Toast.makeText(context, "请至少添加一个症状！", Toast.LENGTH_SHORT).show();
			return;
		}
		ArrayList<String> zztzs = new ArrayList<String>();
		for (Object item : selectList)
		{
			zztzs.add(((SelectItem) item).text);
		}
		Intent intent = new Intent(context, TuiDaoTwoFragment.class);
		// Only one RangeItem is selected, so "cat" carries that item; it can go as an extra
		// because it is Serializable.
		for (Object item : rangeList)
		{
			if (((RangeItem) item).selected)
			{
				intent.putExtra("cat", (RangeItem) item);
			}
		}
		intent.putExtra("zztzs", zztzs);
		startActivity(intent);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Undoes the registerReceiver in onActivityCreated, so removal broadcasts stop reaching
		// this fragment once it is destroyed.
		context.unregisterReceiver(removeReceiver);
	}
}
