/*
 * Opens KnowLedgeEleMainActivity for the knowledge point named in the box. When started for a
 * charged menu that is not in paidMenuIds, each launch spends one free use from a
 * shared-preferences counter. It then shows a prompt offering to pay or cancel.
 */
package com.melvelin.knowledgemining;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.zy.specialdept.BuyBookListener;
import com.zy.specialdept.CancelBookListener;

/** Knowledge mining: opens the knowledge point typed by its name. */
public class KonwledgeMainActivity extends MyActivity implements View.OnClickListener {
	EditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_konwledge_main);
		nameEdit = (EditText) findViewById(R.id.et_knowledge);
		findViewById(R.id.btn_open).setOnClickListener(this);

		String menuId = getIntent().getStringExtra("menuid");
		String menuFlag = getIntent().getStringExtra("menuFlag");
		// A null flag, any flag other than "1", or a menu id already paid skips both the counter
		// and the prompt.
		if (menuFlag != null && menuFlag.equals("1")
				&& !((MyApplication) getApplication()).paidMenuIds.contains(menuId)) {
			// Spends one free use of the counter NavClickListener reads for the knowledge tiles.
			SharedPreferences prefs = getSharedPreferences("share", MODE_PRIVATE);
			// The counter reads as 10 when unset and is decremented first: the first visit stores
			// 9 and reports 9 uses left, and a visit at 1 stores 0 and shows the last-use message.
			// Nothing stops it going below zero.
			int nums = prefs.getInt("numknowledge", 10) - 1;
			// commit writes synchronously, so the new count is stored before the dialog appears.
			prefs.edit().putInt("numknowledge", nums).commit();
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage(nums <= 0 ? "这是您最后一次免费使用！" : "您还能免费使用" + nums + "次！")
					.setPositiveButton("去支付", new BuyBookListener(this))
					.setNegativeButton("取消", new CancelBookListener(this)).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		String name = nameEdit.getText().toString().trim();
		// A blank or whitespace-only name shows a toast and opens nothing; otherwise the trimmed
		// name goes out as the knowledgepage extra.
		if (name.equals("")) {
			Toast.makeText(this, "请输入知识点名称！", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
		intent.putExtra("knowledgepage", name);
		startActivity(intent);
	}
}
