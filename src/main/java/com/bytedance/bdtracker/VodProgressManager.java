/*
 * Stores one position row per URL through the static PositionDatabase.database handle, which has
 * to be open before the player saves or asks for progress.
 */
package com.bytedance.bdtracker;

import android.content.ContentValues;
import android.database.Cursor;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * Keeps each URL's playback position in the vodPosition table that VodPlayerBuilder opens.
 */
public class VodProgressManager extends ProgressManager {

    @Override
    public void saveProgress(String url, long progress) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("position", progress);
        // Update runs first and insert runs only when no row changed, which keeps one row per URL
        // without relying on a unique constraint.
        if (PositionDatabase.database.update("vodPosition", values, "url=?", new String[]{url}) == 0) {
            PositionDatabase.database.insert("vodPosition", null, values);
        }
    }

    @Override
    public long getSavedProgress(String url) {
        Cursor cursor = PositionDatabase.database.query("vodPosition", new String[]{"position"}, "url=?", new String[]{url}, null, null, null);
        try {
            // A URL with no saved row returns 0, so playback of an unseen video starts from the
            // beginning.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            // The cursor is closed in finally, so it is released even when reading the column
            // throws.
            cursor.close();
        }
    }
}
