/*
 * Lists SelectItem texts and gives each row's text view a new SelectClickListener built from this
 * adapter and that row's item. The adapter holds the owning TuiDaoFirFragment and an action
 * string, which the listener can reach through the adapter. A null list is replaced by an empty
 * one, so the count starts at zero.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss_23.R;

import java.util.ArrayList;
import java.util.List;

final class SelectAdapter extends BaseAdapter
{
	String removeAction = "com.example.action.tuidaoremovezztz";

	Context context;
	private List items;
	private LayoutInflater inflater;
	final TuiDaoFirFragment fragment;

	public SelectAdapter(TuiDaoFirFragment fragment, Context ctx, List list)
	{
		this.fragment = fragment;
		context = ctx;
		items = list;
		// A null list is swapped for an empty ArrayList, so getCount and getView can index items
		// without a null check.
		if (items == null)
			items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}

	public final int getCount()
	{
		if (items == null && items.size() <= 0)
			return 0;
		return items.size();
	}

	public final Object getItem(int i)
	{
		// This returns the boxed position, not the SelectItem. Callers that want the item must
		// index the list themselves.
		return i;
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int position, View view, ViewGroup viewGroup)
	{
		SelectHolder holder;
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_tuidao_zztz_select, null);

			holder = new SelectHolder(this);

			holder.selectView = (TextView) view.findViewById(R.id.tv_selected);
			view.setTag(holder);
		} else
		{
			holder = (SelectHolder) view.getTag();
		}

		SelectItem item = (SelectItem) items.get(position);
		holder.selectView.setText(item.text);
		// The listener is rebuilt on every bind so that a recycled row acts on its current item,
		// not the item it showed before.
		SelectClickListener clickListener = new SelectClickListener(this, item);
		holder.selectView.setOnClickListener(clickListener);
		return view;
	}
}
