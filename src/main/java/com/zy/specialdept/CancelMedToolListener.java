/*
 * Inherits CancelBookListener's dismiss-only behaviour unchanged for the medical tools dialog.
 */
package com.zy.specialdept;

import android.app.Activity;

// The medical tools' "取消" closes the dialog as CancelBookListener does.
final class CancelMedToolListener extends CancelBookListener
{
	CancelMedToolListener(Activity activity)
	{
		super(activity);
	}
}
