/*
 * Serves an HTML article and a 40x20 PNG from a local server and opens the formatter screen on the
 * article's URL. The article must split into a text item, a picture item and a text item, with the
 * picture view sized to the image's shape. The search button and a keyword span must each start
 * the search screen. A start without extras must end in the error text. serve registers fixed
 * responses on the shared server, which stop shuts down after the test.
 */
package com.fenvorix.easyplayer.ui.activity.html;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;

import com.bytedance.bdtracker.KeywordClickSpan;
import com.fenvorix.easyplayer.binder.FormatPictureBinder;
import com.fenvorix.easyplayer.binder.FormatStringBinder;
import com.fenvorix.easyplayer.model.FormatData;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import java.nio.charset.StandardCharsets;

import static com.fenvorix.easyplayer.TestSupport.base;
import static com.fenvorix.easyplayer.TestSupport.localServer;
import static com.fenvorix.easyplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class HtmlFormatterActivityTest {
    HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * Every request to the path gets 200 and the same bytes; the length is sent first, so the
     * client reads exactly body.length bytes.
     */
    void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /**
     * A null extra leaves the intent with no extras at all, the case checked at the end of the
     * test.
     */
    static HtmlFormatterActivity start(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlFormatterActivity.class);
        if (extra != null) intent.putExtra("", extra);
        // setup() runs through resume, so the returned activity is already on screen.
        return Robolectric.buildActivity(HtmlFormatterActivity.class, intent).setup().get();
    }

    @Test
    public void articleIsFetchedAndShownAsTextAndPicturesAndSearchesItsKeyword() throws Exception {
        server = localServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x20 image: only its 2:1 shape matters, later checked as a view height about
        // half its width.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        String root = base(server);
        // Paragraph, absolute image URL, paragraph, in that order, which become items 0, 1 and 2.
        serve("/a", ("<p>First part</p><img src=\"" + root + "/p.png\"><p>Second part</p>").getBytes(StandardCharsets.UTF_8));
        serve("/p.png", png.toByteArray());
        // Title, keyword and address share the hidden key: the one extra is all three.
        String url = root + "/a";
        HtmlFormatterActivity activity = start(url);
        assertEquals(url, activity.mTvTitle.getText().toString());
        // waitFor because fetching and parsing finish off the main thread; 3 items come from two
        // paragraphs and one image.
        waitFor(() -> activity.adapter.getItemCount() == 3);
        assertTrue(activity.items.get(0) instanceof FormatData.FormatString);
        // The picture item's body is the img src, already absolute here.
        assertEquals(root + "/p.png", ((FormatData.FormatPicture) activity.items.get(1)).getBody());
        assertEquals(View.GONE, activity.mPbLoading.getVisibility());
        // Position 2 is the second paragraph; its bare text shows the tags were stripped.
        FormatStringBinder.ViewHolder text = (FormatStringBinder.ViewHolder) activity.mRvComment.findViewHolderForAdapterPosition(2);
        assertEquals("Second part", text.mTvTitle.getText().toString());
        // The picture is loaded and its view sized to the picture's aspect.
        View picture = ((FormatPictureBinder.ViewHolder) activity.mRvComment.findViewHolderForAdapterPosition(1)).mIvCover;
        // Allows one pixel of rounding: for a view 411 px wide, 411/2 is 205, and heights 204 to
        // 206 pass.
        waitFor(() -> picture.getWidth() > 0 && Math.abs(picture.getLayoutParams().height - picture.getWidth() / 2) <= 1);
        // The hidden keyword pattern matches only empty text, which gets no span.
        assertEquals(0, ((Spanned) text.mTvTitle.getText()).getSpans(0, text.mTvTitle.length(), KeywordClickSpan.class).length);

        // The search button (shown with a keyword) opens the search with it.
        assertEquals(View.VISIBLE, activity.mIbSearch.getVisibility());
        // performClick runs the listener at once, so the started intent is already queued.
        activity.mIbSearch.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodHuntActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(""));
        // A keyword span opens the search with its text.
        new KeywordClickSpan(new FormatStringBinder(activity), "film").onClick(text.mTvTitle);
        assertEquals("film", shadowOf(activity).getNextStartedActivity().getStringExtra(""));

        // Without extras: no search button, and the fetch fails into the error text.
        HtmlFormatterActivity bare = start(null);
        waitFor(() -> bare.mTvError.getText().length() > 0);
        assertTrue(bare.mTvError.getText().toString().startsWith("java.net.MalformedURLException"));
        // != VISIBLE accepts both GONE and INVISIBLE.
        assertTrue(bare.mIbSearch.getVisibility() != View.VISIBLE);
    }
}
