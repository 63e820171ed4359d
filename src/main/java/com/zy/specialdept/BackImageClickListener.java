/*
 * Inherits finishing the given activity on click from BackClickListener unchanged.
 */
package com.zy.specialdept;

import android.app.Activity;

// The back image closes the screen as the back button does.
final class BackImageClickListener extends BackClickListener
{
	BackImageClickListener(Activity activity)
	{
		super(activity);
	}
}
