/*
 * Tests the category tab, the first page of MainActivity's pager, end to end under Robolectric.
 * Its first request goes to an endpoint whose URL cannot be built, so the error text, the filter
 * rows and the empty view are checked first. A chip click and a pull-up load then retry the same
 * failing request. Pages are then pushed straight into a CategoryCallback to check listing and end
 * of data, and clicks open VodHuntActivity.
 */
package com.fenvorix.easyplayer.ui.fragment.category;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bdtracker.CategoryCallback;
import com.fenvorix.easyplayer.ui.activity.hunt.VodHuntActivity;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;
import com.fenvorix.easyplayer.widget.CatRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.fenvorix.easyplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class FragmentCategoryTest {

    /**
     * Builds a page of count items titled film0 to film(count-1), each with the same rate and
     * casts. For example, page(3) gives film0, film1 and film2.
     */
    static String page(int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The comma goes before every item but the first, keeping the array valid; count 0
            // gives {"data":[]}.
            data.append(i == 0 ? "" : ",").append("{\"title\":\"film").append(i).append("\",\"rate\":\"8.0\",\"casts\":[\"a\",\"b\"]}");
        }
        return "{\"data\":[" + data + "]}";
    }

    @Test
    public void categoryTabLoadsThroughItsFiltersShowsTheErrorAndItsListOpensSearch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentCategory tab = (FragmentCategory) activity.getSupportFragmentManager().getFragments().get(0);
        // The emptied filter lists give one tab and one selected chip a row; the hidden endpoint fails the first page.
        waitFor(() -> tab.mTvError.getText().length() > 0);
        assertTrue(tab.mTvError.getText().toString().startsWith("java.net.MalformedURLException"));
        assertEquals(1, tab.mTabLayout.getTabCount());
        for (CatRecyclerView row : new CatRecyclerView[]{tab.mCrvFrom, tab.mCrvType, tab.mCrvArea, tab.mCrvYear, tab.mCrvSort}) {
            assertEquals(1, row.getCatAdapter().getItemCount());
            assertTrue(row.getCatAdapter().getSelectedCategory().isSelected());
        }
        assertEquals(View.VISIBLE, tab.mEmptyView.getVisibility());
        // A failed first page leaves pageIndex at 1.
        assertEquals(1, tab.pageIndex);

        // A chip click selects it, tells its listener the chip's place and refreshes from page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.mTvError.setText("");
        // -2 is never a position, so any other value afterwards came from the listener. The
        // listener still calls onItemClick, so the tab's own handling runs too.
        int[] tapped = {-2};
        tab.mCrvFrom.getCatAdapter().setOnItemClickListener((position, item) -> {
            tapped[0] = position;
            tab.onItemClick(position, item);
        });
        tab.mCrvFrom.getChildAt(0).performClick();
        assertEquals(0, tapped[0]);
        waitFor(() -> tab.mTvError.getText().length() > 0);
        // The refresh after the chip click fails again and leaves pageIndex at 1.
        assertEquals(1, tab.pageIndex);

        // Pulling the empty list up past the footer loads the next page; its failure is also toasted, and the next pull asks for page 2 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long t = SystemClock.uptimeMillis();
        // Down at y=700, then move and up at y=50, is a 650-pixel pull up on the empty list.
        tab.mSrl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        tab.mSrl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 50, 0));
        tab.mSrl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
        // pageIndex is already 2 when the load starts; the failure sets it back to 1, so the next
        // pull asks for page 2 again.
        assertEquals(2, tab.pageIndex);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.MalformedURLException"));
        assertEquals(1, tab.pageIndex);

        // The model's callback with a full page: items listed, more to load; a short page ends it.
        new CategoryCallback(tab.presenter).onSuccess(page(20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, tab.adapter.getItemCount());
        assertFalse(tab.mSrl.noMoreData);
        assertEquals(View.GONE, tab.mEmptyView.getVisibility());
        new CategoryCallback(tab.presenter).onSuccess(page(3));
        shadowOf(Looper.getMainLooper()).idle();
        // The 3 items are appended to the 20, giving 23, and a page this short sets noMoreData.
        assertEquals(23, tab.adapter.getItemCount());
        assertTrue(tab.mSrl.noMoreData);

        // An item opens the search with its title.
        tab.mRvPlayList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodHuntActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("film1", next.getStringExtra(""));
        // The search button opens the search.
        tab.mIbSearch.performClick();
        assertEquals(VodHuntActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
