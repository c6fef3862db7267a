/*
 * Abstracts a query that returns a Cursor for a given Uri.
 */
package com.bytedance.bdtracker;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    public Cursor query(Uri uri);
}
