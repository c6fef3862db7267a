/*
 * Asks for storage permission when the activity is created and, once it is granted, builds a
 * three-page tabbed pager of video, image and audio fragments and links the tab strip to it. The
 * same granted callback then queries the MediaStore images table, turns each row into a MediaFile
 * and logs it. Views are fetched through findCachedView, which keeps findViewById results in
 * viewCache so that repeated lookups of one id reuse the same View.
 */
package com.fenvorix.flash.player;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvorix.easyplayer.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.CursorLoader;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import e.media.browser.app.ViewIds;
import e.media.browser.app.adapter.TabPagerAdapter;
import e.media.browser.app.fragment.AudioFragment;
import e.media.browser.app.fragment.ImageFragment;
import e.media.browser.app.fragment.VideoFragment;
import e.media.browser.app.model.MediaFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MainActivity extends AppCompatActivity {
    /**
     * Map from view id to its View; it stays null until findCachedView first runs.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Nothing in this callback runs until storage access is granted.
        Action<List<String>> onGranted = new Action<List<String>>() {
            @Override
            public void onAction(List<String> result) {
                FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
                // The order of the addFragment calls sets the order of the pages.
                TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
                adapter.addFragment("\u89c6\u9891", new VideoFragment());
                adapter.addFragment("\u56fe\u7247", new ImageFragment());
                adapter.addFragment("\u97f3\u9891", new AudioFragment());
                // The second lookup of this id below returns this same cached View.
                ViewPager viewPager = (ViewPager) MainActivity.this.findCachedView(ViewIds.viewPager);
                viewPager.setAdapter(adapter);
                ((TabLayout) MainActivity.this.findCachedView(ViewIds.tabLayout))
                        .setupWithViewPager((ViewPager) MainActivity.this.findCachedView(ViewIds.viewPager));
                MainActivity activity = MainActivity.this;
                // Collect the images on external storage and log each one
                List<MediaFile> files = new ArrayList<>();
                // getColumnIndexOrThrow throws if any of these columns is absent from the cursor.
                String[] projection = {"_data", "_display_name", "_size"};
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // With null selection and sort order, every image row is returned in the
                // provider's default order.
                Cursor cursor = new CursorLoader(activity, uri, projection, null, null, null).loadInBackground();
                if (cursor != null) {
                    // The cursor starts before the first row, so an empty result skips the loop
                    // and leaves files empty.
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        MediaFile file = new MediaFile();
                        file.name = displayName;
                        file.path = path;
                        file.size = size;
                        files.add(file);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                Iterator<MediaFile> iterator = files.iterator();
                while (iterator.hasNext()) {
                    Log.e("TAG", "onCreate: " + iterator.next());
                }
            }
        };
        // The list of granted permissions passed to onGranted is not used.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(onGranted).start();
    }

    /**
     * Calls findViewById only when the map has no non-null View for the id. A null result is
     * stored too, but get then yields null again, so the lookup is repeated on every later call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
