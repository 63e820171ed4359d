/*
 * Drives symptom deduction end to end. The first fragment refuses to start with no symptoms,
 * collects three, drops one, picks a category and hands off an intent. The result activity is
 * built from that intent and pages its results two at a time. It loads one more result on request,
 * opens the tapped page, and closes on back.
 */
package com.melvelin.guidetodeduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melvelin.AppTest;
import com.melvelin.gccss_23.R;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DeductionTest extends AppTest {
	@Test
	public void deductionFromSymptomsToAResultPage() throws Exception {
		TuiDaoMainActivity main = Robolectric.setupActivity(TuiDaoMainActivity.class);
		TuiDaoFirFragment symptoms = (TuiDaoFirFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
		View start = symptoms.getView().findViewById(R.id.btn_start);
		start.performClick();
		assertEquals("请至少添加一个症状！", ShadowToast.getTextOfLatestToast());
		assertNull(started());

		for (String symptom : new String[] { "发热", "咳嗽", "头痛" }) {
			symptoms.zztzEdit.setText(symptom);
			symptoms.getView().findViewById(R.id.btn_add).performClick();
		}
		// Clicking the third symptom row leaves two of the three, so only 发热 and 咳嗽 travel in
		// zztzs.
		symptoms.selectAdapter.getView(2, null, null).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, symptoms.selectList.size());
		// Range rows are clicked at index 1 and then 0; index 0, 内科, ends up selected and is sent
		// as cat.
		symptoms.onItemClick(null, null, 1, 1);
		symptoms.onItemClick(null, null, 0, 0);
		assertTrue(((RangeItem) symptoms.rangeList.get(0)).selected);
		start.performClick();

		Intent query = started();
		assertEquals("内科", ((RangeItem) query.getSerializableExtra("cat")).title);
		assertEquals(Arrays.asList("发热", "咳嗽"), query.getSerializableExtra("zztzs"));
		ActivityController<TuiDaoTwoFragment> controller = Robolectric.buildActivity(TuiDaoTwoFragment.class, query);
		TuiDaoTwoFragment results = controller.get();
		// pageSize is set between build and setup, before onCreate runs, so the first request asks
		// for two rows.
		results.pageSize = 2;
		controller.setup();
		settle();
		assertEquals(2, results.resultList.size());
		View row = results.adapter.getView(0, null, null);
		assertEquals("感冒", ((TextView) row.findViewById(R.id.tv_pageName)).getText().toString());
		assertEquals("发热、咳嗽、头痛、鼻塞", ((TextView) row.findViewById(R.id.tv_Zztz)).getText().toString());

		// Clicking the view at index 3 of the list's adapter fetches more results; the count
		// rising from 2 to 3 shows the new result was appended.
		results.listView.getAdapter().getView(3, null, null).performClick();
		settle();
		assertEquals(3, results.resultList.size());
		// Item position 3 must open 肺炎 in the knowledge viewer, passed as knowledgepage.
		results.listView.performItemClick(null, 3, 3);
		Intent page = started();
		assertEquals(KnowLedgeEleMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("肺炎", page.getStringExtra("knowledgepage"));
		results.backButton.performClick();
		assertTrue(results.isFinishing());
	}
}
