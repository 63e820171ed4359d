/*
 * Exercises DeptNavBookActivity, BooksLoadTask, the listeners and InfoAdapter against ServiceStub.
 * It covers listing and opening books, spending free uses, paying or cancelling, searching, going
 * back, reloading from the footer, the offline notice and row formatting. open() passes the type,
 * fixed menu extras and one extra key with an empty value, then settles so the books are loaded.
 */
package com.zy.specialdept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.AppTest;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.guidetodeduce.InfoAdapter;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

public class BookListTest extends AppTest {
	static DeptNavBookActivity open(String type, String extra) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeptNavBookActivity.class)
				.putExtra("type", type).putExtra("menuid", "999999").putExtra("menuName", "症状推导")
				.putExtra("menuPrice", "30").putExtra("menuFlag", "1").putExtra(extra, "");
		DeptNavBookActivity list = Robolectric.buildActivity(DeptNavBookActivity.class, intent).setup().get();
		settle();
		return list;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsBooksOfItsTypeAndOpensOne() throws Exception {
		DeptNavBookActivity list = open("0", "x");
		assertEquals("经典.书籍", list.titleView.getText().toString());
		assertEquals(3, list.bookList.size());
		// Adapter position 2 is bookList index 1 because of the header row, the same offset
		// ItemClickListener uses. A date other than today shows as month and day.
		View row = list.bookMenuList.getAdapter().getView(2, null, list.bookMenuList);
		assertEquals("金匮要略", text(row, R.id.apply_name));
		assertEquals("11月20日", text(row, R.id.apply_date));
		list.bookMenuList.performItemClick(row, 2, 2);
		Intent page = started();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("金匮要略", page.getStringExtra("knowledgepage"));
	}

	@Test
	public void chargedListSpendsAFreeUseAndOffersPayment() throws Exception {
		DeptNavBookActivity list = open("1", "x");
		// Types 1 and 2 keep separate counters, numzztd and nummedtool, each dropping from 10 to
		// 9. The alert's message quotes the remaining count.
		assertEquals(9, list.prefs.getInt("numzztd", 10));
		assertEquals("您还能免费使用9次！", shadowOf(tapAlert(AlertDialog.BUTTON_POSITIVE)).getMessage().toString());
		Intent pay = started();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("症状推导", pay.getStringExtra("bookname"));
		assertEquals("30", pay.getStringExtra("bookcost"));
		assertEquals("999999", pay.getStringExtra("menuid"));
		// The title arrives as the app_name resource id, matching how BuyBookListener sends it.
		assertEquals(R.string.app_name, pay.getIntExtra("texttitle", 0));

		list = open("2", "x");
		assertEquals(9, list.prefs.getInt("nummedtool", 10));
		// The negative button only dismisses the alert; the list stays open.
		assertFalse(tapAlert(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(list.isFinishing());
	}

	@Test
	public void searchKeepsMatchingBooksAndBackCloses() throws Exception {
		DeptNavBookActivity list = open("0", "x");
		// tapAlert(0) fetches the search dialog without pressing, so the word is typed into its
		// EditText first.
		list.searchButton.performClick();
		((EditText) shadowOf(tapAlert(0)).getView()).setText("金");
		tapAlert(AlertDialog.BUTTON_POSITIVE);
		// Subtracting 2 for the header and footer rows leaves the one book whose name holds 金.
		assertEquals(1, list.bookMenuList.getAdapter().getCount() - 2);
		assertEquals("金匮要略", ((java.util.Map) list.bookList.get(0)).get("name"));
		list.backImage.performClick();
		assertTrue(list.isFinishing());
		// The noback extra hides the back button.
		assertEquals(View.GONE, open("4", "noback").backButton.getVisibility());
	}

	@Test
	public void footerReloadsAndWithoutNetworkShowsNotice() throws Exception {
		DeptNavBookActivity list = open("0", "x");
		// Position 4 is the footer, after the header and three books.
		View footer = list.bookMenuList.getAdapter().getView(4, null, list.bookMenuList);
		// Clearing first shows the reload refilling the list to 3; without the clear, appended
		// rows would give 6.
		list.bookList.clear();
		footer.performClick();
		settle();
		assertEquals(3, list.bookList.size());

		// With no active network the footer does not load: it toasts, and the empty view's text
		// mentions the network.
		shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		footer.performClick();
		assertEquals("请先检查网络！", ShadowToast.getTextOfLatestToast());
		assertTrue(((TextView) list.bookMenuList.getEmptyView()).getText().toString().contains("网络"));
	}

	@Test
	public void rowShowsTodayAsTimeAndCutsLongNames() {
		HashMap<String, String> book = new HashMap<String, String>();
		book.put("name", "一二三四五六七八九十甲乙");
		// Today's date at 14:05 shows as a 12-hour time with the Chinese afternoon marker. The
		// twelve-character name is cut to eleven characters plus an ellipsis.
		book.put("app_hisdate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(ShadowSystem.currentTimeMillis())) + " 14:05:00");
		View row = new InfoAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(book)).getView(0, null, null);
		assertEquals("一二三四五六七八九十甲……", text(row, R.id.apply_name));
		assertEquals("下午 02:05", text(row, R.id.apply_date));
	}
}
