/*
 * Creates three local tables at schema version 1 and offers one delete on the history table.
 * onUpgrade is empty, so raising the version number leaves the existing tables as they are.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local database: visited pages, collected pages and the reading history. */
public class DBHelper extends SQLiteOpenHelper {
	public DBHelper(Context context) {
		super(context, "gccss.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// None of the tables has a key or constraint, so identical rows can be stored more than
		// once.
		db.execSQL("create table konwlege_active (title text, active_date text, type text)");
		db.execSQL("create table konwlege_collection (title text, collection_date text, type text)");
		db.execSQL("create table history_table (historyuserid text, historyname text, historycontent text,"
				+ " historystrdatatime text, appid text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void deleteHistory(String name, String appId) {
		// Removes every history row whose name and appid both match; the two values are bound as
		// arguments, not spliced into the SQL.
		getWritableDatabase().delete("history_table", "historyname=? and appid=?", new String[] { name, appId });
	}
}
