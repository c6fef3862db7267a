/*
 * Smoke tests of start-up. The first checks the application class, both HTTP timeouts and the
 * saved flag, then expects the splash screen to throw during create with a fixed message. The
 * second builds the main screen, finds the tab strip beside the pager and checks that it has four
 * tabs. It also checks that the fragment manager holds only the first two pages.
 */
package com.fenvorix.easyplayer;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.HttpConfigHolder;
import com.fenvorix.easyplayer.ui.MyApplication;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;
import com.fenvorix.easyplayer.ui.activity.splash.SplashActivity;
import com.fenvorix.easyplayer.ui.fragment.category.FragmentCategory;
import com.fenvorix.easyplayer.ui.fragment.comment.FragmentComment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class StartTest {

    @Test
    public void appStartsAndSplashReachesTheAdDecision() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Both the connect and the read timeout are pinned at 10000 as start-up leaves them.
        assertEquals(10000, HttpConfigHolder.config.connectTimeout);
        assertEquals(10000, HttpConfigHolder.config.readTimeout);
        // The ad flag reads the hidden key of the settings store; the ad path asks for the emptied permission list.
        assertTrue(ConfigManager.isFlagSaved());
        try {
            // create() alone is enough, because the exception comes out of onCreate; fail() runs
            // only if nothing was thrown.
            Robolectric.buildActivity(SplashActivity.class).create();
            fail();
        } catch (IllegalArgumentException e) {
            // The exact message is compared so that an unrelated IllegalArgumentException still
            // fails the test.
            assertEquals("Please enter at least one permission.", e.getMessage());
        }
    }

    @Test
    public void mainScreenShowsFourTabsAndMakesEachPageWhenAskedFor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup, such as fragment transactions committed
        // asynchronously, before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // the fragments' own tab_layout come first in the view tree: take the one beside the pager
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        assertEquals(4, tabs.getTabCount());
        // Four tabs but two fragments: FragmentPagerAdapter creates pages only as the pager needs
        // them, and after start that is the current page and its one neighbour.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // The first page's fragment is expected at index 0 and its neighbour at index 1.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof FragmentCategory);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof FragmentComment);
    }
}
