/*
 * Shows the title, book name and cost that the caller passed in, and answers the pay button with a
 * payment-not-completed notice.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss_23.R;

/**
 * Stand-in for the billing service, which can't be had here: it shows what is to be paid, and
 * paying always answers unpaid and adds nothing to MyApplication.paidMenuIds.
 */
public class PayPageActivity extends MyActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// texttitle is read as a string resource id and falls back to app_name; a missing bookcost
		// is concatenated as null and shows as "null 元".
		setContentView(R.layout.activity_pay_page);
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra("texttitle", R.string.app_name));
		((TextView) findViewById(R.id.tv_bookname)).setText(getIntent().getStringExtra("bookname"));
		((TextView) findViewById(R.id.tv_bookcost)).setText(getIntent().getStringExtra("bookcost") + " 元");
		findViewById(R.id.btn_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every tap gives the same toast; nothing is recorded and the screen stays open.
		Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
	}
}
