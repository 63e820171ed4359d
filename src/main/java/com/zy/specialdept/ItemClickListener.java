/*
 * Maps a tapped list position to a row of the activity's bookList, then starts the knowledge
 * viewer with that book's name as the knowledgepage extra.
 */
package com.zy.specialdept;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import java.util.Map;

// 打开所点的书
final class ItemClickListener implements AdapterView.OnItemClickListener
{
	final DeptNavBookActivity activity;

	ItemClickListener(DeptNavBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The rows start at 1 under the list's header row.
		Map book = (Map) activity.bookList.get(position - 1);
		// For example position 2 opens bookList index 1, the second book.
		Intent intent = new Intent(activity, KnowLedgeEleMainActivity.class);
		intent.putExtra("knowledgepage", (String) book.get("name"));
		activity.startActivity(intent);
	}
}
