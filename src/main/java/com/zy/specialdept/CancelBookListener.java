/*
 * Only dismisses the dialog whose button was pressed; the activity and its intent are left
 * untouched.
 */
package com.zy.specialdept;

import android.app.Activity;
import android.content.DialogInterface;

/** "取消": closes the dialog, and the screen stays. */
public class CancelBookListener implements DialogInterface.OnClickListener
{
	public CancelBookListener(Activity activity)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
