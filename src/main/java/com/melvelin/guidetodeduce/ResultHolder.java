/*
 * Caches one result row's pageNameView and zztzView together with its ResultAdapter.
 */
package com.melvelin.guidetodeduce;

import android.widget.TextView;

final class ResultHolder
{
	final ResultAdapter adapter;
	TextView pageNameView;
	TextView zztzView;

	ResultHolder(ResultAdapter adapter)
	{
		this.adapter = adapter;
	}
}
