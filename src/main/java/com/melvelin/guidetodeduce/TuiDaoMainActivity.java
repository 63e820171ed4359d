/*
 * Adds the first fragment to the content root only on a fresh start; after recreation, the
 * fragment manager restores the existing fragment, so no duplicate is added.
 */
package com.melvelin.guidetodeduce;

import android.os.Bundle;

import com.melvelin.gccss.MyActivity;

/** 智能推导: hosts TuiDaoFirFragment, where the symptoms and the category are chosen. */
public class TuiDaoMainActivity extends MyActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new TuiDaoFirFragment()).commit();
		}
	}
}
