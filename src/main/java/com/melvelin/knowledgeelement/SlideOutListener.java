/*
 * Last step of the bar's show-and-hide sequence: once the fade ends, contentLayout is set GONE, so
 * the bar takes no space and no touches. Start and repeat events are ignored.
 */
package com.melvelin.knowledgeelement;

import android.view.View;
import android.view.animation.Animation;

// Once the tool bar has faded out, it is hidden again.
final class SlideOutListener implements Animation.AnimationListener {
	final KnowLedgeEleMainActivity activity;

	SlideOutListener(KnowLedgeEleMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.contentLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
