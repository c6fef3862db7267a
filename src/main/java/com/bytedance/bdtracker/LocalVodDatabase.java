/*
 * Stores local VOD records in a SQLite file in the app's database directory. Access goes through a
 * lazily created singleton whose database handle is static and shared. getInstance must be called
 * first: it creates the file if needed, opens it and runs the table statement. Until then the
 * handle is null, and the other methods do nothing, return false or return an empty list.
 * Statements are assembled in StringBuilders from the caller's values via
 * StringHelper.appendEncoded and run with execSQL or rawQuery.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenvorix.easyplayer.model.LocalVodModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalVodDatabase {
    /**
     * This statement runs right after each successful open in getInstance.
     */
    public static final String createTableSql = le.a(new byte[]{}, new byte[]{});
    /**
     * Because the handle is static, all callers share it, and it stays null until getInstance
     * manages to open the file.
     */
    public static SQLiteDatabase database;
    public static LocalVodDatabase instance;

    public static LocalVodDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalVodDatabase();
        }
        SQLiteDatabase database2 = database;
        if (database2 == null && database2 == null) {
            // The file and its parent directories are created beforehand. An IOException is only
            // printed, and the exists check below then decides whether to open.
            File file = new File(getDbFilePath(context));
            if (!file.exists()) {
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (new File(getDbFilePath(context)).exists()) {
                // Mode 0 is Context.MODE_PRIVATE, and no cursor factory is supplied.
                database = context.openOrCreateDatabase(getDbFilePath(context), 0, null);
            }
            SQLiteDatabase sQLiteDatabase = database;
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(createTableSql);
            }
        }
        return instance;
    }

    public void insertRecord(String name, String image, String site, String link, String url, String mDate, String startWith) {
        if (database != null) {
            // A row matching url and startWith takes the second path, which writes only name,
            // mDate and url. Otherwise all seven values go into a new statement.
            if (!isRecordExists(url, startWith)) {
                StringBuilder sb = new StringBuilder();
                // The append order fixes where each value lands in the statement text, so these
                // calls must not be reordered.
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, name);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, image);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, site);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, link);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, url);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, mDate);
                StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, startWith);
                sb.append(le.a(new byte[]{}, new byte[]{}));
                database.execSQL(sb.toString());
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, name);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, mDate);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb2, url);
            sb2.append(le.a(new byte[]{}, new byte[]{}));
            database.execSQL(sb2.toString());
        }
    }

    public void deleteRecord(String url) {
        if (database != null) {
            StringBuilder sb = new StringBuilder();
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, url);
            sb.append(le.a(new byte[]{}, new byte[]{}));
            database.execSQL(sb.toString());
        }
    }

    public void updateRecord(String url, String oldUrl) {
        if (database != null) {
            StringBuilder sb = new StringBuilder();
            // oldUrl is appended before url, which is the reverse of the parameter order.
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, oldUrl);
            StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, url);
            sb.append(le.a(new byte[]{}, new byte[]{}));
            database.execSQL(sb.toString());
        }
    }

    /**
     * getInstance calls this for creating the file, for the exists check and for opening, so all
     * three resolve the same absolute path.
     */
    public static String getDbFilePath(Context context) {
        return context.getDatabasePath(le.a(new byte[]{}, new byte[]{})).getAbsolutePath();
    }

    public boolean isRecordExists(String value, String flag) {
        int ret = 0;
        try {
            if (database != null) {
                // The first column of the first row is read as an int, and any nonzero value means
                // the record exists. No row, no handle or any exception yields false.
                String str = le.a(new byte[]{}, new byte[]{}) + value + le.a(new byte[]{}, new byte[]{}) + flag + le.a(new byte[]{}, new byte[]{});
                Cursor query = database.rawQuery(str, null);
                ret = query.moveToNext() ? query.getInt(0) : 0;
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret != 0;
    }

    public List<LocalVodModel> queryVodList(String site) {
        Cursor query = null;
        StringBuilder sb = new StringBuilder();
        StringHelper.appendEncoded(new byte[]{}, new byte[]{}, sb, site);
        sb.append(le.a(new byte[]{}, new byte[]{}));
        String sql = sb.toString();
        List<LocalVodModel> arrayList = new ArrayList<>();
        try {
            // A null handle makes this call throw. The catch below turns that, like any Exception,
            // into returning the rows gathered so far, possibly none.
            query = database.rawQuery(sql, (String[]) null);
            if (query.moveToFirst()) {
                while (true) {
                    LocalVodModel localVodModel = new LocalVodModel();
                    Cursor cursor = query;
                    // Columns are read by position from 1 to 6, so column 0 is skipped and the
                    // table's column order must match these indexes.
                    localVodModel.setName(cursor.getString(1));
                    localVodModel.setImage(cursor.getString(2));
                    localVodModel.setSite(cursor.getString(3));
                    localVodModel.setLink(cursor.getString(4));
                    localVodModel.setUrl(cursor.getString(5));
                    localVodModel.setDate(cursor.getString(6));
                    arrayList.add(localVodModel);
                    if (!query.moveToNext()) {
                        break;
                    }
                }
            }
            if (!query.isClosed()) {
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (query != null && !query.isClosed()) {
                query.close();
            }
            return arrayList;
        } catch (Throwable th) {
            if (query != null && !query.isClosed()) {
                query.close();
            }
            throw th;
        }
        return arrayList;
    }
}
