/*
 * Tests the search screen and its search chain in one run. A saved configuration with a block list
 * is stored first. create then fails while opening the rules database, yet the partly created
 * activity still has its presenter wired to it. With no rules read, the search button only toasts.
 * The test then builds rules by hand and calls the model's search with a SearchListener, while a
 * local server records the query and User-Agent and answers with GBK-encoded list items. It ends
 * with the block list and the hot-words fetch, and tearDown restores the static configuration and
 * subscription changed here.
 */
package com.fenvorix.easyplayer.ui.activity.hunt;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.SearchListener;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.HotTagsCallback;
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

import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static com.fenvorix.easyplayer.TestSupport.stopsIn;
import static com.fenvorix.easyplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class VodHuntTest {
    /**
     * What le.a returns for two empty arrays; the test uses it as the config key, the intent extra
     * key, the expected toast text and the rule prefix.
     */
    private static final String HIDDEN = le.a(new byte[]{}, new byte[]{});
    private HttpServer server;
    /**
     * Read when JUnit creates the test instance, before the test body runs, so tearDown can put
     * the static value back.
     */
    private final String savedSubscribe = ConfigManager.subscribe;

    @After
    public void tearDown() {
        ConfigManager.config = null;
        ConfigManager.subscribe = savedSubscribe;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void searchStopsOnTheRulesTableAndTheSearchChainFillsTheView() throws Exception {
        // Array slots let the handler lambda record the request's query and User-Agent for the
        // test to read.
        String[] seen = new String[2];
        server = localServer();
        server.createContext("/s", exchange -> {
            seen[0] = exchange.getRequestURI().getRawQuery();
            seen[1] = exchange.getRequestHeaders().getFirst("User-Agent");
            // Three rows: one title contains the keyword, one lacks it, and one contains the
            // blocked word, so exactly one result survives.
            byte[] body = ("<li><b>\u5927\u732b</b><a href=\"/d/1\"></a><i>TV</i><u>2020</u></li>"
                    + "<li><b>\u72d7</b><a href=\"/d/2\"></a><i>TV</i><u>2021</u></li>"
                    + "<li><b>\u732b blocked</b><a href=\"/d/3\"></a><i>TV</i><u>2022</u></li>").getBytes("GBK");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        String base = base(server);
        // a saved configuration with a block list, stored the program's way under its hidden key
        HistoryStore.getInstance().put(HIDDEN, "{\"block\":[\"blocked\"]}", HIDDEN);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodHuntActivity.class);
        intent.putExtra(HIDDEN, "\u732b");
        ActivityController<VodHuntActivity> controller = Robolectric.buildActivity(VodHuntActivity.class, intent);
        try {
            // create() throws before finishing; everything after works on controller.get(), the
            // activity as far as it got.
            controller.create();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the rules database's hidden name: LocalDatabase.getDatabasePath -> getDatabasePath("")
            assertTrue(stopsIn(e, "LocalDatabase", "getDatabasePath"));
        }
        VodHuntActivity activity = controller.get();
        // The presenter already holds this activity as its view, so the results below reach this
        // screen.
        assertSame(activity, activity.presenter.view);

        // typed keyword and the search button: no rule was read, so a toast and no search
        activity.mEtKeyWords.setText(" \u732b ");
        activity.mIbSearch.performClick();
        assertEquals("\u732b", activity.keyWords);
        // showedToast compares the exact text, here HIDDEN.
        assertTrue(ShadowToast.showedToast(HIDDEN));
        // The flow-tag area stays visible because no search started.
        assertEquals(View.VISIBLE, activity.mLlFlowTag.getVisibility());

        // the chain the search runs for each rule: SearchTask -> PageRequest -> SearchPageHandler -> SearchListener -> the screen
        Map<String, String> json = new HashMap<>();
        json.put("name", "site");
        // %keyWords and %page are filled in by the rule; the recorded query shows page 1 for the
        // first request.
        json.put("searchUrl", base + "/s?wd=%keyWords&p=%page");
        // GBK both ways: the keyword is percent-encoded from its GBK bytes and the page is decoded
        // as GBK.
        json.put("reqCharset", "GBK");
        json.put("htmlCharset", "GBK");
        json.put("userAgent", "agent/1");
        // Groups are title, link, a third field and time; only the title, link and time are
        // checked below.
        json.put("resultRegex", "<li><b>([^<]*)</b><a href=\"([^\"]*)\"></a><i>([^<]*)</i><u>([^<]*)</u></li>");
        // A rule is HIDDEN followed by the Base64 of the JSON, the form BaseRuleModel parses.
        BaseRuleModel rule = new BaseRuleModel(HIDDEN + Base64.encodeToString(new Gson().toJson(json).getBytes("UTF-8"), Base64.NO_WRAP));
        // Calls the model directly, since no rule came from the rules table; SearchListener
        // reports to the presenter and so to the screen.
        activity.presenter.model.search(activity.keyWords, rule, new SearchListener(activity.presenter, rule));
        // pageIndex counts finished rule searches: 1 after this one, 2 after the failing one.
        waitFor(() -> activity.pageIndex == 1);
        // The keyword's two GBK bytes appear as %C3%A8, and %page became 1.
        assertEquals("wd=%C3%A8&p=1", seen[0]);
        assertEquals("agent/1", seen[1]);
        assertEquals(1, activity.results.size());
        BaseResultModel result = (BaseResultModel) activity.results.get(0);
        assertEquals("\u5927\u732b", result.getResultTitle());
        // The relative href /d/1 was made absolute against the server base.
        assertEquals(base + "/d/1", result.getResultLink());
        assertEquals("2020", result.getResultTime());
        assertSame(rule, result.getBaseRuleModel());
        // The progress bar is hidden once the search is done.
        assertEquals(View.GONE, activity.mProgress.getVisibility());

        // a page that fails reaches the screen as a toast and still counts as done
        json.put("searchUrl", base + "/missing?wd=%keyWords");
        BaseRuleModel broken = new BaseRuleModel(HIDDEN + Base64.encodeToString(new Gson().toJson(json).getBytes("UTF-8"), Base64.NO_WRAP));
        activity.presenter.model.search(activity.keyWords, broken, new SearchListener(activity.presenter, broken));
        waitFor(() -> activity.pageIndex == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        // Still one result: the failed page adds nothing, yet pageIndex reached 2.
        assertEquals(1, activity.results.size());

        // history through HistoryStore (newest first), and the hot words on their hidden endpoint
        activity.presenter.model.addBlock(" \u732b ");
        // The stored entry is trimmed like the typed keyword.
        assertEquals("\u732b", activity.presenter.model.getBlockList().get(0).text);
        activity.presenter.model.clearBlocks();
        assertEquals(0, activity.presenter.model.getBlockList().size());
        // Toasts are counted before the fetch so the wait can detect a new one; its text is not
        // checked.
        int toasts = ShadowToast.shownToastCount();
        activity.presenter.model.fetchData(new HotTagsCallback(activity.presenter));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }
}
