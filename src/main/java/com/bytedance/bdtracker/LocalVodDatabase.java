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
    public static final String createTableSql = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static SQLiteDatabase database;
    public static LocalVodDatabase instance;

    public static LocalVodDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalVodDatabase();
        }
        SQLiteDatabase database2 = database;
        if (database2 == null && database2 == null) {
            File file = new File(getDbFilePath(context));
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (new File(getDbFilePath(context)).exists()) {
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
            if (!isRecordExists(url, startWith)) {
                StringBuilder sb = new StringBuilder();
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, name);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, image);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, site);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, link);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, url);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, mDate);
                EncodedAppender.append(new byte[]{}, new byte[]{}, sb, startWith);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                database.execSQL(sb.toString());
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb2, name);
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb2, mDate);
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb2, url);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            database.execSQL(sb2.toString());
        }
    }

    public void deleteRecord(String url) {
        if (database != null) {
            StringBuilder sb = new StringBuilder();
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb, url);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            database.execSQL(sb.toString());
        }
    }

    public void updateRecord(String url, String oldUrl) {
        if (database != null) {
            StringBuilder sb = new StringBuilder();
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb, oldUrl);
            EncodedAppender.append(new byte[]{}, new byte[]{}, sb, url);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            database.execSQL(sb.toString());
        }
    }

    public static String getDbFilePath(Context context) {
        return context.getDatabasePath(StringDecoder.decode(new byte[]{}, new byte[]{})).getAbsolutePath();
    }

    public boolean isRecordExists(String value, String flag) {
        int ret = 0;
        try {
            if (database != null) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{});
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
        EncodedAppender.append(new byte[]{}, new byte[]{}, sb, site);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sql = sb.toString();
        List<LocalVodModel> arrayList = new ArrayList<>();
        try {
            query = database.rawQuery(sql, (String[]) null);
            if (query.moveToFirst()) {
                while (true) {
                    LocalVodModel localVodModel = new LocalVodModel();
                    Cursor cursor = query;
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
