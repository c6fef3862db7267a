/*
 * Keeps one SQLite connection in static fields and exposes record operations through a lazily
 * created singleton. getInstance opens the database file and runs the table statement; every other
 * method reads the static database without a null check, so getInstance must have opened it first.
 * Each operation builds statement text from fragments decoded by le.a plus caller strings passed
 * through StringHelper.appendEncoded, then runs it with execSQL or rawQuery. queryRecords turns
 * result rows into CachedRecord objects.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalDatabase {
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    public static LocalDatabase instance;
    public static final String CREATE_TABLE_SQL;
    static {
        // Decoded once when the class loads and executed each time the database is opened.
        CREATE_TABLE_SQL = le.a(new byte[]{}, new byte[]{});
    }

    /**
     * Set only by getInstance, so it stays null if the file could not be created or opened.
     */
    public static SQLiteDatabase database;

    /**
     * Resolves a decoded file name against the app's database directory; getInstance calls it
     * three times and gets the same path each time.
     */
    public static String getDatabasePath(Context context) {
        return context.getDatabasePath(
                le.a(new byte[]{}, new byte[]{})
        ).getAbsolutePath();
    }

    /**
     * The instance and the database are checked separately, so if an earlier open failed, a later
     * call tries again while returning the same instance.
     */
    public static LocalDatabase getInstance(Context context) {
        if (LocalDatabase.instance == null) {
            LocalDatabase.instance = new LocalDatabase();
        }
        if(LocalDatabase.database == null){
            if(LocalDatabase.database == null) {
                File file=new File(getDatabasePath(context));
                // An IOException here is only printed; the existence check below then decides
                // whether opening is attempted.
                if (!file.exists()) {
                    try {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
                if(new File(getDatabasePath(context)).exists()){
                    LocalDatabase.database = context.openOrCreateDatabase(getDatabasePath(context),Context.MODE_PRIVATE,null);
                }
                if (LocalDatabase.database != null) {
                    LocalDatabase.database.execSQL(CREATE_TABLE_SQL);
                }
            }
        }
        return LocalDatabase.instance;
    }

    /**
     * The isEnabled flag picks one of two decoded fragments; str and str1 follow in that order
     * through appendEncoded before the closing fragment.
     */
    public void insertRecord(String str,String str1,boolean isEnabled){
        StringBuilder sb = new StringBuilder();
        sb.append(le.a(new byte[]{}, new byte[]{}));
        sb.append(isEnabled?le.a(new byte[]{}, new byte[]{}):le.a(new byte[]{}, new byte[]{}));
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str1);
        String sql = sb.append(le.a(new byte[]{}, new byte[]{})).toString();
        le.a(new byte[]{}, new byte[]{});
        database.execSQL(sql);
    }

    public void updateField(String str,String str1){
        String sql;
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the statement
        // that leaves str1 out.
        if(TextUtils.isEmpty(str1)){
            StringBuilder sb = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
            sql = sb.append(le.a(new byte[]{}, new byte[]{})).toString();
        }
        else{
            StringBuilder sb = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
            // Here str1 is appended as is, without going through appendEncoded.
            sql = sb.append(le.a(new byte[]{}, new byte[]{})).append(str1).toString();
        }
        database.execSQL(sql);
    }

    /**
     * A count query on str and str2 picks the statement: a nonzero first column, e.g. 3, builds it
     * with str1, str, str2 in that order, while zero or no row builds the other one with str,
     * str1, str2.
     */
    public void upsertRecord(String str,String str1,String str2){
        StringBuilder sb1 = new StringBuilder();
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb1, str);
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb1, str2);
        Cursor cursor = database.rawQuery(sb1.append(le.a(new byte[]{}, new byte[]{})).toString(), null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        // The count cursor is closed before the second statement runs.
        cursor.close();
        boolean willExist = count != 0;
        String sql;
        if (willExist) {
            StringBuilder sb2 = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str1);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str2);
            sql = sb2.append(le.a(new byte[]{}, new byte[]{})).toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str1);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, str2);
            sql = sb2.append(le.a(new byte[]{}, new byte[]{})).toString();
        }
        LocalDatabase.database.execSQL(sql);
    }

    public void deleteRecord(String str,String str1){
        StringBuilder sb = new StringBuilder();
        // The arguments go in reverse order, str1 before str.
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str1);
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
        String sql = sb.append(le.a(new byte[]{}, new byte[]{})).toString();
        database.execSQL(sql);
    }

    /**
     * A null filter runs the decoded base query unchanged; otherwise the encoded str and a closing
     * fragment are added. The result is the first column of the first row, or 0 when there are no
     * rows.
     */
    public int countRecords(String str) {
        String sql = le.a(new byte[]{}, new byte[]{});
        if (str != null) {
            StringBuilder sb = StringHelper.startBuilder(sql);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
            sql = sb.append(le.a(new byte[]{}, new byte[]{})).toString();
        }
        Cursor cursor = database.rawQuery(sql, null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Uses the same null-filter rule as countRecords, reads columns 1 to 4 of each row and skips
     * column 0. Any exception is printed and the rows read so far are returned; the cursor is
     * closed in finally.
     */
    public List<CachedRecord> queryRecords(String str) {
        String sql = le.a(new byte[]{}, new byte[]{});
        if (str != null) {
            StringBuilder sb = StringHelper.startBuilder(sql);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, str);
            sql = sb.append(le.a(new byte[]{}, new byte[]{})).toString();
        }
        List<CachedRecord> caches = new ArrayList<CachedRecord>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // An empty result makes moveToFirst return false, so an empty list is returned.
            if(cursor.moveToFirst()){
                do{
                    CachedRecord cachedRecord =  new CachedRecord();
                    cachedRecord.key = cursor.getString(1);
                    cachedRecord.value = cursor.getString(2);
                    // Enabled is true only when column 3 equals a decoded fragment; a null value
                    // there throws, and the catch below ends the loop.
                    cachedRecord.enabled = cursor.getString(3).equals(le.a(new byte[]{}, new byte[]{}));
                    cachedRecord.timestamp =  cursor.getString(4);
                    caches.add(cachedRecord);
                } while(cursor.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally{
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return caches;
    }

    /**
     * Non-static inner class, so each record is tied to a LocalDatabase instance; queryRecords
     * fills its public fields directly.
     */
    public class CachedRecord{
        public String key;
        public String value;
        public boolean enabled;
        public String timestamp;

        public String getValue() {
            return value;
        }
        public String getKey() {
            return key;
        }
        public boolean isEnabled() {
            return enabled;
        }
    }

}
