/*
 * Runs the knowledge viewer against ServiceStub and the app's SQLite tables. Opening a page loads
 * its .ashx URL and records history, and the page callbacks either record activity or swap in the
 * 404 page. Toolbar buttons collect, go back and share. Swipes show the tool bar, close the viewer
 * or open the side menu, and the side menu loads another element. open() builds and settles a
 * fresh activity each time, so the fields always point at the newest one.
 */
package com.melvelin.knowledgeelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melvelin.AppTest;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.DBHelper;
import com.melvelin.gclass.JavascriptInterface;
import com.melvelin.gclass.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

public class ViewerTest extends AppTest {
	/**
	 * Replaced on every open(), so a test can reopen the viewer and later checks apply to the
	 * latest one.
	 */
	ActivityController<KnowLedgeEleMainActivity> controller;
	KnowLedgeEleMainActivity viewer;
	KnowledgeEleFirFragment page;

	void open(String name, boolean canShare) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowLedgeEleMainActivity.class)
				.putExtra("knowledgepage", name).putExtra("canShare", canShare);
		// setup() creates, starts, resumes and shows the activity; settled() then lets its
		// background loads finish.
		controller = Robolectric.buildActivity(KnowLedgeEleMainActivity.class, intent).setup();
		settled();
	}

	void settled() throws InterruptedException {
		viewer = controller.get();
		settle();
		// The page fragment is looked up only after settle(), inside the sliding menu's content
		// container.
		page = (KnowledgeEleFirFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content);
	}

	static String url(String name) {
		// Builds the expected page URL from the knowledge base URL, the form-encoded name and
		// .ashx. URLEncoder leaves the hyphen in 伤寒论-太阳病 as it is and percent-encodes the Chinese
		// characters.
		return ((MyApplication) RuntimeEnvironment.getApplication()).getKnowledgeBaseUrl() + URLEncoder.encode(name) + ".ashx";
	}

	static long rows(String table, String column, String value) {
		// Opens the app's own database through DBHelper, so counts show what the activity wrote
		// during the same test.
		SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		return DatabaseUtils.queryNumEntries(db, table, column + "=?", new String[] { value });
	}

	int background(View view) {
		// The background drawable's source resource id tells the icon states apart, for example
		// shoucang_no versus shoucang_ok.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	void swipe(float dx, float dy) {
		// Both events share one down time, and the move comes 20 ms later. They go to the
		// activity, which dispatches them down to SlidingMenu and the views.
		long t = SystemClock.uptimeMillis();
		viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
	}

	@Test
	public void opensPageAndRecordsTheVisit() throws Exception {
		open("伤寒论-太阳病", true);
		assertEquals("太阳病", page.knowledgeTitle.getText().toString());
		assertEquals(url("伤寒论-太阳病"), shadowOf(page.webKnowledge).getLastLoadedUrl());
		// One visit writes one history row but no activity row. The activity row appears only
		// after the WebViewClient reports the page started and finished.
		assertEquals(1, rows("history_table", "historyname", "伤寒论-太阳病"));
		assertEquals(0, rows("konwlege_active", "title", "伤寒论-太阳病"));
		WebViewClient client = shadowOf(page.webKnowledge).getWebViewClient();
		client.onPageStarted(page.webKnowledge, url("伤寒论-太阳病"), null);
		client.onPageFinished(page.webKnowledge, url("伤寒论-太阳病"));
		assertEquals(1, rows("konwlege_active", "title", "伤寒论-太阳病"));
		// After the page finishes, the viewer loads a javascript URL that routes image taps to
		// imagelistner.openImage.
		assertTrue(shadowOf(page.webKnowledge).getLastLoadedUrl().contains("imagelistner.openImage"));

		((JavascriptInterface) shadowOf(page.webKnowledge).getJavascriptInterface("imagelistner")).openImage("http://127.0.0.1/a.png");
		// Calling the bridge directly launches a view of the image URL, read back from the started
		// intent's data.
		assertEquals("http://127.0.0.1/a.png", started().getDataString());

		open("伤寒论-太阳病", true);
		// On the second open of a visited page, the WebView is set to use its cache before the
		// network.
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, page.webKnowledge.getSettings().getCacheMode());

		// recreate() destroys and rebuilds the activity; the title comes back the same.
		controller.recreate();
		settled();
		assertEquals("太阳病", page.knowledgeTitle.getText().toString());
	}

	@Test
	public void loadErrorShowsUrl404() throws Exception {
		open("未知", true);
		WebViewClient client = shadowOf(page.webKnowledge).getWebViewClient();
		client.onPageStarted(page.webKnowledge, url("未知"), null);
		// -2 is WebViewClient.ERROR_HOST_LOOKUP. An error between start and finish makes the
		// finish load the url404 string and skip the activity row.
		client.onReceivedError(page.webKnowledge, -2, "error", url("未知"));
		client.onPageFinished(page.webKnowledge, url("未知"));
		assertTrue(shadowOf(page.webKnowledge).getLastLoadedUrl().contains(viewer.getString(R.string.url404)));
		assertEquals(0, rows("konwlege_active", "title", "未知"));
	}

	@Test
	public void collectsAndUncollects() throws Exception {
		open("金匮要略", true);
		// Collecting toggles: the first click inserts one konwlege_collection row and shows
		// shoucang_ok, and the second click removes the row.
		assertEquals(R.drawable.shoucang_no, background(page.tv_collect));
		page.tv_collect.performClick();
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.shoucang_ok, background(page.tv_collect));
		assertEquals(1, rows("konwlege_collection", "title", "金匮要略"));
		page.tv_collect.performClick();
		assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows("konwlege_collection", "title", "金匮要略"));
	}

	@Test
	public void navigatesAndShares() throws Exception {
		open("金匮要略", true);
		// With no history, going back does nothing and the icon stays shangyiji_no. Once canGoBack
		// reports true, the click calls goBack once and the icon turns to shangyiji_ok.
		page.tv_shangyiji.performClick();
		assertEquals(0, shadowOf(page.webKnowledge).getGoBackInvocations());
		assertEquals(R.drawable.shangyiji_no, background(page.tv_shangyiji));
		shadowOf(page.webKnowledge).setCanGoBack(true);
		page.tv_shangyiji.performClick();
		assertEquals(1, shadowOf(page.webKnowledge).getGoBackInvocations());
		assertEquals(R.drawable.shangyiji_ok, background(page.tv_shangyiji));

		// Sharing starts a chooser. The real send intent sits in its EXTRA_INTENT and carries the
		// share_content text followed by the page URL.
		page.btnFx.performClick();
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(viewer.getString(R.string.share_content) + url("金匮要略"), share.getStringExtra(Intent.EXTRA_TEXT));
		// Opened with canShare false, the share control is disabled and a click starts nothing.
		open("金匮要略", false);
		assertFalse(page.tv_share.isEnabled());
		page.tv_share.performClick();
		assertNull(started());
	}

	static void runAnimation(View view, long ms) {
		// Feeds the view's animation two frames, at now and at now plus ms, so it ends once ms
		// covers its length without any real time passing.
		long now = SystemClock.uptimeMillis();
		view.getAnimation().getTransformation(now, new Transformation());
		view.getAnimation().getTransformation(now + ms, new Transformation());
	}

	@Test
	public void swipesShowTheToolBarAndClose() throws Exception {
		open("金匮要略", true);
		// A downward swipe of 200 shows the tool bar. Its hide animation has not ended after 100
		// ms but has ended after 2100 ms, and then the layout is gone.
		swipe(0, 200);
		assertEquals(View.VISIBLE, viewer.contentLayout.getVisibility());
		runAnimation(viewer.contentLayout, 100);
		assertEquals(View.VISIBLE, viewer.contentLayout.getVisibility());
		runAnimation(viewer.contentLayout, 2100);
		assertEquals(View.GONE, viewer.contentLayout.getVisibility());
		page.getView().findViewById(R.id.backmenubtn).performClick();
		assertTrue(viewer.isFinishing());

		open("金匮要略", true);
		// 金匮要略 binds no side menu, as the next test checks, so a rightward swipe of 600 closes the
		// viewer instead.
		swipe(600, 0);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void sideMenuListsStructureAndShowsAChosenElement() throws Exception {
		open("金匮要略", true);
		// 金匮要略 binds no side menu fragment, while 伤寒论 binds one listing two groups with its hint
		// hidden.
		assertNull(viewer.findViewById(R.id.slidingmenu_menu_2));

		open("伤寒论", true);
		KnowledgeEleRightFragment menu = (KnowledgeEleRightFragment) viewer.getSupportFragmentManager()
				.findFragmentById(R.id.slidingmenu_menu_2);
		assertEquals(2, menu.groups.size());
		assertEquals(View.GONE, menu.hintView.getVisibility());
		// The fragment's container sits inside SlidingMenu's menu frame. A swipe of 200 is past
		// its 50-pixel threshold, so the frame shows.
		View menuFrame = (View) viewer.findViewById(R.id.slidingmenu_menu_2).getParent();
		swipe(200, 0);
		assertEquals(View.VISIBLE, menuFrame.getVisibility());

		// Clicking the second child of the first group marks it checked and closes the menu. The
		// page then loads 伤寒论-阳明病 with the title 阳明病.
		menu.adapter.getChildView(0, 1, false, null, null).findViewById(R.id.knowChildLayout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((KnowledgeElementInfo) menu.groups.get(0).children.get(1)).checked);
		// The icon is read from a newly built child view, so it reflects the model's checked flag
		// and not the clicked view.
		ImageView icon = (ImageView) menu.adapter.getChildView(0, 1, false, null, null).findViewById(R.id.selectImg);
		assertEquals(R.drawable.xuanzhonghou, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, menuFrame.getVisibility());
		assertEquals("阳明病", page.knowledgeTitle.getText().toString());
		assertEquals(url("伤寒论-阳明病"), shadowOf(page.webKnowledge).getLastLoadedUrl());
	}
}
