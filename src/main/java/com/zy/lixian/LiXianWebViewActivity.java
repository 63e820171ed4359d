/*
 * Shows a screen whose whole content is inflated from the lixian_webview layout, with no further
 * setup.
 */
package com.zy.lixian;

import android.os.Bundle;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss_23.R;

public class LiXianWebViewActivity extends MyActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lixian_webview);
	}

}
