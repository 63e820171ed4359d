/*
 * Finishes the activity given at construction whenever the view it is set on is clicked.
 */
package com.zy.specialdept;

import android.app.Activity;
import android.view.View;

// 返回: closes the screen
class BackClickListener implements View.OnClickListener
{
	final Activity activity;

	BackClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
