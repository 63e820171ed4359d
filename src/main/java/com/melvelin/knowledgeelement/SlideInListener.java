/*
 * Chains the bar's animations: when the slide-in ends, the fade-out given at construction starts
 * on the activity's contentLayout, and SlideOutListener then hides the bar. Start and repeat
 * events are ignored.
 */
package com.melvelin.knowledgeelement;

import android.view.animation.Animation;

// Once the tool bar has slid in, its fade-out runs.
final class SlideInListener implements Animation.AnimationListener {
	final KnowLedgeEleMainActivity activity;
	final Animation fadeOut;

	SlideInListener(KnowLedgeEleMainActivity activity, Animation fadeOut) {
		this.activity = activity;
		this.fadeOut = fadeOut;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.contentLayout.startAnimation(fadeOut);
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
