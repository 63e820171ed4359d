/*
 * Starts ServiceStub once per test class and gives tests three helpers they chain. settle() drains
 * background work, started() pops the next launched intent, and tapAlert() finds an alert and
 * presses its button.
 */
package com.melvelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import stub.ServiceStub;

/** The base of the app's tests: Robolectric for the phone, the service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@BeforeClass
	public static void startService() throws Exception {
		ServiceStub.start();
	}

	/** Runs the main looper until the background tasks have finished and posted their results. */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Stops after three quiet rounds in a row, or after 500 rounds of 10 ms sleeps. A task
		// that queues another keeps the pool busy and resets the count to zero.
		for (int quiet = 0, round = 0; quiet < 3 && round < 500; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
		}
	}

	/** The next screen that the app started. */
	public static Intent started() {
		// Each call consumes one intent, so a second call with no new launch returns null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps a button of the newest alert that is not a loading dialog. */
	public static AlertDialog tapAlert(int button) throws InterruptedException {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		int i = shown.size() - 1;
		// Walks back from the newest dialog, skipping non-alerts and ProgressDialog, which is
		// itself an AlertDialog subclass.
		while (!(shown.get(i) instanceof AlertDialog) || shown.get(i) instanceof ProgressDialog) {
			i--;
		}
		AlertDialog alert = (AlertDialog) shown.get(i);
		// Button 0 only fetches the alert, so a test can type into its view before pressing
		// anything.
		if (button != 0) {
			alert.getButton(button).performClick();
			settle();
		}
		return alert;
	}
}
