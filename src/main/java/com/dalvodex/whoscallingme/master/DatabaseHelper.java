/*
 * Opens the SQLite database callblocking at version 1 and, on first creation, runs
 * BlockListHelper's two SQL strings in order: createFirstTableSql, then createSecondTableSql.
 */
package com.dalvodex.whoscallingme.master;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    final BlockListHelper owner;

    public DatabaseHelper(final BlockListHelper owner, Context context) {
        super(context, "callblocking", null, 1);
        this.owner = owner;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // onCreate runs only for a new database file, so edits to these strings never reach an
        // existing one.
        db.execSQL(owner.createFirstTableSql);
        System.out.println("databasetable created....");
        db.execSQL(owner.createSecondTableSql);
        System.out.println("databasetable created....");

    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
