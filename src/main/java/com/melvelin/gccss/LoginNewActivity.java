/*
 * Collects a user name, stores it on MyApplication as the current user and closes the screen. Any
 * click other than the login button, such as the back label, just finishes. The login button
 * finishes only when the trimmed name is non-empty.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss_23.R;
import com.melvelin.gclass.MyApplication;

/**
 * Stand-in for the sign-in service, which can't be had here: no password and no server. The name
 * typed becomes MyApplication's user.
 */
public class LoginNewActivity extends MyActivity implements View.OnClickListener {
	EditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		TextView back = (TextView) findViewById(R.id.tv_back);
		// The back label shows whatever title the caller passed as the textName extra.
		back.setText(getIntent().getStringExtra("textName"));
		back.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.et_username);
		findViewById(R.id.btn_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_login) {
			String name = nameEdit.getText().toString().trim();
			// Whitespace-only input counts as empty because the text was trimmed first; the toast
			// shows and the screen stays open.
			if (name.equals("")) {
				Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
				return;
			}
			((MyApplication) getApplication()).setUserId(name);
		}
		finish();
	}
}
