/*
 * Stores the attached activity as context in onAttach, so subclasses can use it in later callbacks
 * such as onActivityCreated.
 */
package com.melvelin.knowledgemining;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/** A support Fragment whose context is the activity it is attached to. */
public class BaseFragment extends Fragment {
	public Context context;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
}
