/*
 * Home screen of paired feature tiles, each with its own NavClickListener that reads this
 * activity's fields to choose a destination. loadBooks prepares a fetch: with a network it clears
 * booksCache, drops loadPending and starts NavLoadTask behind a loading dialog; without one it
 * only shows a toast.
 */
package com.zy.specialdept;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.DialogFactory;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NetUtil;

import java.util.HashMap;
import java.util.Map;

public class MainFunctionActivity extends MyActivity {
	/**
	 * Ids come in pairs that NavClickListener handles alike, such as tv_navbook and tv_book;
	 * tv_zixun and tv_zixun_wz hit its default case, so their clicks do nothing.
	 */
	TextView navBookView, digTdView, navTdView, medToolView,
			 zzTdView, znTdView, icd10View, knowledgeView,
			 pharmaceuticalView,pharmaceuticalWzView,zixunView,zixunWzView,
			 bookView, icdPhotoView, knowledgeMiningView, medToolsView;
	
	MyApplication app;

	SharedPreferences prefs;

	/**
	 * Menu details of the gated feature last clicked; NavClickListener overwrites all four from
	 * booksCache when the cache is non-empty and opens no gated feature while any is null.
	 */
	String menuId, menuName, menuPrice, menuFlag;
	
	Dialog loadingDialog;
	
	/**
	 * Maps fixed menu ids ("999999", "777777", "666666" in NavClickListener) to MenuInfo values.
	 */
	Map booksCache = new HashMap();
	/**
	 * Starts true; loadBooks clears it once a fetch starts, so later gated clicks start no second
	 * fetch. Without a network it stays true and the next click retries.
	 */
	boolean loadPending = true;

	// 加载菜单数据
	static void loadBooks(MainFunctionActivity activity, View view) {

		if (!NetUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		activity.booksCache.clear();
		activity.loadPending = false;
		activity.loadingDialog = DialogFactory.createLoadingDialog(activity, "加载中...");
		activity.loadingDialog.show();
		new NavLoadTask(activity, view).execute(new HashMap[0]);
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainfunction);
		
		// Same "share" file whose counters DeptNavBookActivity lowers and NavClickListener checks.
		prefs = this.getSharedPreferences("share", MODE_PRIVATE);

		navBookView = (TextView) findViewById(R.id.tv_navbook);
		navBookView.setOnClickListener(new NavClickListener(this));
		digTdView = (TextView) findViewById(R.id.tv_digtd);
		digTdView.setOnClickListener(new NavClickListener(this));
		navTdView = (TextView) findViewById(R.id.tv_navtd);
		navTdView.setOnClickListener(new NavClickListener(this));
		medToolView = (TextView) findViewById(R.id.tv_medtool);
		medToolView.setOnClickListener(new NavClickListener(this));
		icd10View = (TextView) findViewById(R.id.tv_icd10);
		icd10View.setOnClickListener(new NavClickListener(this));
		knowledgeMiningView = (TextView) findViewById(R.id.tv_knowledgemining);
		knowledgeMiningView.setOnClickListener(new NavClickListener(this));
		
		bookView = (TextView) findViewById(R.id.tv_book);
		icdPhotoView = (TextView) findViewById(R.id.tv_icdphoto);
		knowledgeView = (TextView) findViewById(R.id.tv_knowledge);
		medToolsView = (TextView) findViewById(R.id.tv_medtools);
		znTdView = (TextView) findViewById(R.id.tv_zntd);
		zzTdView = (TextView) findViewById(R.id.tv_zztd);
		pharmaceuticalView = (TextView) findViewById(R.id.tv_pharmaceutical);
		pharmaceuticalWzView = (TextView) findViewById(R.id.tv_pharmaceutical_wz);
		zixunView= (TextView) findViewById(R.id.tv_zixun);
		zixunWzView= (TextView) findViewById(R.id.tv_zixun_wz);
		
		bookView.setOnClickListener(new NavClickListener(this));
		icdPhotoView.setOnClickListener(new NavClickListener(this));
		knowledgeView.setOnClickListener(new NavClickListener(this));
		medToolsView.setOnClickListener(new NavClickListener(this));
		znTdView.setOnClickListener(new NavClickListener(this));
		zzTdView.setOnClickListener(new NavClickListener(this));
		pharmaceuticalView.setOnClickListener(new NavClickListener(this));
		pharmaceuticalWzView.setOnClickListener(new NavClickListener(this));
		zixunView.setOnClickListener(new NavClickListener(this));
		zixunWzView.setOnClickListener(new NavClickListener(this));

		app = (MyApplication) getApplication();
	}
}
