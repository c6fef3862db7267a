/*
 * Drives a VodPlayerBuilder bound to a bare VideoView through a two-episode playlist, then through
 * its speed and scale panels and an in-player ad view. Each episode start is appended to the list
 * changed, and every check compares the whole list, so an extra or missing callback at any step
 * fails the later asserts. The steps share the player's current index: next from 0 moves to 1,
 * next from 1 and playEpisode(5) leave it there, and the episode list takes it back to 0. The ad
 * step relies on the ad loader posting its no-ad answer to the main looper, which is why the
 * looper is idled before the asserts.
 */
package com.fenvorix.videoviewcontral.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.VodPlayerBuilder;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.easyplayer.ui.activity.download.PlayActivity;
import com.fenvorix.easyplayer.widget.DetailVodCSJView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen's player as VodParseActivity builds it (the screen itself stops earlier, on the
 * favourites table's hidden SQL): episodes, next, episode list, out of range, the in-player ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class EpisodePlayerTest {

    @Test
    public void playsEpisodesByIndexNextButtonAndEpisodeList() {
        // PlayActivity goes through its full lifecycle only to serve as a real host context; its
        // content is replaced on the next lines.
        Activity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        activity.setContentView(videoView);
        // The chained with calls build the control parts that later steps reach through the
        // player's fields: controlView, episodeView, speedView, scaleView and titleView.
        VodPlayerBuilder player = new VodPlayerBuilder().bind(videoView).withEpisodeControls().withScaleControls()
                .withSpeedControls().withLockControls().withErrorView().withProgressManager().withOrientation().withCompleteView();
        List<Integer> changed = new ArrayList<>();
        // Receives the index of each episode that starts, including a repeat of an earlier one.
        player.setOnEpisodeChangedListener(changed::add);
        // Titles and URLs pair up by position, so the valid indexes are 0 and 1.
        player.setTitles(Arrays.asList("one", "two"));
        player.setUrls(Arrays.asList("http://127.0.0.1/1.m3u8", "http://127.0.0.1/2.m3u8"));

        // Index 0 starts playing and is reported once, giving [0].
        player.playEpisode(0);
        assertTrue(videoView.isPlaying());
        assertEquals(Arrays.asList(0), changed);

        View next = player.controlView.findViewById(com.fenvorix.videoviewcontral.R.id.iv_next);
        // The next button must be visible while a later episode exists.
        assertEquals(View.VISIBLE, next.getVisibility());
        // From index 1 there is no later episode, so only this first click should start anything.
        next.performClick();
        assertEquals(1, player.currentIndex);
        assertEquals(Arrays.asList(0, 1), changed);
        assertTrue(videoView.isPlaying());
        // The toast names the new episode by its title at index 1.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("two"));

        // past the last episode: a message, nothing plays anew
        next.performClick();
        // A click at the last index gives only a message: the list stays [0, 1] and the index
        // stays 1.
        assertEquals(Arrays.asList(0, 1), changed);
        // 5 is outside 0..1, so nothing is reported.
        player.playEpisode(5);
        assertEquals(Arrays.asList(0, 1), changed);

        // the episode list's item click plays that episode
        player.episodeView.show();
        RecyclerView list = player.episodeView.findViewById(com.fenvorix.videoviewcontral.R.id.rv_episode);
        // RecyclerView creates its view holders only during layout, so without this measure and
        // layout pass the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        // Clicking row 0 plays episode 0 again, so changed becomes [0, 1, 0].
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList(0, 1, 0), changed);
        assertEquals(0, player.currentIndex);
        // The pause is asserted here so that the speed and scale steps below run on a paused view.
        videoView.pause();
        assertFalse(videoView.isPlaying());

        // speed and scale panels set the player and label the title's buttons
        player.speedView.findViewById(com.fenvorix.videoviewcontral.R.id.tv_150).performClick();
        // The tv_150 option must set the speed to exactly 1.5 (zero tolerance).
        assertEquals(1.5f, videoView.getSpeed(), 0f);
        player.scaleView.findViewById(com.fenvorix.videoviewcontral.R.id.tv_fill).performClick();
        // Choosing fill must set scale type 3 and also relabel the title bar's size button.
        assertEquals(3, videoView.getScreenScaleType());
        assertEquals("填充屏幕", player.titleView.getSizeButton().getText().toString());

        // the in-player ad: the ad service answers with no ad, so the view hides and hands back to playback
        DetailVodCSJView adView = new DetailVodCSJView(activity);
        // The ad view joins the controller like the other control parts, so it receives the same
        // player state.
        player.getController().addControlComponent(new IControlComponent[]{adView});
        List<String> handedBack = new ArrayList<>();
        // Records each hand-back to playback, so a double call would show up as two entries.
        adView.setOnAdViewClickListener(() -> handedBack.add("back"));
        adView.loadAd();
        // The no-ad answer is posted to the main looper, so nothing arrives until this idle runs
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one hand-back is expected, and the failed ad leaves its view gone.
        assertEquals(Arrays.asList("back"), handedBack);
        assertEquals(View.GONE, adView.getVisibility());
    }
}
