/*
 * Tests FragmentSetting and its child preference fragment, added to MainActivity by hand. Adding
 * it ends in setDivider, and the test then checks the title typeface, the nine entries and the
 * version summary. One entry's click runs every branch. Without a config it stops with a
 * NullPointerException after starting MachineActivity. With a config in HistoryStore it starts
 * seven activities and opens the rule import dialog. Last, the subscription request runs by hand
 * against a local server, and its rule list reaches LocalDatabase.
 */
package com.fenvorix.easyplayer.ui.fragment.setting;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceScreen;

import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.SubscriptionCallback;
import com.fenvorix.easyplayer.ui.activity.about.AboutActivity;
import com.fenvorix.easyplayer.ui.activity.collect.CollectActivity;
import com.fenvorix.easyplayer.ui.activity.collect.HistoryActivity;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;
import com.fenvorix.easyplayer.ui.activity.setting.MachineActivity;
import com.fenvorix.easyplayer.ui.activity.setting.SettingActivity;
import com.fenvorix.easyplayer.ui.dialog.InPutDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenvorix.easyplayer.TestSupport.await;
import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class FragmentSettingTest {
    /**
     * Created inside the test; tearDown stops it only if it was set.
     */
    HttpServer server;

    @After
    public void tearDown() {
        ConfigManager.config = null;
        ConfigManager.subscribe = "";
        if (server != null) server.stop(0);
    }

    /**
     * Any frame with this method name passes, whatever its class.
     */
    static void assertStopsIn(Throwable e, String method) {
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getMethodName().equals(method)));
    }

    @Test
    public void settingTabStopsAtItsDividerAndEachEntryRunsEveryBranch() throws Exception {
        // The linker is the NO_WRAP Base64 of a rule's JSON, here r1 at version 2. The same string
        // is served by /rules and typed into the import dialog.
        String linker = Base64.encodeToString("{\"name\":\"r1\",\"version\":\"2\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        server = localServer();
        server.createContext("/rules", ex -> {
            // The linker is the single item of the served array.
            byte[] body = ("{\"\":[{\"\":\"" + linker + "\"}]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        String base = base(server);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting versionName on Robolectric's package info gives the version entry a known
        // summary, "2.5".
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.5";
        // hosted as MainActivity's page 2 is; switching the pager to it also builds page 3, whose
        // FragmentPlaylist stops on its emptied category list (the playlist job's stop)
        FragmentSetting tab = new FragmentSetting();
        try {
            // commitNow runs the fragment's creation at once, so the divider exception is thrown
            // here rather than later on the looper.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // Color.parseColor of the hidden divider colour
            assertStopsIn(e, "setDivider");
        }
        assertEquals(AppUtils.loadTypeface(activity), tab.mTvTitle.getTypeface());
        // The preference fragment is the tab's first child.
        FragmentSetting.SettingPreferenceFragment prefs = (FragmentSetting.SettingPreferenceFragment) tab.getChildFragmentManager().getFragments().get(0);
        PreferenceScreen screen = prefs.getPreferenceScreen();
        assertEquals(9, screen.getPreferenceCount());
        // every key is hidden (""): the version summary goes to the first entry
        assertEquals("2.5", screen.getPreference(0).getSummary().toString());
        // The last entry has no summary.
        assertNull(screen.getPreference(8).getSummary());

        // A click runs every branch; with no saved config the custom link stops on ConfigManager.getConfig() being null.
        try {
            prefs.onPreferenceTreeClick(screen.getPreference(1));
            fail();
        } catch (NullPointerException e) {
            assertStopsIn(e, "onPreferenceTreeClick");
            assertTrue(e.getMessage().contains("ConfigManager.getConfig()"));
        }
        // Before the NullPointerException the click had started MachineActivity and nothing else,
        // and this call consumes that start.
        assertEquals(MachineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With a config in the settings store every branch runs.
        HistoryStore.getInstance().put("", "{\"diy\":\"" + base + "/diy\",\"shareLink\":\"" + base + "/share\",\"subscribe\":\"" + base + "/rules\"}", "");
        prefs.onPreferenceTreeClick(screen.getPreference(1));
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity hands back the most recent start first. Inserting each one at
        // index 0 rebuilds the order the click started them in.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(0, i);
        // The seven starts are the rule manager, the custom link's URL, collections, history,
        // about, an intent with the share link as extra, and SettingActivity.
        assertEquals(7, started.size());
        assertEquals(MachineActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(base + "/diy", started.get(1).getDataString());
        assertEquals(CollectActivity.class.getName(), started.get(2).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), started.get(3).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), started.get(4).getComponent().getClassName());
        assertEquals(base + "/share", started.get(5).getStringExtra(""));
        assertEquals(SettingActivity.class.getName(), started.get(6).getComponent().getClassName());

        // The rule import dialog: empty input is refused with a toast, a rule linker goes on to LocalDatabase,
        // which stops on its hidden database file name.
        InPutDialog dialog = (InPutDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        int toasts = ShadowToast.shownToastCount();
        // Empty input leaves the dialog open and adds exactly one toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        dialog.mEtInput.setText(linker);
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            assertStopsIn(e, "getDatabasePath");
        }

        // The subscription update (run from onActivityCreated, which the divider stop never reaches):
        // the model fetches the saved address, the callback hands the list to the tab, which stores the rules through LocalDatabase.
        HistoryStore.getInstance().put("", base + "/rules", "");
        // Linked by hand, since onActivityCreated never ran.
        prefs.presenter.view = prefs;
        prefs.presenter.model.requestSubscription(new SubscriptionCallback(prefs.presenter));
        try {
            // The condition never holds, so the wait can only end with the exception thrown from
            // the callback's onSuccess on its way to getDatabasePath; a normal return reaches
            // fail().
            await(() -> false);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            assertStopsIn(e, "getDatabasePath");
            assertStopsIn(e, "onSuccess");
        }
    }
}
