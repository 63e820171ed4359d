/*
 * Caches one range row's title and image views together with the RangeAdapter that owns it.
 */
package com.melvelin.guidetodeduce;

import android.widget.ImageView;
import android.widget.TextView;

final class RangeHolder
{
	final RangeAdapter adapter;
	TextView titleView;
	ImageView imageView;

	RangeHolder(RangeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
