/*
 * Prints the home screen as text: setupActivity builds MainFunctionActivity, and print walks its
 * content view depth first, so tiles come out in layout order.
 */
package com.zy.specialdept;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelin.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: launches the home screen, as the phone's launcher does, and prints it. */
public class ShowHome extends AppTest {
	@Test
	public void show() {
		MainFunctionActivity home = Robolectric.setupActivity(MainFunctionActivity.class);
		System.out.println(print(home.findViewById(android.R.id.content)));
	}

	/** The texts on the screen, a row of tiles on one line. */
	static String print(View view) {
		// Every view reached must be a TextView, buttons included, or a ViewGroup; any other view
		// makes the cast below throw ClassCastException.
		if (view instanceof TextView) {
			return "[" + ((TextView) view).getText() + "] ";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			text.append(print(child)).append(child instanceof ViewGroup ? "\n" : "");
		}
		return text.toString();
	}
}
