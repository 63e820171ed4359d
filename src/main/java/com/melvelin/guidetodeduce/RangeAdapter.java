/*
 * Shows RangeItem rows, each with its title and an image that switches between two drawables by
 * the item's selected flag. getView keeps a RangeHolder in the row's tag, so a recycled row skips
 * the view lookups. The selected flag is read from the item on every bind, so changing it and
 * notifying the adapter redraws the mark.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.gccss_23.R;

import java.util.ArrayList;
import java.util.List;

public final class RangeAdapter extends BaseAdapter
{

	private List items;
	private LayoutInflater inflater;

	public RangeAdapter(Context ctx, List list)
	{
		items = new ArrayList();
		// The fresh ArrayList is dropped at once; the adapter then reads the caller's list
		// directly.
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

		RangeHolder holder;
		if (view == null)
		{
			holder = new RangeHolder(this);
			view = inflater.inflate(R.layout.item_tuidao_range, null);

			holder.titleView = (TextView) view.findViewById(R.id.inner_title);
			holder.imageView = (ImageView) view.findViewById(R.id.selectImg);
			// Storing the holder as the tag lets the else branch reuse both looked-up views.
			view.setTag(holder);
		} else
		{
			holder = (RangeHolder) view.getTag();
		}

		// Every list element must be a RangeItem or this cast fails.
		RangeItem item = (RangeItem) items.get(position);
		if (item.selected)
		{
			holder.imageView.setImageResource(R.drawable.xuanzhonghou);
		} else
		{
			holder.imageView.setImageResource(R.drawable.xuanzhongqian);
		}

		holder.titleView.setText(item.title);

		return view;
	}
}
