/*
 * Sends a broadcast carrying the tapped symptom's text; TuiDaoFirFragment's receiver then removes
 * the first entry with equal text.
 */
package com.melvelin.guidetodeduce;

import android.content.Intent;
import android.view.View;

// A tap on a shown symptom asks the fragment to remove it.
final class SelectClickListener implements View.OnClickListener
{
	final SelectAdapter adapter;
	final SelectItem item;

	SelectClickListener(SelectAdapter adapter, SelectItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.removeAction);
		// setPackage limits delivery to receivers in this app.
		intent.setPackage(adapter.context.getPackageName());
		intent.putExtra("text", item.text);
		adapter.context.sendBroadcast(intent);
	}
}
