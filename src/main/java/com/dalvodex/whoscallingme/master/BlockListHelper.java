/*
 * Keeps one writable database handle for the block list. open() must run before getAllContacts,
 * insertContact or deleteContact, because all three go through database, which stays null until
 * then and would throw a NullPointerException. close() releases the handle through the helper.
 */
package com.dalvodex.whoscallingme.master;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The block list in the "callblocking" database: one row a blocked contact, with its key, name
 * and number in columns 0, 1 and 2.
 */
public class BlockListHelper {

	final String createFirstTableSql = "CREATE TABLE blockcontacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT)";
	final String createSecondTableSql = "CREATE TABLE blockcalls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT)";

	DatabaseHelper helper;
	SQLiteDatabase database;

	public BlockListHelper(Context context) {
		helper = new DatabaseHelper(this, context);
	}

	public BlockListHelper open() {
		database = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public Cursor getAllContacts() {
		return database.query("blockcontacts", new String[] { "_id", "name", "number" },
				null, null, null, null, null);
	}

	/**
	 * Returns the new row's key, which AUTOINCREMENT assigns, or -1 if SQLite refuses the insert.
	 */
	public long insertContact(String name, String number) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("number", number);
		return database.insert("blockcontacts", null, values);
	}

	/**
	 * key is the row's _id written as text; the result is true only when at least one row matched,
	 * so an unknown key gives false.
	 */
	public boolean deleteContact(String key) {
		return database.delete("blockcontacts", "_id = ?", new String[] { key }) > 0;
	}
}
