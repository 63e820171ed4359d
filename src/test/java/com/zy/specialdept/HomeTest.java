/*
 * Robolectric tests of the home screen's tiles: each test clicks a tile by view id through tap and
 * checks the Intent that comes back for its target class and extras. The login test then builds
 * the login screen from that Intent, drives it, and reads the result through home.app before
 * tapping the same tile again. The payment test writes counts into home.prefs before the taps that
 * read them, so those writes must come first.
 */
package com.zy.specialdept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.AppTest;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.knowledgemining.KonwledgeMainActivity;
import com.tools.icd.ICDFirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
	MainFunctionActivity home;

	@Before
	public void open() {
		// setupActivity runs create, start and resume, so the views exist and accept clicks; a new
		// activity is built for every test.
		home = Robolectric.setupActivity(MainFunctionActivity.class);
	}

	/**
	 * Clicks, lets settle() run, then returns started(), which the tests read as the Intent the
	 * click launched; an id absent from the layout makes findViewById give null and the click
	 * throw.
	 */
	Intent tap(int id) throws InterruptedException {
		home.findViewById(id).performClick();
		settle();
		return started();
	}

	static void assertScreen(Class<?> screen, Intent intent) {
		// An implicit Intent has no component, so this throws a NullPointerException instead of
		// failing the assertion.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void freeTilesOpenTheirScreens() throws Exception {
		assertEquals("0", tap(R.id.tv_navbook).getStringExtra("type"));
		Intent drugs = tap(R.id.tv_pharmaceutical_wz);
		assertScreen(DeptNavBookActivity.class, drugs);
		assertEquals("4", drugs.getStringExtra("type"));
		assertScreen(TuiDaoMainActivity.class, tap(R.id.tv_zntd));
	}

	@Test
	public void loginThenChargedTileLoadsMenusAndOpensList() throws Exception {
		// Logged out, the charged tile shows a toast and goes to LoginNewActivity instead of its
		// list.
		Intent login = tap(R.id.tv_zztd);
		assertEquals("您还未登录，请登录！", ShadowToast.getTextOfLatestToast());
		assertScreen(LoginNewActivity.class, login);
		LoginNewActivity loginScreen = Robolectric.buildActivity(LoginNewActivity.class, login).setup().get();
		assertEquals("返回", ((TextView) loginScreen.findViewById(R.id.tv_back)).getText().toString());
		loginScreen.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		assertEquals("", home.app.getUserId());
		((EditText) loginScreen.findViewById(R.id.et_username)).setText("doctor");
		loginScreen.findViewById(R.id.btn_login).performClick();
		assertTrue(loginScreen.isFinishing());
		assertEquals("doctor", home.app.getLoginUserId());

		Intent list = tap(R.id.tv_zztd);
		assertEquals(3, home.booksCache.size());
		assertScreen(DeptNavBookActivity.class, list);
		assertEquals("1", list.getStringExtra("type"));
		assertEquals("999999", list.getStringExtra("menuid"));
		assertEquals("1", list.getStringExtra("menuFlag"));
		assertScreen(ICDFirstActivity.class, tap(R.id.tv_icdphoto));
	}

	@Test
	public void noFreeUseLeftOpensUnpaidPayment() throws Exception {
		home.app.setUserId("doctor");
		// commit() writes at once, so the click below reads the zero.
		home.prefs.edit().putInt("numknowledge", 0).commit();
		Intent pay = tap(R.id.tv_knowledge);
		assertScreen(PayPageActivity.class, pay);
		assertEquals(R.string.app_name, pay.getIntExtra("texttitle", 0));
		PayPageActivity payScreen = Robolectric.buildActivity(PayPageActivity.class, pay).setup().get();
		assertEquals("知识挖掘", ((TextView) payScreen.findViewById(R.id.tv_bookname)).getText().toString());
		assertEquals("临床指南", ((TextView) payScreen.findViewById(R.id.tv_title)).getText().toString());
		payScreen.findViewById(R.id.btn_pay).performClick();
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertTrue(home.app.paidMenuIds.isEmpty());

		home.prefs.edit().putInt("numknowledge", 1).commit();
		assertScreen(KonwledgeMainActivity.class, tap(R.id.tv_knowledgemining));
		home.prefs.edit().putInt("nummedtool", 0).commit();
		assertScreen(PayPageActivity.class, tap(R.id.tv_medtools));
	}
}
