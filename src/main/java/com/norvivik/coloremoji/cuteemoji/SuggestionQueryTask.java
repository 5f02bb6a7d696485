/*
 * Looks up word suggestions off the UI thread. doInBackground queries the keyboard's database for
 * the typed word, and onPostExecute passes the typed word plus matches to the keyboard's
 * setSuggestions with both highlight flags true.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class SuggestionQueryTask extends AsyncTask {

	final SoftKeyboard keyboard;
	
	protected SuggestionQueryTask(SoftKeyboard keyboard){
		this.keyboard=keyboard;
	}

	protected ArrayList querySuggestions(String... contents) {
		ArrayList suggestions = new ArrayList();
		// The typed word goes first so it stays at index 0, ahead of the matches.
		suggestions.add(contents[0]);
		Cursor cur = this.keyboard.database.query(
				"suggest_text_1 MATCH ?", contents,
				contents, "10");
		if (cur.getCount() != 0 && cur.moveToFirst()) {
			do {
				// Column 1 of each row is taken as the suggestion text.
				suggestions.add(cur.getString(1));
			} while (cur.moveToNext());
		}
		cur.close();
		return suggestions;
	}

	/**
	 * Runs on the UI thread. The matches are sorted after the typed word, which stays at index 0
	 * for highlightFirst.
	 */
	protected void showResults(ArrayList queryResults) {
		if (queryResults != null) {
			Log.i("QueryResults", queryResults.toString());
			Collections.sort(queryResults.subList(1, queryResults.size()));
			this.keyboard.setSuggestions(queryResults, true, true);
		}
	}

	@Override
	protected Object doInBackground(Object... contents) {
		return querySuggestions((String[]) contents);
	}

	@Override
	protected void onPostExecute(Object res) {
		showResults((ArrayList) res);
	}
}
