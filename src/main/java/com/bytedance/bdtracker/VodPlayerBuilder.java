/*
 * Sets up a VideoView for episodic playback with optional controls. bind creates the controller
 * with loading, title and gesture components, opens the position database once, and installs a
 * state listener that moves to the next episode when playback completes. Each with* method adds
 * one optional component and returns the builder for chaining. setUrls and setTitles fill two
 * lists that are read by the same index. playEpisode, the episode picker and auto-advance all
 * switch episodes the same way: release the player, set the new URL and title, reattach the
 * controller and start.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.videoviewcontral.widget.DetailGestureView;
import com.fenvorix.videoviewcontral.widget.DetailLoadingView;
import com.fenvorix.videoviewcontral.widget.DetailVodControlView;
import com.fenvorix.videoviewcontral.widget.DetailVodController;
import com.fenvorix.videoviewcontral.widget.DetailVodEpisodeView;
import com.fenvorix.videoviewcontral.widget.DetailVodScaleView;
import com.fenvorix.videoviewcontral.widget.DetailVodSpeedView;
import com.fenvorix.videoviewcontral.widget.DetailVodTitleView;

import java.util.ArrayList;
import java.util.List;

public class VodPlayerBuilder {
    public Context context;
    public DetailVodController videoController;
    public DetailVodTitleView titleView;
    public DetailVodEpisodeView episodeView;
    public DetailVodScaleView scaleView;
    public DetailVodSpeedView speedView;
    public DetailVodControlView controlView;
    public VideoView videoView;
    public DetailLoadingView loadingView;

    /**
     * Used as the index into both episodeUrls and episodeTitles, and only checked against the URL
     * count, so a titles list shorter than the URL list makes get(currentIndex) throw.
     */
    public int currentIndex = 0;
    public List<String> episodeUrls = new ArrayList<>();
    public List<String> episodeTitles = new ArrayList<>();
    public OnEpisodeChangedListener episodeListener;

    /**
     * When false, showToast does nothing, which silences every episode message.
     */
    public boolean toastEnabled = true;

    /**
     * Post-increment: if currentIndex is 2, this returns 2 and leaves it at 3.
     */
    public static int nextIndex(VodPlayerBuilder builder) {
        return builder.currentIndex++;
    }

    /**
     * Must run before any with* method or playEpisode, because they use the controller, title
     * view, episode view and video view created here.
     */
    public VodPlayerBuilder bind(VideoView videoView) {
        Context viewContext = videoView.getContext();
        // Opens the playback position database once per process.
        if (PositionDatabase.database == null) {
            // The first bound view's context decides the database location; later binds reuse the
            // open handle.
            PositionDatabase.database = viewContext.openOrCreateDatabase(viewContext.getDatabasePath("vodPosition.db").getAbsolutePath(), Context.MODE_PRIVATE, null);
            // Stores one playback position per url; IF NOT EXISTS lets the statement run again
            // without failing.
            PositionDatabase.database.execSQL("CREATE TABLE IF NOT EXISTS vodPosition ( id integer PRIMARY KEY,url text,position integer)");
        }
        // A rebind drops any episodes set earlier, so setUrls and setTitles must be called after
        // bind; currentIndex is not reset.
        episodeUrls.clear();
        episodeTitles.clear();
        this.videoView = videoView;
        context = videoView.getContext();
        videoController = new DetailVodController(videoView.getContext());
        // Orientation handling starts off, and only withOrientation turns it back on.
        videoController.setEnableOrientation(false);
        videoController.setEnableInNormal(false);
        videoController.setGestureEnabled(true);
        loadingView = new DetailLoadingView(context);
        videoController.addControlComponent(new IControlComponent[]{loadingView});
        // The speed, episode, scale and control views are built now but reach the controller only
        // through the matching with* method.
        speedView = new DetailVodSpeedView(context);
        titleView = new DetailVodTitleView(context);
        videoController.addControlComponent(new IControlComponent[]{titleView});
        // These buttons stay hidden until withScaleControls, withSpeedControls or
        // withEpisodeControls shows them.
        titleView.getSizeButton().setVisibility(View.GONE);
        titleView.getSpeedButton().setVisibility(View.GONE);
        titleView.getEpisodeButton().setVisibility(View.GONE);
        episodeView = new DetailVodEpisodeView(context);
        scaleView = new DetailVodScaleView(context);
        controlView = new DetailVodControlView(context);
        videoController.addControlComponent(new IControlComponent[]{new DetailGestureView(context)});
        this.videoView.setVideoController(videoController);
        this.videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playerState) {
                // State 5: playback completed, continue with the next episode.
                if (playerState == 5) {
                    // Incremented before the bounds check: with 3 episodes, finishing index 2
                    // leaves currentIndex at 3 and only the last-episode toast appears.
                    currentIndex++;
                    if (currentIndex >= episodeUrls.size()) {
                        showToast("已是最后一集");
                        return;
                    }
                    if (VodPlayerBuilder.this.episodeListener != null) {
                        VodPlayerBuilder.this.episodeListener.onEpisodeChanged(currentIndex);
                    }
                    showToast("" + episodeTitles.get(currentIndex));
                    // The same switch sequence appears in playEpisode and in the picker's click
                    // handler; keep all three in step when changing it.
                    VodPlayerBuilder.this.videoView.release();
                    VodPlayerBuilder.this.videoView.setUrl(episodeUrls.get(currentIndex));
                    titleView.setTitle(episodeTitles.get(currentIndex));
                    VodPlayerBuilder.this.videoView.setVideoController(videoController);
                    VodPlayerBuilder.this.videoView.start();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("mCurrentVideoPosition: ");
                sb.append(currentIndex);
                sb.toString();
                // Skipped when the last-episode branch returns; otherwise every state change, not
                // only completion, re-marks currentIndex in the picker.
                episodeView.setChecked(currentIndex);
            }
        });
        return this;
    }

    /**
     * Adds the episode picker to the controller, shows its title-bar button, and routes item
     * clicks into the episode switch.
     */
    public VodPlayerBuilder withEpisodeControls() {
        videoController.addControlComponent(new IControlComponent[]{episodeView});
        titleView.getEpisodeButton().setVisibility(View.VISIBLE);
        titleView.getEpisodeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                episodeView.show();
            }
        });
        episodeView.setOnItemClickListener(new DetailVodEpisodeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // currentIndex takes the clicked position before the check, so an out-of-range
                // pick still leaves it there.
                currentIndex = position;
                if (currentIndex >= episodeUrls.size()) {
                    showToast("要播放的剧集位置超出可播放剧集数");
                    return;
                }
                if (VodPlayerBuilder.this.episodeListener != null) {
                    VodPlayerBuilder.this.episodeListener.onEpisodeChanged(currentIndex);
                }
                episodeView.setChecked(currentIndex);
                showToast("" + episodeTitles.get(currentIndex));
                videoView.release();
                videoView.setUrl(episodeUrls.get(currentIndex));
                titleView.setTitle(episodeTitles.get(currentIndex));
                videoView.setVideoController(videoController);
                videoView.start();
            }
        });
        return this;
    }

    /**
     * The size button opens scaleView, and the chosen scale goes to a ScaleListener that holds
     * this builder.
     */
    public VodPlayerBuilder withScaleControls() {
        videoController.addControlComponent(new IControlComponent[]{this.scaleView});
        titleView.getSizeButton().setVisibility(View.VISIBLE);
        titleView.getSizeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scaleView.show();
            }
        });
        scaleView.setOnScaleClickListener(new ScaleListener(this));
        return this;
    }

    /**
     * The speed button opens speedView, and the chosen speed goes to a SpeedListener that holds
     * this builder.
     */
    public VodPlayerBuilder withSpeedControls() {
        videoController.addControlComponent(new IControlComponent[]{this.speedView});
        titleView.getSpeedButton().setVisibility(View.VISIBLE);
        titleView.getSpeedButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedView.show();
            }
        });
        speedView.setOnSpeedClickListener(new SpeedListener(this));
        return this;
    }

    /**
     * Adds the control view created in bind to the controller.
     */
    public VodPlayerBuilder withLockControls() {
        videoController.addControlComponent(new IControlComponent[]{controlView});
        return this;
    }

    public VodPlayerBuilder withErrorView() {
        videoController.addControlComponent(new IControlComponent[]{new ErrorView(context)});
        return this;
    }

    public VodPlayerBuilder withProgressManager() {
        videoView.setProgressManager(new VodProgressManager());
        return this;
    }

    /**
     * Undoes the setEnableOrientation(false) call made in bind.
     */
    public VodPlayerBuilder withOrientation() {
        videoController.setEnableOrientation(true);
        return this;
    }

    public VodPlayerBuilder withCompleteView() {
        videoController.addControlComponent(new IControlComponent[]{new CompleteView(context)});
        return this;
    }

    /**
     * Replaces the whole URL list. The next button is offered only for more than one URL and only
     * once bind has created controlView; a later single-URL call does not hide a button that is
     * already shown.
     */
    public void setUrls(List<String> urls) {
        episodeUrls.clear();
        episodeUrls.addAll(urls);

        if (controlView != null && urls.size() > 1) {
            controlView.setNextVisible(true, new NextListener(this));
        }
    }

    /**
     * Replaces the titles and, once bind has run, gives the same list to the episode picker.
     */
    public void setTitles(List<String> titles) {
        episodeTitles.clear();
        episodeTitles.addAll(titles);
        if (episodeView != null) {
            episodeView.setVodNameList(titles);
        }
    }

    /**
     * With two URLs, playEpisode(1) starts the second episode; an index of 2 or more only shows a
     * toast, yet currentIndex keeps that value.
     */
    public void playEpisode(int index) {
        currentIndex = index;
        if (currentIndex >= episodeUrls.size()) {
            showToast("要播放的剧集位置超出可播放剧集数");
            return;
        }
        if (this.episodeListener != null) {
            this.episodeListener.onEpisodeChanged(currentIndex);
        }
        // episodeView comes from bind, so calling this before bind throws NullPointerException.
        episodeView.setChecked(currentIndex);
        showToast("" + episodeTitles.get(currentIndex));
        videoView.release();
        videoView.setUrl(episodeUrls.get(currentIndex));
        titleView.setTitle(episodeTitles.get(currentIndex));
        videoView.setVideoController(videoController);
        videoView.start();
    }

    public DetailVodController getController() {
        return videoController;
    }

    public DetailLoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Every user-facing episode message goes through here, so toastEnabled can silence them all.
     */
    public final void showToast(String message) {
        if (toastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with the new index each time playback switches episodes, before the player is
     * released and restarted.
     */
    public interface OnEpisodeChangedListener {
        void onEpisodeChanged(int episode);
    }

    /**
     * Next-episode listener; DetailVodControlView plays the next episode through builder.
     */
    public static class NextListener implements DetailVodControlView.OnNextListener {
        public VodPlayerBuilder builder;

        public NextListener(VodPlayerBuilder player) {
            builder = player;
        }
    }

    /**
     * The speed listener: shows the chosen speed on the title's speed button.
     */
    public static class SpeedListener implements DetailVodSpeedView.OnSpeedClickListener {
        public VodPlayerBuilder builder;

        public SpeedListener(VodPlayerBuilder player) {
            builder = player;
        }

        /**
         * Only the label is used; the float speed argument is ignored here.
         */
        public void onSpeedClick(String speedLabel, float speed) {
            builder.titleView.getSpeedButton().setText(String.format("", speedLabel));
        }
    }

    /**
     * The scale listener; DetailVodScaleView sets the scale and writes its label on builder's size button.
     */
    public static class ScaleListener implements DetailVodScaleView.OnScaleClickListener {
        public VodPlayerBuilder builder;

        public ScaleListener(VodPlayerBuilder player) {
            builder = player;
        }
    }


    /**
     * Only one listener is kept: a new one replaces the old, and null stops the callbacks.
     */
    public void setOnEpisodeChangedListener(OnEpisodeChangedListener listener) {
        this.episodeListener = listener;
    }
}
