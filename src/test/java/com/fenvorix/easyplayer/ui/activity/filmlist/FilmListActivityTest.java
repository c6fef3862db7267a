/*
 * Takes the film list screen through its load cycle. Page 1 fails against its endpoint, which
 * shows the error and the empty view. FilmListCallback then feeds pages in directly so the header
 * and item rows can be checked. Load more fails once and leaves the page counter at 1, so the next
 * pull asks for the same page again. Finally an item click must start the search screen with that
 * film's name.
 */
package com.fenvorix.easyplayer.ui.activity.filmlist;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bytedance.bdtracker.FilmListCallback;
import com.fenvorix.easyplayer.binder.FilmlistHeaderBinder;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.fenvorix.easyplayer.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class FilmListActivityTest {

    /**
     * Polls until the error text is non-empty, then requires it to begin with a
     * MalformedURLException.
     */
    static void waitForError(FilmListActivity activity) throws InterruptedException {
        await(() -> activity.mTvError.getText().length() > 0);
        assertTrue(activity.mTvError.getText().toString().startsWith("java.net.MalformedURLException"));
    }

    /**
     * A page of two films: film0 has a release time and film1 none. With the info block the page
     * also yields a header row.
     */
    static String page(boolean withInfo) {
        String info = "\"info\":{\"created_on\":\"1577836800000\",\"updated_on\":\"1580515200000\",\"num\":2,\"description\":\"about\"},";
        return "{\"data\":{" + (withInfo ? info : "") + "\"list\":[{\"name\":\"film0\",\"release_time\":\"2019\"},{\"name\":\"film1\"}]}}";
    }

    @Test
    public void filmListRunsItsChainToTheErrorThenListsHeaderAndItemsAndOpensSearch() throws Exception {
        // The caller puts the list id and name under the hidden keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmListActivity.class).putExtra("", "list 7");
        FilmListActivity activity = Robolectric.buildActivity(FilmListActivity.class, intent).setup().get();
        assertEquals("list 7", activity.category);
        // The hidden endpoint fails page 1: error text, empty view.
        waitForError(activity);
        assertEquals(View.VISIBLE, activity.mEmptyView.getVisibility());

        // Page 1 through the callback: the header, then the items.
        new FilmListCallback(activity.presenter).onSuccess(page(true));
        // Two virtual seconds let delayed main-thread work run before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 3 = one header row from the info block + two films.
        assertEquals(3, activity.adapter.getItemCount());
        FilmlistHeaderBinder.ViewHolder header = (FilmlistHeaderBinder.ViewHolder) activity.mRvFilm.findViewHolderForAdapterPosition(0);
        assertEquals("list 7", header.mTvTitle.getText().toString());
        assertEquals("about", header.mTvDescription.getText().toString());

        // Load more: page 2 fails (toasted) and is asked for again by the next pull; its items come without a header.
        activity.onLoadMore(activity.mSrl);
        // Cleared first so that waitForError waits for the new failure and not the page 1 text.
        activity.mTvError.setText("");
        waitForError(activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.MalformedURLException"));
        // The failed page 2 is not counted, so page stays 1 and the next pull requests page 2
        // again.
        assertEquals(1, activity.page);
        activity.onLoadMore(activity.mSrl);
        new FilmListCallback(activity.presenter).onSuccess(page(false));
        shadowOf(Looper.getMainLooper()).idle();
        // 5 = the earlier 3 rows + two films; page(false) has no info block, so no second header
        // is added.
        assertEquals(5, activity.adapter.getItemCount());

        // An item opens the search with its name.
        activity.mRvFilm.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodHuntActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("film1", next.getStringExtra(""));
    }
}
