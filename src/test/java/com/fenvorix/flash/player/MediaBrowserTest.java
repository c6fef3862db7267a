/*
 * Checks that, once storage access is granted, the main screen shows three tabs and logs each
 * image found in the media store. A fake provider is registered under the media store's authority
 * and keeps its rows in a list. The test inserts one image row and grants the permissions before
 * building the activity, so the activity sees both from its first query. After the pager gets its
 * adapter and the main looper is drained, it checks the tab count, the titles and the fragment
 * behind each page. It then collects error-level log lines under the tag "TAG" and expects exactly
 * one, naming that image's file name, path and size.
 */
package com.fenvorix.flash.player;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.fenvorix.easyplayer.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import e.media.browser.app.adapter.TabPagerAdapter;
import e.media.browser.app.fragment.AudioFragment;
import e.media.browser.app.fragment.ImageFragment;
import e.media.browser.app.fragment.VideoFragment;

import static com.fenvorix.easyplayer.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class MediaBrowserTest {

    /** The device's media store for the test: keeps inserted rows, answers queries with the asked columns. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Every insert lands here whatever its URI, in insertion order, so a query on any media
         * table (video, audio or images) returns the same rows.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * The URI is used only to build the answer. The first insert returns the given URI with
         * "/1" appended, the second with "/2", and so on.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        /**
         * Selection, arguments and sort order are ignored, so every stored row comes back. The
         * projection must not be null, because its length sizes each row.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // A column the row was never given reads as null, so a video or audio query over
                // the image row gets nulls rather than an error.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * There is no MIME type. Delete and update report 0 rows and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void grantedStorageFillsTheTabsAndLogsEachImage() throws Exception {
        // This must run before the insert and before the activity is built, or the resolver would
        // have no provider for the media store's authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ContentValues image = new ContentValues();
        image.put("_data", "/sdcard/DCIM/a.jpg");
        image.put("_display_name", "a.jpg");
        image.put("_size", 1234L);
        // The row is inserted before launch so that the activity's first media query already finds
        // it.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        // Permissions are granted before setup so that any check made while the activity is
        // created already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The adapter arrives later than setup returns, and the tab and page checks below read
        // through it.
        await(() -> pager.getAdapter() != null);
        // Runs work still queued on the main thread, such as fragment transactions and log calls,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // Tabs 0 to 2 are matched against fixed expected titles in this order.
        assertEquals("\u89c6\u9891", tabs.getTabAt(0).getText().toString());
        assertEquals("\u56fe\u7247", tabs.getTabAt(1).getText().toString());
        assertEquals("\u97f3\u9891", tabs.getTabAt(2).getText().toString());
        // Only page 0 is checked through the fragment manager. Pages 1 and 2 are checked through
        // the adapter's getItem, which may build new instances rather than return attached ones.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof VideoFragment);
        assertTrue(((TabPagerAdapter) pager.getAdapter()).getItem(1) instanceof ImageFragment);
        assertTrue(((TabPagerAdapter) pager.getAdapter()).getItem(2) instanceof AudioFragment);
        List<String> logged = new ArrayList<>();
        // Log lines for other tags, or at levels below error, are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.type == Log.ERROR) logged.add(item.msg);
        }
        // One image row was inserted, so exactly one error-level line is expected. A second line
        // would mean an image was logged twice or a video or audio row was logged as well.
        assertEquals(1, logged.size());
        // The message is the failure text, so a mismatch shows what was logged. The size 1234L
        // must appear as the digits "1234".
        assertTrue(logged.get(0), logged.get(0).contains("a.jpg") && logged.get(0).contains("/sdcard/DCIM/a.jpg")
                && logged.get(0).contains("1234"));
    }
}
