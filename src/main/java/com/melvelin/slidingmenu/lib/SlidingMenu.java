/*
 * Stacks two frames inside one FrameLayout that a(Activity, int) adds to the activity's content
 * view. The content frame is added at construction and filled by a(int). The menu frame is built
 * hidden and joins the layer only when c() runs; b() inflates the menu into it at the width d()
 * last set. Every gesture passes through dispatchTouchEvent. There, a horizontal move shows or
 * hides the menu frame before the event goes on to the views. g() hides the menu again.
 */
package com.melvelin.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The knowledge viewer's side menu: a layer over the activity's views that holds the content and,
 * once bound, a menu at the left edge that a swipe to the right opens. The method names are those
 * its callers write. l(), j(), k(), c(int) and a(float) have nothing to set in this menu.
 */
public class SlidingMenu extends FrameLayout {
	final FrameLayout content;
	final LinearLayout menuFrame;
	final View shadow;
	int touchMode = 2;
	/**
	 * Read only when b() inflates the menu, so d() must run before b() to change the menu's width.
	 */
	int menuWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * X of the last ACTION_DOWN, the point a swipe is measured from.
	 */
	float downX;

	public SlidingMenu(Context context) {
		super(context);
		content = new FrameLayout(context);
		addView(content);
		menuFrame = new LinearLayout(context);
		menuFrame.setVisibility(GONE);
		shadow = new View(context);
		// The shadow starts at index 0 with zero size until f() gives it 8 pixels of width. b()
		// inserts the menu at index 0 ahead of it, so the shadow ends up on the menu's right edge.
		menuFrame.addView(shadow, 0, 0);
	}

	/** Attaches this menu over the activity's views. */
	public void a(Activity activity, int slideStyle) {
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
	}

	/** Sets the content layout. */
	public void a(int layoutId) {
		content.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, content);
	}

	/** Sets the menu layout. */
	public void b(int layoutId) {
		menuFrame.addView(LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, false), 0, new LinearLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Touch mode: 2 none, 1 a swipe opens the menu. */
	public void e(int mode) {
		touchMode = mode;
	}

	/** The shadow drawable at the menu's edge. */
	public void f(int drawableId) {
		shadow.setBackgroundResource(drawableId);
		shadow.setLayoutParams(new LinearLayout.LayoutParams(8, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The menu's width. */
	public void d(int width) {
		menuWidth = width;
	}

	/** Binds the menu to the current activity's views. */
	public void c() {
		// The guard lets c() be called again safely; adding a view that already has a parent would
		// throw.
		if (menuFrame.getParent() == null) {
			addView(menuFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	/** Closes the menu. */
	public void g() {
		menuFrame.setVisibility(GONE);
	}

	public void l() {
	}

	public void j() {
	}

	public void k() {
	}

	public void c(int value) {
	}

	public void a(float degree) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Swipes count only in mode 1 and only after c() has attached the menu frame.
		if (touchMode == 1 && menuFrame.getParent() != null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 50) {
				// A swipe to the right opens the menu and one to the left closes it.
				menuFrame.setVisibility(ev.getX() > downX ? VISIBLE : GONE);
			}
		}
		// The event is always passed on, so the content still gets its taps and scrolls.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Takes a touch that no view below takes, so that the rest of the swipe comes here too.
		return touchMode == 1;
	}
}
