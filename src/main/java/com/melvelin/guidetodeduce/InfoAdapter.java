/*
 * Feeds a list view with rows built from maps: each row shows the map's "name" entry and its
 * "app_hisdate" timestamp, reformatted for display. getView inflates a row or reuses the one
 * given, looks up its three text views, and fills them from the map at that position. The adapter
 * reads the caller's list directly, so changes to it appear on the next redraw.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss_23.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class InfoAdapter extends BaseAdapter
{
	private Context context;
	private List items; // 数据列表
	TextView nameView; // 申请事项
	TextView redDot; // 红色的点点
	TextView dateView;

	public InfoAdapter(Context ctx, List lists)
	{
		context = ctx;
		items = lists;
	}

	public final int getCount()
	{ // 获取数据条目
		// A null or empty list gives zero rows, so getView is never asked for a position.
		if (items != null && items.size() > 0)
		{
			return items.size();
		}
		return 0;
	}

	public final Object getItem(int position)
	{ // 获取具体数据
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{ // 获取ListView中item
		if (view == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.information, null);
		}

		nameView = (TextView) view.findViewById(R.id.apply_name); // 申请事项
		redDot = (TextView) view.findViewById(R.id.tv_red);
		dateView = (TextView) view.findViewById(R.id.apply_date); // 申请日期

		String name = (String) ((Map) items.get(position)).get("name"); // 申请事项
		// A name longer than eleven characters is cut. For example, a 15-character name shows its
		// first 11 characters followed by the ellipsis.
		if (name.length() > 11)
		{
			name = name.substring(0, 11) + "……";
		}
		nameView.setText(name);

		// The red dot is hidden on every row this adapter binds.
		redDot.setVisibility(View.GONE);

		// get values
		// 最后更新时间
		String date = (String) ((Map) items.get(position)).get("app_hisdate");

		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
		Date updateDate = null;
		try
		{
			// On a ParseException, updateDate stays null and the date view is not set. A recycled
			// row then keeps the text it had before.
			updateDate = fmt.parse(date);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		if (updateDate != null)
		{

			// judge if display time interval
			if (DateUtils.isToday(updateDate.getTime()))
			{
				SimpleDateFormat format = new SimpleDateFormat("a hh:mm", Locale.CHINESE);
				String displayTimeString = format.format(updateDate);
				// Any English AM/PM marker is turned into 上午 or 下午. For example, 14:05 today shows
				// as 下午 02:05, because hh is a 12-hour clock.
				displayTimeString = displayTimeString.replace("AM", "上午").replace("PM", "下午");
				dateView.setText(displayTimeString);
			}
			else
			{
				// Timestamps from other days show only the month and day, each as two digits,
				// followed by 月 and 日.
				SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
				String displayDateString = format.format(updateDate);
				dateView.setText(displayDateString);
			}
		}
		return view;
	}
}
