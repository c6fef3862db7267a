/*
 * Checks that selecting MainActivity's fourth pager page fails while FragmentPlaylist is being
 * constructed.
 */
package com.fenvorix.easyplayer.ui.fragment.playlist;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class FragmentPlaylistTest {

    @Test
    public void playlistTabStopsOnItsEmptiedCategoryList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first lets setup's posted work finish, so the exception comes from the page
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Selecting the tab makes page 3, whose construction runs FragmentPlaylist's field `categories.get(0)` on an empty list.
        try {
            pager.setCurrentItem(3);
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(FragmentPlaylist.class.getName()) && f.getMethodName().equals("<init>")));
            // Still two fragments, so the failed page was never added to the manager.
            assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        }
    }
}
