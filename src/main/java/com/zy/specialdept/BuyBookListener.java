/*
 * Copies the name, price and menu id from the intent that started the activity into a
 * PayPageActivity intent, renaming them bookname, bookcost and menuid, then starts it. This
 * listener does not dismiss the dialog.
 */
package com.zy.specialdept;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss_23.R;

/** "去支付": opens PayPageActivity for the menu that the screen was opened with. */
public class BuyBookListener implements DialogInterface.OnClickListener
{
	final Activity activity;

	public BuyBookListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent menu = activity.getIntent();
		Intent intent = new Intent(activity, PayPageActivity.class);
		intent.putExtra("bookname", menu.getStringExtra("menuName"));
		intent.putExtra("bookcost", menu.getStringExtra("menuPrice"));
		intent.putExtra("menuid", menu.getStringExtra("menuid"));
		// The title is sent as an int resource id, so the pay page reads it with getIntExtra.
		intent.putExtra("texttitle", R.string.app_name);
		activity.startActivity(intent);
	}
}
