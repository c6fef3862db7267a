/*
 * Checks the about screen twice in one test. With no saved configuration, onCreate throws. With a
 * configuration whose barcode URL points at a local server, the screen shows its title font,
 * version text and a placeholder logo. The server's handler blocks on a latch, so the placeholder
 * can be checked before the picture is sent. The latch is then released and the test waits for the
 * bitmap. tearDown clears the static configuration and subscription and releases the latch so that
 * no handler thread stays blocked.
 */
package com.fenvorix.easyplayer.ui.activity.about;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;

import static com.fenvorix.easyplayer.TestSupport.await;
import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class AboutActivityTest {
    /**
     * Started only inside the test and null if the test stops earlier, which tearDown checks.
     */
    HttpServer server;
    /**
     * Count of one: the barcode handler waits on it until the test or tearDown counts it down.
     */
    CountDownLatch served = new CountDownLatch(1);

    @After
    public void tearDown() {
        // These static fields outlive the test, so they are reset to keep the saved configuration
        // out of later tests.
        ConfigManager.config = null;
        ConfigManager.subscribe = "";
        // Also frees a handler still waiting if an assertion failed before the test released it.
        served.countDown();
        if (server != null) server.stop(0);
    }

    @Test
    public void aboutShowsTitleFontVersionAndTheBarcodeOverTheLogo() throws Exception {
        // No saved config: ConfigManager.getConfig() is null and the barcode line stops.
        try {
            Robolectric.buildActivity(AboutActivity.class).setup();
            fail();
        } catch (NullPointerException e) {
            // The top stack frame must be AboutActivity.onCreate itself, so the null is met in
            // that method and not in something it calls.
            assertEquals(AboutActivity.class.getName() + ".onCreate", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            // The message names the null expression, as the JVM's detailed NullPointerException
            // messages do.
            assertTrue(e.getMessage().contains("ConfigManager.getConfig()"));
        }

        // An 8x8 bitmap filled red and encoded as PNG; red at pixel (0,0) later proves that the
        // served picture, not the logo, is shown.
        Bitmap barcode = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        barcode.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        barcode.compress(Bitmap.CompressFormat.PNG, 100, png);
        server = localServer();
        server.createContext("/barcode.png", ex -> {
            try {
                served.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        // Saves a configuration whose barcode field is the local URL into the store the about
        // screen reads while it is created.
        HistoryStore.getInstance().put("", "{\"barcode\":\"" + base(server) + "/barcode.png\"}", "");

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The title must use the same typeface that AppUtils.loadTypeface returns.
        assertEquals(AppUtils.loadTypeface(activity), activity.mTvTitle.getTypeface());
        // the version format is hidden ("")
        assertEquals("", activity.mTvVersion.getText().toString());
        // the logo stands in until the served barcode arrives
        GradientDrawable logo = (GradientDrawable) activity.mIvBarcode.getDrawable();
        // The placeholder's colour is read from its ColorStateList default, the one shown in no
        // special state.
        assertEquals(0xFF1E88E5, logo.getColor().getDefaultColor());
        // Releasing the latch lets the handler answer, so the picture can only arrive after the
        // placeholder was checked.
        served.countDown();
        // await keeps idling the main looper so the loader's callback can replace the drawable
        // with the bitmap.
        await(() -> activity.mIvBarcode.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) activity.mIvBarcode.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
