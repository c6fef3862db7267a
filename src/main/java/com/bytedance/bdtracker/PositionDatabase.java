/*
 * Static slot holding one shared SQLiteDatabase handle; nothing in this class opens it.
 */
package com.bytedance.bdtracker;

import android.database.sqlite.SQLiteDatabase;

public class PositionDatabase {
    public static SQLiteDatabase database;
}
