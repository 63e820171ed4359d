/*
 * One object handles both steps. A view click builds a fresh EditText and shows a dialog around
 * it. The dialog's positive button reads that field and removes from bookList every row whose name
 * lacks the word, then rebuilds the adapter. The field is kept between the two calls.
 */
package com.zy.specialdept;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.melvelin.guidetodeduce.InfoAdapter;

import java.util.Iterator;
import java.util.Map;

// 搜索: asks for a word and keeps only the loaded books whose name holds it
final class SearchClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
	final DeptNavBookActivity activity;
	EditText wordEdit;

	SearchClickListener(DeptNavBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		wordEdit = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("搜索").setView(wordEdit)
				.setPositiveButton("确定", this).setNegativeButton("取消", null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		String word = wordEdit.getText().toString().trim();
		// Removing through the iterator avoids a ConcurrentModificationException. An empty word
		// matches every name, so nothing is dropped. Removal is in place, so a later search only
		// narrows the list further.
		for (Iterator it = activity.bookList.iterator(); it.hasNext();)
		{
			if (!((String) ((Map) it.next()).get("name")).contains(word))
			{
				it.remove();
			}
		}
		activity.bookMenuList.setAdapter(new InfoAdapter(activity, activity.bookList));
	}
}
