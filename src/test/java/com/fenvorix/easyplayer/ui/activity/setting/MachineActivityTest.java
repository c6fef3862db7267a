/*
 * Builds MachineActivity one lifecycle step at a time and checks that each step ends in its
 * expected exception. start() fails in the settings fragment's setDivider, postCreate fails in
 * LocalDatabase via onPostCreate, and a rule switch click fails in LocalDatabase via
 * onPreferenceTreeClick. Between these stops it checks what was already built: the title typeface
 * and the two preference categories.
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.bytedance.bdtracker.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class MachineActivityTest {

    /**
     * A frame must both end with the given class name and have exactly the given method name,
     * anywhere in the trace. The suffix match lets nested classes be named as Outer$Inner.
     */
    static void assertStopsIn(Throwable e, String className, String method) {
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getClassName().endsWith(className) && s.getMethodName().equals(method)));
    }

    @Test
    public void ruleManagerStopsAtItsDividerThenAtTheRuleTable() {
        // create() completes; the failures begin at start().
        ActivityController<MachineActivity> controller = Robolectric.buildActivity(MachineActivity.class).create();
        MachineActivity activity = controller.get();
        assertEquals(AppUtils.loadTypeface(activity), activity.mTvTitle.getTypeface());
        try {
            controller.start();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // Color.parseColor of the hidden divider colour
            assertStopsIn(e, "MachineActivity$SettingsFragment", "setDivider");
        }
        PreferenceScreen screen = activity.settingsFragment.getPreferenceScreen();
        // Both categories exist even though start() threw, so the screen was inflated before
        // setDivider ran.
        assertEquals(2, screen.getPreferenceCount());
        assertTrue(screen.getPreference(0) instanceof PreferenceCategory);
        assertTrue(screen.getPreference(1) instanceof PreferenceCategory);

        // The next step lists each group's rules from LocalDatabase, which stops on its hidden database file name.
        try {
            controller.postCreate(null);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            assertStopsIn(e, "LocalDatabase", "getDatabasePath");
            assertStopsIn(e, "MachineActivity", "onPostCreate");
        }

        // A rule switch toggles the rule through LocalDatabase: the same stop.
        SwitchPreferenceCompat rule = new SwitchPreferenceCompat(activity);
        rule.setKey("0");
        rule.getExtras().putString("", "r1");
        try {
            activity.settingsFragment.onPreferenceTreeClick(rule);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            assertStopsIn(e, "LocalDatabase", "getDatabasePath");
            assertStopsIn(e, "MachineActivity$SettingsFragment", "onPreferenceTreeClick");
        }
    }
}
