/*
 * Covers the smaller screens. Knowledge mining spends a free use on open and offers payment, and
 * ICD search lists codes matching a keyword. An unknown service method yields null, and the
 * offline screen holds a WebView.
 */
package com.melvelin.knowledgemining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.melvelin.AppTest;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.WebServiceHelper;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.tools.icd.ICDFirstActivity;
import com.zy.lixian.LiXianWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class OtherScreensTest extends AppTest {
	@Test
	public void knowledgeMiningSpendsAFreeUseAndOpensAPoint() throws Exception {
		// With menuFlag 1, opening drops numknowledge from its default 10 to 9 and shows the
		// payment alert.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KonwledgeMainActivity.class)
				.putExtra("menuid", "777777").putExtra("menuName", "知识挖掘").putExtra("menuPrice", "50").putExtra("menuFlag", "1");
		KonwledgeMainActivity mining = Robolectric.buildActivity(KonwledgeMainActivity.class, intent).setup().get();
		assertEquals(9, mining.getSharedPreferences("share", 0).getInt("numknowledge", 10));
		// The positive button opens the pay page with the menu id taken from the launching intent.
		tapAlert(AlertDialog.BUTTON_POSITIVE);
		Intent pay = started();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("777777", pay.getStringExtra("menuid"));

		// An empty name gives a toast and starts nothing; a filled one opens the viewer with the
		// name as knowledgepage.
		mining.findViewById(R.id.btn_open).performClick();
		assertEquals("请输入知识点名称！", ShadowToast.getTextOfLatestToast());
		mining.nameEdit.setText("伤寒论");
		mining.findViewById(R.id.btn_open).performClick();
		Intent page = started();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("伤寒论", page.getStringExtra("knowledgepage"));
	}

	@Test
	public void icdSearchListsMatchingCodes() throws Exception {
		ICDFirstActivity icd = Robolectric.setupActivity(ICDFirstActivity.class);
		ListView results = (ListView) icd.findViewById(R.id.lv_icd);
		icd.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
		((EditText) icd.findViewById(R.id.et_keyword)).setText("肺炎");
		icd.findViewById(R.id.btn_search).performClick();
		// settle() waits for IcdSearchTask before the adapter is read. 肺炎 matches one code and J
		// matches three, so codes are matched as well as names.
		settle();
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("J18.9  肺炎", results.getAdapter().getItem(0));
		((EditText) icd.findViewById(R.id.et_keyword)).setText("J");
		icd.findViewById(R.id.btn_search).performClick();
		settle();
		assertEquals(3, results.getAdapter().getCount());
	}

	@Test
	public void serviceFaultGivesNoAnswer() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// A method ServiceStub lacks makes callArray return null, the value that ICDFirstActivity
		// and the load tasks treat as failure.
		assertNull(WebServiceHelper.callArray("NoSuchMethod", new HashMap<String, String>(), app, app.getServiceUrl()));
	}

	@Test
	public void offlineViewShowsItsWebView() {
		LiXianWebViewActivity offline = Robolectric.setupActivity(LiXianWebViewActivity.class);
		// The offline screen only has to inflate with its lixian_webview in place.
		assertTrue(offline.findViewById(R.id.lixian_webview) instanceof WebView);
	}
}
