/*
 * Shows one knowledge point in a WebView and runs its toolbar, history and local database records.
 * onAttach keeps the host activity as a PopMenuListener, onActivityCreated runs initViews and then
 * registers the receiver, and onDestroy unregisters it. initViews builds and loads the
 * knowledge-base URL and starts a history task. It also wires listener classes that call back into
 * the package-private methods for activity rows, collection rows, back/forward icons and image
 * clicks. The static KnowLedgeEleMainActivity.slidingBlocked flag is cleared here and read by the
 * web client after each page.
 */
package com.melvelin.knowledgeelement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.melvelin.common.DateTimeUtil;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.DBHelper;
import com.melvelin.gclass.JavascriptInterface;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.BaseFragment;
import com.melvelin.slidingmenu.lib.SlidingMenu;

import java.net.URLEncoder;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class KnowledgeEleFirFragment extends BaseFragment {
	/**
	 * Static so ShareClickListener can reach it without a fragment reference; it holds the layout
	 * of the most recently initialised fragment.
	 */
	public static RelativeLayout popMenuLayout;

	ProgressBar pb_top;
	// 广播变量
	String selectAction = "com.example.action.selectKnowledge_element";

	/**
	 * Only the two-argument constructor sets this, so a fragment rebuilt through the empty
	 * constructor keeps the default true.
	 */
	Boolean canShare = true;
	SlidingMenu menu;

	String knowledgeName;
	KnowledgeElementInfo knowledgeElementInfo;
	WebView webKnowledge;
	TextView knowledgeTitle;
	TextView knowledgebacktextView;
	TextView knowledgeforwardtextView;

	MyApplication myapp;

	Button btnFx;
	TextView tv_shangyiji;
	TextView tv_shuaxin;
	TextView tv_xiayiji;
	TextView tv_share;
	TextView tv_collect;

	/**
	 * True when a type "1" collection row exists for knowledgeName. It picks the WebView cache
	 * mode and the collect icon, and insertCollection and deleteCollection keep it in step with
	 * the table.
	 */
	boolean shoucang = false;

	private DBHelper dbHelper;
	private SQLiteDatabase db;

	FragmentActivity fragmentActivity;

	public static String KnowledgeIsEmpty = "isEmpty";
	PopMenuListener popMenuListener;

	// 空参构造方法
	public KnowledgeEleFirFragment() {

	}

	/**
	 * menu and canShare live only in fields, not in the arguments Bundle.
	 */
	public KnowledgeEleFirFragment(SlidingMenu menu, String knowledgeName,
			Boolean canShare) {
		this.menu = menu;
		this.knowledgeName = knowledgeName;
		this.canShare = canShare;// 决定是否启用分享按钮，默认可以分享
		// 页面重建时经空参构造方法恢复，知识点名称随参数保存
		Bundle args = new Bundle();
		args.putString("knowledgeName", knowledgeName);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_knowledge_ele_detail_page,
				null);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		registerBroadcastReceiver();
	}

	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement PopMenuListener or the cast below throws, and this must
		// happen before initViews, which calls setContentLayout on it.
		super.onAttach(activity);
		// 当本页面绑定到Activity中时，将Activity实例传入接口中
		popMenuListener = (PopMenuListener) activity;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface", "NewApi" })
	private void initViews() {
		View v = getView();

		fragmentActivity = getActivity();
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		// 设置界面可以侧拉
		KnowLedgeEleMainActivity.slidingBlocked = false;

		// 菜单栏的处理
		{
			popMenuLayout = (RelativeLayout) v.findViewById(R.id.layout_menu);
			popMenuListener.setContentLayout(popMenuLayout);
			Button menubtn = (Button) v.findViewById(R.id.backmenubtn);
			menubtn.setOnClickListener(new BackMenuClickListener(this));
		}
		knowledgeTitle = (TextView) v.findViewById(R.id.knowledgeTitletextView);
		// Reading the name from arguments lets a recreated fragment recover it. Only the last dash
		// segment is shown, so "A-B-C" displays "C" and a name without dashes shows whole.
		knowledgeName = getArguments().getString("knowledgeName");
		String[] titles = knowledgeName.split("-");
		knowledgeTitle.setText(titles[titles.length - 1]);

		webKnowledge = (WebView) v.findViewById(R.id.knowledgeWebView);
		pb_top = (ProgressBar) v.findViewById(R.id.pb_top);
		webKnowledge.getSettings().setJavaScriptEnabled(true);

		selectCollection();
		// selectCollection must run first because it sets shoucang; when the point is collected,
		// the short-circuit skips the activity query.
		if (shoucang || selectActive()) {
			// 已收藏或已浏览过的知识点优先使用缓存
			webKnowledge.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} else {
			// 不使用缓存
			webKnowledge.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		// 去除放大缩小的按钮，只能双指放大缩小
		webKnowledge.getSettings().setBuiltInZoomControls(true);
		// On Honeycomb and later the on-screen zoom buttons are hidden directly. On older versions
		// the ZoomButtonsController is fetched by reflection and hidden, and any failure is only
		// printed; pinch zoom stays on either way.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			webKnowledge.getSettings().setDisplayZoomControls(false);
		} else {
			try {
				Class webview = Class.forName("android.webkit.WebView");
				java.lang.reflect.Method method = webview
						.getMethod("getZoomButtonsController");
				ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method
						.invoke(webKnowledge, null);
				if (zoomButtonsController != null) {
					zoomButtonsController.setVisible(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		webKnowledge.setWebChromeClient(new KnowledgeChromeClient(this)); // 进度条

		myapp = (MyApplication) fragmentActivity.getApplication();

		// For a name "A B-C" the URL is the base address plus "A+B-C.ashx", since URLEncoder turns
		// spaces into plus signs. The same URL is later handed to ShareClickListener.
		String url = myapp.getKnowledgeBaseUrl() + URLEncoder.encode(knowledgeName) + ".ashx";

		// 加载指定网址
		webKnowledge.loadUrl(url);
		// History is recorded as soon as loading starts, before the page finishes or fails. The
		// script in addImageClickListener calls window.imagelistner, so the interface name
		// registered next must match it.
		AddHistory(knowledgeName);

		// 设置图片点击放大
		webKnowledge.addJavascriptInterface(new JavascriptInterface(context),
				"imagelistner");
		webKnowledge.setWebViewClient(new KnowledgeWebViewClient(this));

		// 分享辅助工具栏
		{
			btnFx = (Button) v.findViewById(R.id.btnToolsFx);
			btnFx.setVisibility(View.GONE);
			btnFx.setOnClickListener(new FxButtonClickListener(this));

			tv_shangyiji = (TextView) v.findViewById(R.id.tv_shangyiji);
			tv_shuaxin = (TextView) v.findViewById(R.id.tv_shuaxin);
			tv_xiayiji = (TextView) v.findViewById(R.id.tv_xiayiji);
			tv_shangyiji.setOnClickListener(new PrevClickListener(this));
			tv_xiayiji.setOnClickListener(new NextClickListener(this));
			tv_shuaxin.setOnClickListener(new RefreshClickListener(this));

			tv_share = (TextView) v.findViewById(R.id.tv_share);
			tv_collect = (TextView) v.findViewById(R.id.tv_collect);
			// With sharing off, the share view is disabled and also gets no listener.
			if (canShare) {
				tv_share.setEnabled(true);
				tv_share.setOnClickListener(new ShareClickListener(this, url));

			} else {
				tv_share.setEnabled(false);
			}
			if (!shoucang) {
				tv_collect.setBackgroundResource(R.drawable.shoucang_no);
			} else {
				tv_collect.setBackgroundResource(R.drawable.shoucang_ok);
			}
			tv_collect.setOnClickListener(new CollectClickListener(this));
		}
	}

	/**
	 * Deleting first makes this an upsert: there is at most one type "1" activity row per title,
	 * carrying the latest time. The web client calls this after each finished page unless
	 * slidingBlocked is set.
	 */
	final void insertActive() {
		db.delete("konwlege_active", "title=? and type=\"1\"",
				new String[] { knowledgeName });

		ContentValues values = new ContentValues();
		values.put("title", knowledgeName);
		values.put("active_date", DateTimeUtil.getCurrentTime());
		values.put("type", "1");
		db.insert("konwlege_active", null, values);
	}

	/**
	 * Reports whether any type "1" activity row exists for knowledgeName, meaning the point was
	 * opened before.
	 */
	private boolean selectActive() {
		Cursor cursor = db.query("konwlege_active", null,
				"title=? and type=\"1\"", new String[] { knowledgeName }, null,
				null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	}

	final void updateBackForward() {
		if (webKnowledge.canGoBack()) {
			tv_shangyiji.setBackgroundResource(R.drawable.shangyiji_ok);
		} else {
			tv_shangyiji.setBackgroundResource(R.drawable.shangyiji_no);
		}

		if (webKnowledge.canGoForward()) {
			tv_xiayiji.setBackgroundResource(R.drawable.xiayiji_ok);
		} else {
			tv_xiayiji.setBackgroundResource(R.drawable.xiayiji_no);
		}
	}

	/**
	 * The prior delete keeps repeated collects from adding duplicates. insert returns the new row
	 * id or -1, so only a positive id updates shoucang and the icon; failure returns false and
	 * leaves both as they were.
	 */
	final boolean insertCollection() {
		boolean f = true;
		db.delete("konwlege_collection", "title=? and type=\"1\"",
				new String[] { knowledgeName });

		ContentValues values = new ContentValues();
		values.put("title", knowledgeName);
		values.put("collection_date", DateTimeUtil.getCurrentTime());
		values.put("type", "1");
		long value = db.insert("konwlege_collection", null, values);
		if (value > 0) {
			shoucang = true;
			tv_collect.setBackgroundResource(R.drawable.shoucang_ok);
			Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "收藏失败！", Toast.LENGTH_SHORT).show();
			f = false;
		}

		return f;
	}

	/**
	 * delete returns the number of removed rows, so 0 means nothing was collected under this name;
	 * the method then returns false and leaves shoucang unchanged.
	 */
	final boolean deleteCollection() {
		boolean f = true;
		int value = db.delete("konwlege_collection",
				"title=? and type=\"1\"", new String[] { knowledgeName });
		if (value > 0) {
			shoucang = false;
			tv_collect.setBackgroundResource(R.drawable.shoucang_no);
			Toast.makeText(context, "取消成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "取消失败！", Toast.LENGTH_SHORT).show();
			f = false;
		}

		return f;
	}

	private void selectCollection() {
		Cursor cursor = db.query("konwlege_collection", null,
				"title=? and type=\"1\"", new String[] { knowledgeName }, null,
				null, null);
		if (cursor != null && cursor.getCount() > 0) {
			shoucang = true;
		} else {
			shoucang = false;
		}
		cursor.close();
	}

	/**
	 * params is not read; the row always uses knowledgeName and myapp, so myapp must already be
	 * set. Any earlier entry for the name is first removed through dbHelper.deleteHistory, so each
	 * name keeps one latest entry. The result is the string "true", or "false" when insert returns
	 * -1.
	 */
	String AddHistory(HashMap<String, String> params) {
		String result = "";
		Cursor cursor = null;

		cursor = db.query("history_table", null, "historyname=?",
				new String[] { knowledgeName }, null, null, null);
		if (cursor != null) {
			dbHelper.deleteHistory(knowledgeName, myapp.appId);

			ContentValues values = new ContentValues();
			values.put("historyuserid", myapp.getLoginUserId());
			values.put("historyname", knowledgeName);
			values.put("historycontent", knowledgeName);
			values.put("historystrdatatime", DateTimeUtil.getCurrentTime());
			values.put("appid", myapp.appId);
			long value = db.insert("history_table", "historyname", values);
			if (value != -1) {
				result = "true";
			} else {
				result = "false";
			}
		} else {
			ContentValues values = new ContentValues();
			values.put("historyuserid", myapp.getUserId());
			values.put("historyname", knowledgeName);
			values.put("historycontent", knowledgeName);
			values.put("historystrdatatime", DateTimeUtil.getCurrentTime());
			values.put("appid", myapp.appId);
			long value = db.insert("history_table", "historyname", values);
			if (value != -1) {
				result = "true";
			} else {
				result = "false";
			}
		}
		cursor.close();
		return result;
	}

	/**
	 * Puts the name under hisName and hisContent with an empty userId, and passes the map in a
	 * one-element array to fit execute's varargs.
	 */
	private void AddHistory(String knowledge) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("hisName", knowledge);
		params.put("hisContent", knowledge);
		params.put("userId", "");
		new AddHistoryTask(this).execute(new HashMap[] { params });
	}

	// 给页面中的图片添加点击事件，点击后打开图片
	void addImageClickListener(WebView webview) {
		// The script binds only the img elements present when it runs, so images inserted later
		// get no click handler.
		webview.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()" + "      {"
				+ "          window.imagelistner.openImage(this.src);"
				+ "      }  " + "}" + "})()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// One unregister call removes both filters registered for this receiver in
		// registerBroadcastReceiver.
		context.unregisterReceiver(broadcastReceiver);
	}

	// 广播变量
	private BroadcastReceiver broadcastReceiver = new KnowledgeReceiver(this);

	/**
	 * The same receiver listens for selectAction, which ChildClickListener broadcasts on a tree
	 * tap, and for KnowledgeIsEmpty.
	 */
	public void registerBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(selectAction);
		context.registerReceiver(broadcastReceiver, intentFilter);

		IntentFilter isempty = new IntentFilter(KnowledgeIsEmpty);
		context.registerReceiver(broadcastReceiver, isempty);
	}
}
