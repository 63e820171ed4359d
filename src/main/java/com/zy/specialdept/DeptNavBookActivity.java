/*
 * Lists the entries of one book category chosen by the "type" extra and, for paid menus of types 1
 * and 2, counts down free uses. onCreate reads the extras, wires listeners that each receive this
 * activity, sets the title per type and may show a pay-or-cancel prompt. It then calls loadBooks,
 * which either shows a no-network state or clears bookList and starts BooksLoadTask behind a
 * loading dialog.
 */
package com.zy.specialdept;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.ContextHelper;
import com.melvelin.gclass.DialogFactory;
import com.melvelin.gclass.ListViewHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeptNavBookActivity extends MyActivity {
	SharedPreferences prefs;
	ContextHelper helper;
	Context context;

	MyListView bookMenuList;
	Button backButton, searchButton;
	TextView backImage, titleView;
	String type, menuId, menuName, menuPrice, menuFlag;
	Intent intent;
	MyApplication app;
	
	Dialog loadingDialog;
	/**
	 * loadBooks clears it before each networked load; with no network it keeps its old entries.
	 */
	List bookList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deptnavbook);

		context = this;
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		helper = new ContextHelper(context);
		intent = this.getIntent();
		menuId = intent.getStringExtra("menuid");
		menuName = intent.getStringExtra("menuName");
		menuPrice = intent.getStringExtra("menuPrice");
		menuFlag = intent.getStringExtra("menuFlag");

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (Button) findViewById(R.id.btn_back);
		backImage = (TextView) findViewById(R.id.tv_back_img);
		bookMenuList = (MyListView) findViewById(R.id.lv_bookmenu);
		backButton.setOnClickListener(new BackClickListener(this));
		backImage.setOnClickListener(new BackImageClickListener(this));
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new SearchClickListener(this));

		app = (MyApplication) getApplication();
		
		type = intent.getStringExtra("type");// 传过来哪类书的编码
		/* 如果传入了noback,那就不显示返回按钮和字样 */
		String noBack = intent.getStringExtra("noback");
		// Any value, even an empty one, hides both back controls.
		if (noBack != null) {
			backButton.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);

		}
		// type must be present, since equals is called on it directly; other values keep the
		// layout's title and still load the list.
		if (type.equals("0")) {
			titleView.setText("经典.书籍");
		} else if (type.equals("1")) {
			titleView.setText("症状推导");
			searchButton.setVisibility(View.GONE);
			/* 判断是否是收费书籍,收费书籍需判断是否付费 */
			if (menuFlag != null && menuFlag.equals("1")
					&& !app.paidMenuIds.contains(menuId)) {
				int nums = prefs.getInt("numzztd", 10) - 1;
				// commit writes synchronously, so the lowered count is stored before the dialog
				// appears, whichever button is chosen.
				prefs.edit().putInt("numzztd", nums).commit();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				if (nums <= 0) {
					builder.setMessage("这是您最后一次免费使用！");
				} else {
					builder.setMessage("您还能免费使用" + nums + "次！");
				}
				builder.setPositiveButton("去支付", new BuyBookListener(this));
				builder.setNegativeButton("取消", new CancelBookListener(this));
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();	
			}
		} else if (type.equals("2")) {
			titleView.setText("医学工具");
			/* 判断是否是收费书籍,收费书籍需判断是否付费 */
			if (menuFlag != null && menuFlag.equals("1")
					&& !app.paidMenuIds.contains(menuId)) {
				// Same countdown under its own key, so medical tools have an allowance separate
				// from symptom derivation.
				int nums = prefs.getInt("nummedtool", 10) - 1;
				prefs.edit().putInt("nummedtool", nums).commit();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				if (nums <= 0) {
					builder.setMessage("这是您最后一次免费使用！");
				} else {
					builder.setMessage("您还能免费使用" + nums + "次！");
				}
				builder.setPositiveButton("去支付",
						new BuyMedToolListener(this));
				builder.setNegativeButton("取消", new CancelMedToolListener(this));
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();	
			}
		}else if(type.equals("4")){
			titleView.setText("药品知识库");
		}

		bookMenuList.setOnItemClickListener(new ItemClickListener(this));
		bookMenuList.setLoadListener(new ListLoadListener(this));
		loadBooks();
		
	}

	final void loadBooks() {

		// Without a network, bookList is left as it is and the list is told to stop loading.
		if (!NetUtil.isNetworkAvailable(DeptNavBookActivity.this)) {
			Toast.makeText(DeptNavBookActivity.this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			ListViewHelper.showNoNetwork(this, bookMenuList);
			bookMenuList.stopLoading();
			return;
		}
		
		bookList.clear();
		loadingDialog = DialogFactory.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		new BooksLoadTask(this).execute(new HashMap[0]);
	
	}
}
