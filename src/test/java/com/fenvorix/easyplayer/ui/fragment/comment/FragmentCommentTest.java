/*
 * Tests the comment tab, MainActivity's second pager page. Marking it visible starts its first
 * refresh, which fails on an endpoint whose URL cannot be built, and load-more fails the same way.
 * PAGE is then handed straight to a CommentCallback to check item binding and has_more. An item
 * click opens HtmlFormatterActivity, and selecting the tab in the pager ends in the settings
 * page's divider exception.
 */
package com.fenvorix.easyplayer.ui.fragment.comment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bdtracker.CommentCallback;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.binder.CommentItemBinder;
import com.fenvorix.easyplayer.ui.activity.html.HtmlFormatterActivity;
import com.fenvorix.easyplayer.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.fenvorix.easyplayer.TestSupport.await;
import static com.fenvorix.easyplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class FragmentCommentTest {

    /**
     * %s is filled with true or false for has_more. Item 0 has media_info and three images; item 1
     * has no media_info, an empty image list and a cover_url. As a result, each item binds a
     * different cover layout.
     */
    static final String PAGE = "{\"has_more\":%s,\"array\":["
            + "{\"cinecism\":{\"title\":\"t0\",\"summary\":\"s0\",\"body_url\":\"/a/0\",\"image_list\":[\"i1\",\"i2\",\"i3\"]},"
            + "\"media_info\":{\"name\":\"film0\",\"release_time\":\"2019\"}},"
            + "{\"cinecism\":{\"title\":\"t1\",\"summary\":\"s1\",\"body_url\":\"/a/1\",\"image_list\":[],\"cover_url\":\"c\"}}]}";

    @Test
    public void commentTabRunsItsChainToTheErrorThenListsArticlesThatOpenTheArticleScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After setup and idling, this tab is at index 1 in the fragment manager.
        FragmentComment tab = (FragmentComment) activity.getSupportFragmentManager().getFragments().get(1);
        // The pager marks its page visible when the tab is selected (see the end for the rest of that selection).
        tab.setUserVisibleHint(true);
        // Shown, it refreshed page 1; the hidden endpoint fails it.
        await(() -> tab.mTvError.getText().length() > 0);
        assertTrue(tab.mTvError.getText().toString().startsWith("java.net.MalformedURLException"));
        assertEquals(View.VISIBLE, tab.mEmptyView.getVisibility());
        // Loading more fails the same way; the next pull asks for page 2 again.
        tab.mSrl.loadMoreListener.onLoadMore(tab.mSrl);
        // onLoadMore raises page to 2 before requesting, and the failure brings it back to 1.
        assertEquals(2, tab.page);
        waitFor(() -> tab.page == 1);

        // The callback with a page: items listed, has_more decides load-more.
        new CommentCallback(tab.presenter).onSuccess(String.format(PAGE, "true"));
        shadowOf(Looper.getMainLooper()).idle();
        // One page gives two items, and has_more true leaves load-more open.
        assertEquals(2, tab.adapter.getItemCount());
        assertFalse(tab.mSrl.noMoreData);
        // Named by image count: item 0 has three images, item 1 has none.
        CommentItemBinder.ViewHolder three = (CommentItemBinder.ViewHolder) tab.mRvComment.findViewHolderForAdapterPosition(0);
        CommentItemBinder.ViewHolder one = (CommentItemBinder.ViewHolder) tab.mRvComment.findViewHolderForAdapterPosition(1);
        assertEquals("t0", three.mTvTitle.getText().toString());
        assertEquals("film0", three.mTvName.getText().toString());
        // Three images show the image row. An empty image list with a cover_url shows the single
        // cover, and without media_info the name is hidden.
        assertEquals(View.VISIBLE, three.mLlCover.getVisibility());
        assertEquals(View.VISIBLE, one.mCvCover.getVisibility());
        assertEquals(View.GONE, one.mTvName.getVisibility());
        new CommentCallback(tab.presenter).onSuccess(String.format(PAGE, "false"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second page appends its two items, giving 4, and has_more false sets noMoreData.
        assertEquals(4, tab.adapter.getItemCount());
        assertTrue(tab.mSrl.noMoreData);

        // An item opens the article screen; its extras share the hidden key, so the last one put (the film name) stands.
        three.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlFormatterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("film0", next.getStringExtra(""));

        // Selecting the tab in the pager also makes the settings page beside it, which stops on its hidden colour.
        try {
            ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // The fourth frame from the top must be setDivider, which pins the exact call depth.
            assertEquals("setDivider", e.getStackTrace()[3].getMethodName());
        }
    }
}
