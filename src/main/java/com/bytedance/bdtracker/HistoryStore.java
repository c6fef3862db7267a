/*
 * Keeps key, value and group rows in one SQLite table behind a process-wide instance; init must
 * run once with a context before getInstance returns anything but null. The t column acts as a
 * named group, so get and put address a key within one group, while the history helpers list or
 * clear a whole group. Each key is unique within its group, so writing an existing key replaces
 * its row.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore extends SQLiteOpenHelper {
    public static HistoryStore instance;

    public HistoryStore(Context context) {
        super(context, "bn0.db", null, 1);
    }

    public static void init(Context context) {
        // Only the application context is kept, so the helper never holds on to an activity.
        instance = new HistoryStore(context.getApplicationContext());
    }

    public static HistoryStore getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key (k, t) lets the same key exist once in each group.
        db.execSQL("CREATE TABLE store (k TEXT, v TEXT, t TEXT, PRIMARY KEY (k, t))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String get(String key, String def, String table) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT v FROM store WHERE k = ? AND t = ?", new String[]{key, table});
        // A key missing from that group returns def; otherwise the value from the first matching
        // row is returned.
        String value = cursor.moveToFirst() ? cursor.getString(0) : def;
        cursor.close();
        return value;
    }

    public void put(String key, String value, String table) {
        // INSERT OR REPLACE deletes the conflicting row and inserts a new one, so a rewritten key
        // gets a new rowid and moves to the front of queryItems.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO store (k, v, t) VALUES (?, ?, ?)", new Object[]{key, value, table});
    }

    public List<HistoryItem> queryItems(String table) {
        List<HistoryItem> items = new ArrayList<>();
        // Descending rowid lists the most recently written keys first, and only the key column is
        // read into each item.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT k FROM store WHERE t = ? ORDER BY rowid DESC", new String[]{table});
        while (cursor.moveToNext()) {
            HistoryItem item = new HistoryItem();
            item.text = cursor.getString(0);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    public void saveItem(String text, String time, String table) {
        // The text becomes the key and the time becomes the value, so saving the same text again
        // refreshes its row instead of adding a duplicate.
        put(text, time, table);
    }

    public void clearItems(String table) {
        getWritableDatabase().execSQL("DELETE FROM store WHERE t = ?", new Object[]{table});
    }

    public static class HistoryItem {
        public String text;
    }
}
