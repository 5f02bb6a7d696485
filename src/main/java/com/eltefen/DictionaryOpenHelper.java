/*
 * Manages the app's SQLite word list file. The constructor opens it through SQLiteOpenHelper,
 * creating it on first run; copyDatabaseFromAssets can overwrite the file with the bundled asset;
 * openDatabase reopens that file directly. Reads and writes go through the shared database field,
 * which the constructor, onCreate and openDatabase each replace. Words are stored in the
 * FTSdictionary_content table under c0/c1-prefixed column names, while onCreate builds a plain
 * FTSdictionary table.
 */
package com.eltefen;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DictionaryOpenHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which drops both tables.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String FTS_VIRTUAL_TABLE = "FTSdictionary";
	private static final String NEWWORDS_VIRTUAL_TABLE = "NewWordsTable";
	private static final String WORDNAME = "wordlist.db";
	private String databasePath;
	private final Context context;
	public SQLiteDatabase database;

	@SuppressLint("SdCardPath")
	DictionaryOpenHelper(Context context) {
		super(context, WORDNAME, null, DATABASE_VERSION);
		Log.d("check", "DictionaryOpenHelper constructor called");
		this.context = context;
		// Directory that holds wordlist.db, with a trailing slash so the file name can be appended
		// directly.
		databasePath = context.getDatabasePath(WORDNAME).getParent() + "/";
		// On first use this runs onCreate, which assigns the same connection to database before
		// this line does.
		database = this.getWritableDatabase();

	}

	/**
	 * Replaces the file at databasePath + wordlist.db with the asset's bytes, copied in 1 KB
	 * chunks until read returns -1 at the end of the stream.
	 */
	final void copyDatabaseFromAssets() throws IOException {

		Log.d("check", "copyDbFile");
		Log.d("check", "DB_PACKAGE_PATH: " + databasePath);

		InputStream dbIns = context.getAssets().open(WORDNAME);

		FileOutputStream outputStream = new FileOutputStream(databasePath
				+ WORDNAME);
		byte[] dbBuffer = new byte[1024];
		int readlength = -1;
		while ((readlength = dbIns.read(dbBuffer)) > 0) {
			outputStream.write(dbBuffer, 0, readlength);
		}
		outputStream.flush();
		outputStream.close();
		dbIns.close();
	}

	public long addWord(String newWord, String wordDefinition) {
		Log.d("check", "addWordtoDictnory");
		ContentValues values = new ContentValues();
		values.put("c0suggest_text_1", newWord);
		values.put("c1suggest_text_2", wordDefinition);

		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		return database.insert(FTS_VIRTUAL_TABLE + "_content", null, values);

	}

	public void openDatabase() {
		Log.d("check", "openDataBase");
		// Opens a second connection on the same file and stores it in database, so later addWord
		// calls write through this one.
		database = SQLiteDatabase.openDatabase(databasePath + WORDNAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		// There is no IF NOT EXISTS, so this succeeds only when the file lacks NewWordsTable;
		// otherwise execSQL throws SQLException to the caller.
		String newTableQueryString = "CREATE TABLE " + NEWWORDS_VIRTUAL_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, Field1 TEXT ,Field2 INTEGER )";
		database.execSQL(newTableQueryString);
	}

	public void addWordIfAbsent(String word) {
		try {

			// LIKE compares ASCII letters without regard to case and treats % and _ as wildcards,
			// so adding "Cat" is skipped when "cat" is already stored.
			String query = "SELECT * FROM " + FTS_VIRTUAL_TABLE + "_content"
					+ " WHERE c0suggest_text_1 LIKE ?";
			Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(word) });
			if (cursor != null) {
				if (cursor.getCount() == 0) {
					addWord(word, "");
				} else
					Log.d("check", "Word present in Dictnory");
				cursor.close();
			}

		} catch (SQLException sqle) {
			// If the lookup itself fails, the word is inserted anyway without the duplicate check.
			addWord(word, "");

		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("check", "DictionaryOpenHelper onCreate");
		database = db;
		String createTableQueryString = "CREATE TABLE " + FTS_VIRTUAL_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "suggest_text_1 TEXT ,"
				+ "suggest_text_2 TEXT )";
		database.execSQL(createTableQueryString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w("DictionaryDatabase", "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE);
		database.execSQL("DROP TABLE IF EXISTS " + NEWWORDS_VIRTUAL_TABLE);
		// Only FTSdictionary is rebuilt here; NewWordsTable comes back only when openDatabase
		// runs.
		onCreate(database);
	}

}
