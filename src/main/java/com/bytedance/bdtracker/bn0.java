package com.bytedance.bdtracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class bn0 extends SQLiteOpenHelper {
    public static bn0 instance;

    public bn0(Context context) {
        super(context, "bn0.db", null, 1);
    }

    public static void b(Context context) {
        instance = new bn0(context.getApplicationContext());
    }

    public static bn0 a() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE store (k TEXT, v TEXT, t TEXT, PRIMARY KEY (k, t))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String a(String key, String def, String table) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT v FROM store WHERE k = ? AND t = ?", new String[]{key, table});
        String value = cursor.moveToFirst() ? cursor.getString(0) : def;
        cursor.close();
        return value;
    }

    public void b(String key, String value, String table) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO store (k, v, t) VALUES (?, ?, ?)", new Object[]{key, value, table});
    }

    public List<a> queryItems(String table) {
        List<a> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT k FROM store WHERE t = ? ORDER BY rowid DESC", new String[]{table});
        while (cursor.moveToNext()) {
            a item = new a();
            item.a = cursor.getString(0);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    public void saveItem(String text, String time, String table) {
        b(text, time, table);
    }

    public void clearItems(String table) {
        getWritableDatabase().execSQL("DELETE FROM store WHERE t = ?", new Object[]{table});
    }

    public static class a {
        public String a;
    }
}
