/*
 * Gives prefix suggestions from the word list. The constructor opens the list through
 * DictionaryOpenHelper, setupDatabase replaces it with the asset copy and reopens it, and query
 * returns matching words.
 */
package com.eltefen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.io.IOException;
import java.util.HashMap;

public class WordSuggestions {

	public static final HashMap projectionMap = buildProjectionMap();

	public DictionaryOpenHelper dbHelper;

	public WordSuggestions(Context context) {

		dbHelper = new DictionaryOpenHelper(context);
	}

	private static HashMap buildProjectionMap() {
		HashMap map = new HashMap();

		map.put("suggest_text_1", "suggest_text_1");
		map.put("suggest_text_2", "suggest_text_2");

		// Exposes SQLite's rowid under the _id name that CursorAdapter requires.
		map.put("_id", "rowid AS _id");
		return map;
	}

	public Cursor query(String selection, String[] selectionArgs, String[] columns,
			String sortOrder) {
		Cursor cursor = null;
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

		builder.setTables("FTSdictionary");
		builder.setProjectionMap(projectionMap);
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		String sqliteQuery = "select * from FTSdictionary_content "
				+ "where c0suggest_text_1 LIKE ? ORDER BY c0suggest_text_1 LIMIT 10";

		// selectionArgs must have at least one element. For {"he"} the pattern is he%, which gives
		// up to ten words starting with "he" in alphabetical order.
		cursor = database.rawQuery(sqliteQuery, new String[] { selectionArgs[0] + "%" });
		try {
			if (cursor != null) {
				if (!(cursor.getCount() == 0)) {
					return cursor;
				} else {
					// With no matches, the cursor is closed here and that closed cursor is still
					// returned below.
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			cursor.close();
		}

		return cursor;
	}

	public void setupDatabase() {

		// The copy must come first so the reopened file holds the asset's tables. If it throws
		// IOException, openDatabase is skipped. An SQLException from openDatabase is unchecked and
		// passes to the caller.
		try {

			// Copy the database from assests
			dbHelper.copyDatabaseFromAssets();
			// Open database for use
			dbHelper.openDatabase();

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

	}

}
