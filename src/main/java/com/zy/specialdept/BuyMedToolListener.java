/*
 * Inherits BuyBookListener's pay-page launch unchanged, reading the same menu extras.
 */
package com.zy.specialdept;

import android.app.Activity;

// The medical tools' "去支付" pays as BuyBookListener does.
final class BuyMedToolListener extends BuyBookListener
{
	BuyMedToolListener(Activity activity)
	{
		super(activity);
	}
}
