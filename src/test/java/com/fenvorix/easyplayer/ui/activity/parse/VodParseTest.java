/*
 * Drives VodParseActivity under Robolectric against a local HTTP server that serves one detail
 * page, and checks how far the screen and its parse chain get. The activity is built with a
 * BaseResultModel whose rule carries its regexes as Base64 JSON. Creation is expected to throw in
 * LocalVodDatabase, and the fields set before the throw are then inspected. The parse is rerun by
 * hand through presenter.model.parseDetail with a VodParseCallback. Each run ends in the same
 * database exception once detailModel is filled, and a page that does not exist checks the error
 * path.
 */
package com.fenvorix.easyplayer.ui.activity.parse;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.bytedance.bdtracker.VodParseCallback;
import com.bytedance.bdtracker.le;
import com.fenvorix.easy.machine.model.BaseDetailModel;
import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import static com.fenvorix.easyplayer.TestSupport.await;
import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static com.fenvorix.easyplayer.TestSupport.stopsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class VodParseTest {
    /**
     * HIDDEN is used in two ways: as the intent extra key the activity reads its BaseResultModel
     * from, and as the prefix rule() puts before the encoded JSON.
     */
    private static final String HIDDEN = le.a(new byte[]{}, new byte[]{});
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void detailStopsOnTheLikeTableAndTheParsedPageReachesTheView() throws Exception {
        server = localServer();
        server.createContext("/d/1", exchange -> {
            // The page holds one cover image, a padded description, and two episode links: one
            // root-relative, one relative to the page's directory. It also has one absolute share
            // link and no <w> element, so downRegex finds nothing on it.
            byte[] body = ("<img src=\"http://127.0.0.1/c.jpg\"><p> A film. </p>"
                    + "<m title=\"EP1\" href=\"/v/1.m3u8\"><m title=\"EP2\" href=\"v/2.m3u8\">"
                    + "<s title=\"S1\" href=\"http://127.0.0.1/share\">").getBytes("UTF-8");
            // The declared length equals body.length, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        String base = base(server);
        Map<String, String> json = new HashMap<>();
        json.put("name", "site");
        // Cover and description regexes capture one group each, while the episode and share
        // regexes capture two, title then href.
        json.put("coverRegex", "<img src=\"([^\"]*)\">");
        json.put("descriptionRegex", "<p>([^<]*)</p>");
        json.put("m3u8Regex", "<m title=\"([^\"]*)\" href=\"([^\"]*)\">");
        json.put("shareRegex", "<s title=\"([^\"]*)\" href=\"([^\"]*)\">");
        json.put("downRegex", "<w>([^<]*)</w>([^<]*)");
        BaseRuleModel rule = rule(json);
        // The detail URL base + "/d/1" is the address that relative hrefs on the page are resolved
        // against.
        BaseResultModel result = new BaseResultModel(rule, "Film", base + "/d/1", "TV", "2020");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodParseActivity.class);
        intent.putExtra(HIDDEN, result);
        ActivityController<VodParseActivity> controller = Robolectric.buildActivity(VodParseActivity.class, intent);
        // create() must throw. The controller still keeps the half-built activity, so
        // controller.get() below returns it with every field set before the throw.
        try {
            controller.create();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the like state reads the collect database, whose name is hidden
            assertTrue(stopsIn(e, "LocalVodDatabase", "getDbFilePath"));
        }
        VodParseActivity activity = controller.get();
        // The presenter already points at this activity, and the titles hold the rule name and the
        // result name, so these steps ran before the like-state read.
        assertSame(activity, activity.presenter.view);
        assertEquals("site", activity.mTvSubTitle.getText().toString());
        assertEquals("Film", activity.mTvVodName.getText().toString());
        assertNull(activity.playerController);

        // the parse the screen asks for: VodParseRequester -> PageRequest -> VodParseCallback -> the screen
        parseUntilTheHistoryRecord(activity, activity.resultModel);
        // detailModel was filled before the history step threw, so its parsed values can be
        // checked. "/v/1.m3u8" resolves against base + "/d/1" to base + "/v/1.m3u8", while
        // "v/2.m3u8" resolves inside /d/ to base + "/d/v/2.m3u8". " A film. " comes back trimmed.
        BaseDetailModel detail = activity.detailModel;
        assertEquals("http://127.0.0.1/c.jpg", detail.getCover());
        assertEquals("A film.", detail.getDescription());
        assertEquals(2, detail.getM3u8List().size());
        assertEquals("EP2", detail.getM3u8List().get(1).getName());
        assertEquals(base + "/v/1.m3u8", detail.getM3u8List().get(0).getUrl());
        assertEquals(base + "/d/v/2.m3u8", detail.getM3u8List().get(1).getUrl());
        assertEquals("http://127.0.0.1/share", detail.getShareList().get(0).getUrl());
        // downRegex matches nothing on this page, which gives an empty list rather than null.
        assertEquals(0, detail.getDownList().size());

        // a rule without share and download links still hands on the episodes
        json.remove("shareRegex");
        json.remove("downRegex");
        BaseRuleModel bare = rule(json);
        // Cleared so the wait in parseUntilTheHistoryRecord waits for this new parse instead of
        // seeing the previous detail.
        activity.detailModel = null;
        parseUntilTheHistoryRecord(activity, new BaseResultModel(bare, "Film", base + "/d/1", "TV", "2020"));
        assertEquals(2, activity.detailModel.getM3u8List().size());
        // With no share or download regex the lists come back empty, not null, since size() is
        // called on them.
        assertEquals(0, activity.detailModel.getShareList().size());
        assertEquals(0, activity.detailModel.getDownList().size());

        // a page that cannot be fetched hides the loading bar and shows the error
        BaseResultModel missing = new BaseResultModel(rule, "Film", base + "/none", "TV", "2020");
        activity.presenter.model.parseDetail(missing, new VodParseCallback(activity.presenter));
        // The loading bar going GONE marks the failure as handled, so the toast is read only after
        // that.
        await(() -> activity.mPbLoading.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.mPbLoading.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
    }

    private static BaseRuleModel rule(Map<String, String> json) throws Exception {
        // NO_WRAP keeps the Base64 on one line, so the rule string is HIDDEN followed by one
        // unbroken token.
        return new BaseRuleModel(HIDDEN + Base64.encodeToString(new Gson().toJson(json).getBytes("UTF-8"), Base64.NO_WRAP));
    }

    /**
     * Runs one parse through the same requester and callback the screen uses, and requires it to
     * end in the database exception. If await returns normally, fail() is reached, so only that
     * exception lets the helper pass.
     */
    private static void parseUntilTheHistoryRecord(VodParseActivity activity, BaseResultModel result) throws Exception {
        activity.presenter.model.parseDetail(result, new VodParseCallback(activity.presenter));
        try {
            await(() -> activity.detailModel != null);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the history record switch reads the hidden key (default "" = on) and writes to the same database
            assertTrue(stopsIn(e, "LocalVodDatabase", "getDbFilePath"));
        }
    }
}
