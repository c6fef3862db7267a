/*
 * Tests SettingActivity and its update check under Robolectric, with a local HTTP server that
 * serve() fills path by path. The first test walks the preference click handler through its
 * stages. With no config it ends in a NullPointerException from SubscriptionRequester. With a
 * config in HistoryStore it runs through share, cache clearing and the address dialog, and a later
 * click fetches the saved address. The second test drives DownloadManager directly against three
 * served version files and checks the dialog or toast each one leads to.
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceScreen;

import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.SnackDialog;
import com.bytedance.bdtracker.VersionDialogController;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.FileUtils;
import com.bytedance.bdtracker.CacheUtils;
import com.bytedance.bdtracker.DownloadManager;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.ui.dialog.InPutDialog;
import com.fenvorix.easyplayer.ui.dialog.VersionDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static com.fenvorix.easyplayer.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class SettingActivityTest {
    HttpServer server;
    String base;
    /**
     * Counts requests over all served paths together, so a test can wait until its handlers have
     * actually been hit.
     */
    AtomicInteger hits = new AtomicInteger();

    @After
    public void tearDown() {
        // ConfigManager and DownloadManager keep static fields that the screen sets. Clearing them
        // keeps one test's config or instance from leaking into the next.
        ConfigManager.config = null;
        ConfigManager.subscribe = "";
        DownloadManager.instance = null;
        if (server != null) server.stop(0);
    }

    /**
     * The server starts on the first call only, so every path shares one server and one base; each
     * later call just adds a context.
     */
    void serve(String path, String body) throws Exception {
        if (server == null) {
            server = localServer();
            base = base(server);
        }
        // Encoded once outside the handler, so every request gets the same bytes and the header
        // length always matches them.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    @Test
    public void settingsScreenStopsAtItsDividerAndAClickRunsEveryEntry() throws Exception {
        // An empty list under the rule key, so a fetch of this path has no rules to store.
        serve("/rules", "{\"\":[]}");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).create();
        SettingActivity activity = controller.get();
        assertEquals(AppUtils.loadTypeface(activity), activity.mTvTitle.getTypeface());
        try {
            controller.start();
            fail();
        } catch (StringIndexOutOfBoundsException e) { // Color.parseColor of the hidden divider colour
            // Only the method name is checked here, in any frame of any class.
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getMethodName().equals("setDivider")));
        }
        SettingActivity.SettingsFragment prefs = (SettingActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        PreferenceScreen screen = prefs.getPreferenceScreen();
        // The fragment's screen is inflated with eight entries even though start() threw.
        assertEquals(8, screen.getPreferenceCount());
        // The presenter's view is linked by hand, so results from its requests reach this
        // fragment.
        prefs.presenter.view = prefs;

        // Every key is hidden (""), so a click runs every branch. With no saved config it stops at the
        // subscription update's ConfigManager.getConfig(), after the update check and the address dialog have started.
        try {
            prefs.onPreferenceTreeClick(screen.getPreference(0));
            fail();
        } catch (NullPointerException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(s -> s.getClassName().endsWith("SubscriptionRequester")));
            assertTrue(e.getMessage().contains("ConfigManager.getConfig()"));
        }
        // the update check asks the hidden (empty) address: it fails, the snack goes and a toast says so
        int toasts = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // No SnackDialog is left showing, so the failed check closed its snack.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SnackDialog && d.isShowing()));

        // With a config saved the click runs on: the config's flag and the switches are stored under the
        // hidden key and values (""), share starts a chooser, the cache is cleared and its size shown.
        HistoryStore.getInstance().put("", "{\"subscribe\":\"" + base + "/sub\"}", "");
        // A 4096-byte file in the cache directory gives getTotalCacheSize a known size to compare
        // with Formatter's text for 4096.
        File cached = new File(activity.getCacheDir(), "page");
        new FileOutputStream(cached).write(new byte[4096]);
        assertEquals(Formatter.formatFileSize(activity, 4096), CacheUtils.getTotalCacheSize(activity));
        prefs.onPreferenceTreeClick(screen.getPreference(0));
        // The config entry put above has been overwritten by the writes this click makes under the
        // same key.
        assertEquals("", HistoryStore.getInstance().get("", null, ""));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(cached.exists());
        // After the clear, preference 0's summary is the formatted size of 0 bytes.
        assertEquals(Formatter.formatFileSize(activity, 0), screen.getPreference(0).getSummary().toString());

        // The address dialog: empty input refused; an address is saved through HistoryStore and shown.
        InPutDialog address = (InPutDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog finish showing, so its buttons exist before they
        // are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        address.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Still showing, so the empty input was refused.
        assertTrue(address.isShowing());
        // The spaces around the address test trimming: " base/rules " is saved and shown as base +
        // "/rules".
        address.mEtInput.setText(" " + base + "/rules ");
        address.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(address.isShowing());
        assertEquals(base + "/rules", HistoryStore.getInstance().get("", null, ""));
        assertEquals(base + "/rules", screen.getPreference(0).getSummary().toString());

        // The subscription update now fetches the saved address; the reset puts back the config's ConfigManager.subscribe.
        prefs.onPreferenceTreeClick(screen.getPreference(0));
        // Only handlers added by serve() count hits, and /rules is the only one here, so reaching
        // 1 shows this click fetched the saved address.
        waitFor(() -> hits.get() == 1);
        InPutDialog reset = (InPutDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button puts back the config's address, base + "/sub", in both the store and
        // the summary.
        reset.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(base + "/sub", HistoryStore.getInstance().get("", null, ""));
        assertEquals(base + "/sub", screen.getPreference(0).getSummary().toString());
    }

    @Test
    public void updateCheckComparesTheServedVersionAndShowsTheDialog() throws Exception {
        // The screen sets DownloadManager.url from a hidden string; here the same fields point at a served JSON.
        serve("/new", "{\"a\":7,\"c\":\"http://127.0.0.1/app.apk\",\"d\":\"ok\",\"e\":true}");
        serve("/soft", "{\"a\":7,\"c\":\"\",\"d\":\"\",\"e\":false}");
        serve("/old", "{\"a\":0,\"c\":\"\",\"d\":\"\",\"e\":false}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).create().get();
        for (String path : new String[]{"/new", "/soft", "/old"}) {
            // Each round shows its own snack, because the parser dismisses that snack when a
            // result arrives and the wait below keys on it.
            SnackDialog snack = new SnackDialog(activity);
            snack.show();
            DownloadManager manager = new DownloadManager();
            manager.url = base + path;
            // The installed version code comes from the app, so each served a decides whether an
            // update is newer.
            manager.versionCode = FileUtils.getVersionCode(activity);
            manager.parser = (result) -> AppUtils.dismissAndParse(snack, result);
            manager.listener = new VersionDialogController(activity, snack);
            int toasts = ShadowToast.shownToastCount();
            manager.checkUpdate();
            // The snack closing marks the response as handled in all three outcomes.
            waitFor(() -> !snack.isShowing());
            // For /old no new dialog opens, so the latest dialog is this round's snack.
            Dialog latest = ShadowDialog.getLatestDialog();
            if (path.equals("/new")) {
                VersionDialog dialog = (VersionDialog) latest;
                assertFalse(shadowOf(dialog).isCancelable());
                // The message "ok" is shown as "\no\nk\n".
                assertEquals("\no\nk\n", dialog.mTvMessage.getText().toString());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Confirming the forced update starts an activity whose data is the served apk
                // URL.
                assertEquals("http://127.0.0.1/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
            } else if (path.equals("/soft")) { // not forced: cancelable, "later" closes it
                VersionDialog dialog = (VersionDialog) latest;
                assertTrue(shadowOf(dialog).isCancelable());
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                assertFalse(dialog.isShowing());
            } else { // not newer than the installed version code: a toast, no dialog
                // Exactly one new toast appears, and the only dialog of this round is closed.
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertFalse(latest.isShowing());
            }
        }
    }
}
