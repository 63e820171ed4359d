/*
 * Lists ResultItem entries, each showing a page name and a body rendered from HTML. Rows reuse a
 * ResultHolder kept in the view's tag, and items are read from the caller's list on every bind.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss_23.R;

import java.util.ArrayList;
import java.util.List;

public final class ResultAdapter extends BaseAdapter
{
	private List items;
	private LayoutInflater inflater;

	public ResultAdapter(Context ctx, List list)
	{
		items = new ArrayList();
		// The caller's list replaces the fresh ArrayList, so later changes to it show after
		// notifyDataSetChanged.
		items = list;
		inflater = LayoutInflater.from(ctx);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int position, View view, ViewGroup viewGroup)
	{
		ResultHolder holder;
		if (view == null)
		{
			holder = new ResultHolder(this);
			view = inflater.inflate(R.layout.item_tuidao_result, null);

			holder.pageNameView = (TextView) view.findViewById(R.id.tv_pageName);
			holder.zztzView = (TextView) view.findViewById(R.id.tv_Zztz);

			view.setTag(holder);
		} else
		{
			holder = (ResultHolder) view.getTag();
		}

		ResultItem item = (ResultItem) items.get(position);
		holder.pageNameView.setText(item.pageName);
		// Html.fromHtml turns markup in content into styled text, so tags appear as formatting
		// rather than as raw characters.
		holder.zztzView.setText(Html.fromHtml(item.content));
		
		return view;
	}
}
