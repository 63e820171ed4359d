/*
 * Caches one selected-symptom row's text view together with its SelectAdapter.
 */
package com.melvelin.guidetodeduce;

import android.widget.TextView;

final class SelectHolder
{
	final SelectAdapter adapter;
	TextView selectView;

	SelectHolder(SelectAdapter adapter)
	{
		this.adapter = adapter;
	}
}
