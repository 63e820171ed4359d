/*
 * An activity that shows the knowledge page named by the "knowledgepage" extra inside a sliding
 * menu. It hosts a KnowledgeEleFirFragment built from the menu, the page and the "canShare" flag.
 * LoadStructTask starts in onCreate and is cancelled in onDestroy. dispatchTouchEvent sees each
 * gesture before the child views: a long, fast rightward swipe closes the activity. A downward
 * drag slides in the layout handed over through setContentLayout, which fades out again two
 * seconds later. The static slidingBlocked flag, reset in each onCreate, can suppress that reveal.
 */
package com.melvelin.knowledgeelement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.MiningSession;
import com.melvelin.slidingmenu.lib.SlidingMenu;

import java.util.HashMap;

public class KnowLedgeEleMainActivity extends FragmentActivity implements PopMenuListener
{
	Intent intent;
	SharedPreferences prefs;

	MyApplication app;

	String knowledgePage;

	/**
	 * Being static, this flag is shared by every instance, and each onCreate sets it back to
	 * false.
	 */
	public static boolean slidingBlocked = false;
	public static String emptyFlag = "isEmpty";

	AsyncTask menuTask;

	SlidingMenu slidingMenu;

	private VelocityTracker velocityTracker;
	private float startX;
	float startY;
	private float curX;
	float curY;

	RelativeLayout contentLayout;

	Boolean pendingFlag = false;
	Handler handler = new MainHandler(this);
	Boolean canShare = true;

	/**
	 * This must be called before a downward drag reaches dispatchTouchEvent, which reads
	 * contentLayout's visibility directly.
	 */
	@Override
	public final void setContentLayout(RelativeLayout layout)
	{
		contentLayout = layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_konwledge_ele_main);

		app = (MyApplication) this.getApplication();
		intent = getIntent();
		knowledgePage = intent.getStringExtra("knowledgepage");
		canShare = intent.getBooleanExtra("canShare", true);
		slidingBlocked = false;
		slidingMenu = new SlidingMenu(this);
		slidingMenu.a(this, 1);
		slidingMenu.a(R.layout.slidingmenu_content);
		slidingMenu.e(2);

		// The fragment replaces whatever occupies the slidingmenu_content container.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_content, new KnowledgeEleFirFragment(slidingMenu, knowledgePage, canShare)).commit();

		prefs = this.getSharedPreferences("share", Context.MODE_PRIVATE);
		menuTask = new LoadStructTask(KnowLedgeEleMainActivity.this);
		// An empty HashMap array is passed, so the task's background method receives no
		// parameters.
		menuTask.execute(new HashMap[0]);
	}

	@Override
	protected void onDestroy()
	{
		if (menuTask != null)
		{
			// With cancel(false), a running background step may finish, but onCancelled runs in
			// place of onPostExecute.
			menuTask.cancel(false);
		}
		super.onDestroy();
	}

	protected void onResume()
	{
		super.onResume();
		MiningSession.resume();
	}

	public boolean dispatchTouchEvent(MotionEvent ev)
	{

		// The tracker is obtained lazily, then recycled and set to null on ACTION_UP, so the next
		// gesture starts with a fresh one.
		if (velocityTracker == null)
		{
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			startX = ev.getRawX();
			startY = ev.getRawY();
			break;

		case MotionEvent.ACTION_UP:
			velocityTracker.recycle();
			velocityTracker = null;
			break;

		case MotionEvent.ACTION_MOVE:
			curX = ev.getRawX();
			curY = ev.getRawY();
			// Both deltas are measured in raw screen pixels from the ACTION_DOWN point.
			int deltaX = (int) (curX - startX);
			int deltaY = (int) (curY - startY);

			// The 1000 unit makes the velocity pixels per second.
			velocityTracker.computeCurrentVelocity(1000);
			// For example, a rightward drag of 600 px with 100 px vertical at 800 px/s passes the
			// check below and closes the activity. The same drag at 400 px does not.
			int xV = Math.abs((int) velocityTracker.getXVelocity());

			// 左右方向滑动
			if (deltaX > 500 && xV > 500 && deltaX > Math.abs(deltaY))
			{
				// 返回
				finish();
				// Overriding the transition slides this screen out to the right as it finishes.
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}

			// 显示
			if (deltaY > 50 && deltaY > Math.abs(deltaX) && slidingBlocked == false && contentLayout.getVisibility() == View.GONE)
			{
				// This runs when the drag is mostly downward by more than 50 px, sliding is not
				// blocked, and the layout is hidden. For example, deltaY 60 with deltaX 20
				// qualifies.
				contentLayout.setVisibility(View.VISIBLE);

				// The layout slides up from 100 px below its place over 50 ms.
				TranslateAnimation imgAnimation = new TranslateAnimation(0, 0, 100, 0);
				imgAnimation.setDuration(50);
				contentLayout.startAnimation(imgAnimation);

				// 2秒后淡出
				AlphaAnimation imgAnimation2 = new AlphaAnimation(1, 0);
				imgAnimation2.setDuration(50);
				// The fade waits 2000 ms, then takes 50 ms. It is not started here;
				// SlideInListener receives it and chains it after the slide.
				imgAnimation2.setStartOffset(2000);

				imgAnimation.setAnimationListener(new SlideInListener(this, imgAnimation2));
				imgAnimation2.setAnimationListener(new SlideOutListener(this));

			}
			break;
		default:
			break;
		}

		// The event is always passed on, so child views still get every touch.
		return super.dispatchTouchEvent(ev);
	}
}
