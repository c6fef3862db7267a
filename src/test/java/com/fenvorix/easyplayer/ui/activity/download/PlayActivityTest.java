/*
 * Starts the player screen with a URL extra and checks that it plays in full screen. It also
 * checks that the controller's title shows the URL and that a gesture view is among the
 * controller's children. It then drives the lifecycle: pause stops playback, resume restarts it,
 * and one back press finishes the activity.
 */
package com.fenvorix.easyplayer.ui.activity.download;

import android.content.Intent;
import android.widget.TextView;

import com.bytedance.bdtracker.le;
import com.fenvorix.videoviewcontral.widget.DetailGestureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class PlayActivityTest {

    @Test
    public void playsTheIntentUrlFullScreenAndBackFinishes() {
        String url = "http://127.0.0.1/v/1.m3u8";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        // The extra key is whatever le.a returns for two empty arrays, the same call the player's
        // key comes from.
        intent.putExtra(le.a(new byte[]{}, new byte[]{}), url);
        // setup() runs through resume, so playback has started before the first assertion.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity activity = controller.get();
        assertTrue(activity.videoView.isPlaying());
        assertTrue(activity.videoView.isFullScreen());
        // title and URL share the hidden extra key, so the title shows the URL
        TextView title = activity.videoController.findViewById(com.dueeeke.videocontroller.R.id.title);
        assertEquals(url, title.getText().toString());
        boolean gesture = false;
        // Only the controller's direct children are scanned for a DetailGestureView.
        for (int i = 0; i < activity.videoController.getChildCount(); i++) {
            gesture |= activity.videoController.getChildAt(i) instanceof DetailGestureView;
        }
        assertTrue(gesture);

        // Lifecycle calls through the controller; playback follows pause and resume.
        controller.pause();
        assertFalse(activity.videoView.isPlaying());
        controller.resume();
        assertTrue(activity.videoView.isPlaying());
        // A single back press from full screen is enough to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
