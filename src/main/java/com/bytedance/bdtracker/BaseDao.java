/*
 * Gives table-specific DAOs shared SQLite helpers built on one SQLiteOpenHelper. Subclasses supply
 * the table name, insertion and raw-query row mapping, while count, deleteWhere and queryList
 * build SQL around getTableName. Each of these helpers opens a database from the helper and closes
 * it before returning, so no handle outlives a call.
 */
package com.bytedance.bdtracker;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.List;

public abstract class BaseDao<T extends DbEntity> {

    public SQLiteOpenHelper helper;


    public BaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }


    public abstract String getTableName();

    public abstract long insert(T t);


    public abstract List<T> queryRaw(String rawSql);

    public final void closeDatabase(SQLiteDatabase db) {
        if (null != db && db.isOpen()) {
            db.close();
        }
    }

    public final SQLiteDatabase getReadableDb() {
        return helper.getReadableDatabase();
    }

    public final SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }


    /**
     * 关闭cursor
     *
     * @param cursor
     */
    public final void closeCursor(Cursor cursor) {
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Returns the first column of the first result row, or 0 when the cursor has no row, and
     * closes the cursor and the database afterwards.
     */
    public final int count() {
        String selectCountSql = StringUtils.startBuilder(
                "SELECT COUNT(", "", ") FROM ").append(getTableName()).toString();
        SQLiteDatabase db = getReadableDb();
        Cursor cursor = db.rawQuery(selectCountSql, null);
        int count = cursor.moveToNext() ? cursor.getInt(0) : 0;
        closeCursor(cursor);
        closeDatabase(db);
        return count;
    }

    public final boolean deleteByIds(List<T> entityList) {
        StringBuilder sbIds = new StringBuilder("");
        sbIds.append("");
        for (T t : entityList) {
            long id = t.getId();
            // Entities whose id is zero or less add nothing to the id list.
            if (id <= 0) continue;
            sbIds.append(',').append(id);
        }
        sbIds.append(')');
        if (',' == sbIds.charAt(6)) {
            sbIds.deleteCharAt(6);
        }
        return deleteWhere(sbIds.toString());
    }

    /**
     * Runs the DELETE inside a transaction. An SQLException is swallowed and reported as false,
     * and the finally block ends the transaction and closes the database whether or not the
     * statement succeeded.
     */
    public final boolean deleteWhere(String where) {
        SQLiteDatabase db = getWritableDb();
        String sqlDelete = StringUtils
                .startBuilder("DELETE FROM ").append(getTableName())
                .append(" WHERE ").append(where).toString();
        db.beginTransaction();
        boolean result = false;
        try {
            db.execSQL(sqlDelete);
            db.setTransactionSuccessful();
            result = true;
        } catch (SQLException ignore) {
        } finally {
            db.endTransaction();
            closeDatabase(db);
        }
        return result;
    }

    /**
     * Appends each clause only when its argument is non-empty, so a null or empty string drops
     * that clause. For example, selection id > 5, orderBy id, limit 10 and offset 20 give SELECT *
     * FROM table WHERE id > 5 ORDER BY id LIMIT 10 OFFSET 20.
     */
    public final List<T> queryList(String selection, String orderBy, String limit, String offset) {
        StringBuilder queryString = new StringBuilder("SELECT ");
        queryString.append("*");
        queryString.append(" FROM ");
        queryString.append(getTableName());
        if (!TextUtils.isEmpty(selection)) {
            queryString.append(" WHERE ");
            queryString.append(selection);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            queryString.append(" ORDER BY ");
            queryString.append(orderBy);
        }
        if (!TextUtils.isEmpty(limit)) {
            queryString.append(" LIMIT ");
            queryString.append(limit);
        }
        // OFFSET is emitted only together with LIMIT, because SQLite accepts OFFSET only after a
        // LIMIT clause; an offset passed without a limit is ignored.
        if (!TextUtils.isEmpty(limit) && !TextUtils.isEmpty(offset)) {
            queryString.append(" OFFSET ");
            queryString.append(offset);
        }
        return queryRaw(queryString.toString());
    }

}
