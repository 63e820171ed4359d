/*
 * Callback with a single method that receives the bar's RelativeLayout.
 */
package com.melvelin.knowledgeelement;

import android.widget.RelativeLayout;

// Hands the page's tool bar to the activity that shows and hides it.
interface PopMenuListener {
	void setContentLayout(RelativeLayout layout);
}
