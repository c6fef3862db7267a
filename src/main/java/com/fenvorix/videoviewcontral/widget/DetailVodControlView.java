/*
 * Drives the bottom bar for on-demand playback: play and next buttons, a seek bar with current and
 * total time, a fullscreen toggle, and a thin progress bar that stands in for the bar while it is
 * hidden. attach(ControlWrapper) supplies the videoController that most callbacks read, so it must
 * run before them. Play-state callbacks choose which of bottomContainer and bottomProgress is
 * visible and reset both bars. Player-state callbacks sync the fullscreen button and the cutout
 * padding. setProgress copies position and buffering onto both bars unless userSeeking is set, the
 * seek-bar touch callbacks set that flag and seek on release, and the next button moves through
 * the episode list held by the VodPlayerBuilder behind nextListener.
 */
package com.fenvorix.videoviewcontral.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import com.bytedance.bdtracker.VodPlayerBuilder;
import com.bytedance.bdtracker.StringHelper;
import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenvorix.videoviewcontral.R;

/**
 * Bottom control bar for on-demand playback. It starts hidden and is shown only when onPlayStateChanged(int)
 * receives state 3. The full seek bar row and the thin bottomProgress bar take turns being
 * visible.
 */
public class DetailVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned only by attach(ControlWrapper); setProgress, the seek callbacks, onClick and
     * several state cases dereference it without a null check.
     */
    public ControlWrapper videoController;

    public ImageView fullscreenButton;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public TextView totalTimeView, currTimeView;
    public ImageView playButton,nextButton;
    public Space space;

    public ProgressBar bottomProgress;

    /**
     * When false, neither onVisibilityChanged nor onPlayStateChanged ever shows bottomProgress,
     * and state 3 keeps bottomContainer hidden as well.
     */
    public boolean progressEnabled = true;
    public OnNextListener nextListener;
    public DetailVodControlView(Context context) {
        this(context, null);
    }

    public DetailVodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until onPlayStateChanged(int) receives state 3, so nothing shows before playback reaches that
        // state.
        setVisibility(GONE);
        // Inflated with attachToRoot true so the lookups below find the children; the layout must
        // contain every id looked up, or the setOnClickListener calls throw NullPointerException.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton=findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        nextButton=findViewById(R.id.iv_next);
        nextButton.setOnClickListener(this);
        space=findViewById(R.id.space);
        bottomProgress = findViewById(R.id.bottom_progress);
    }

    public int getLayoutId() {
        return R.layout.detail_layout_vod_control_view;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, both without animation; with
        // progressEnabled, locking also brings up the thin progress bar.
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * Declares no methods; it only carries a reference that onClick casts to
     * VodPlayerBuilder.NextListener.
     */
    public interface OnNextListener{

    }
    /**
     * The spacer is toggled together with the next button so hiding the button leaves no gap;
     * passing a null listener keeps the button usable but a click then does nothing.
     */
    public void setNextVisible(boolean visible, OnNextListener onNextListener){
        nextButton.setVisibility(visible?VISIBLE:GONE);
        space.setVisibility(visible?VISIBLE:GONE);
        nextListener=onNextListener;
    }
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(View.VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            // The thin bar is removed only when the full bar shows, so while progressEnabled holds
            // exactly one of the two is visible.
            if (progressEnabled) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(View.GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressEnabled) {
                bottomProgress.setVisibility(VISIBLE);
                // Fades the thin bar from transparent to opaque over 300 ms each time the full bar
                // hides.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // 10 clears and 11 sets the fullscreen button's selected state; any other value leaves it
        // unchanged.
        switch (playerState) {
            case 10:
                fullscreenButton.setSelected(false);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                break;
        }
        // Padding is applied only when an Activity is found and videoController.hasCutout() is true.
        // Landscape pads the left by cutoutHeight, reverse landscape pads the right, and portrait
        // clears both. Any other orientation keeps the previous padding.
        Activity activity = FileUtils.scanForActivity(getContext());
        if (activity != null && videoController.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = videoController.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // These states hide the whole view but keep the progress values, unlike states 0 and 5
            // below.
            case -1:
            case 1:
            case 2:
            case 8:
                this.setVisibility(GONE);
                break;
            case 4:
            case 6:
            case 7:
                // The play button's selected flag mirrors isPlaying() at the moment of the change.
                playButton.setSelected(videoController.isPlaying());
                break;
            case 3:
                playButton.setSelected(videoController.isPlaying());
                // Picks the visible bar from videoController.isShowing(), the same choice
                // onVisibilityChanged would make.
                if (progressEnabled) {
                    if (videoController.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        bottomContainer.setVisibility(View.GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(View.GONE);
                }
                this.setVisibility(View.VISIBLE);
                // 开始刷新进度
                videoController.b.f();
                break;
            case 0:
            case 5:
                this.setVisibility(GONE);
                // States 0 and 5 zero the primary and secondary progress of both bars so the next
                // playback starts empty.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
        }
    }
    @Override
    public void setProgress(int duration, int position) {
        // While the user drags, incoming updates are dropped so the thumb and current-time text
        // stay where the finger put them.
        if (userSeeking) return;
        if (seekBar != null) {
            // A duration of zero or less disables the seek bar and leaves the progress values as
            // they were; buffering and time text still update below.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales in floating point before truncating; e.g. position 30000, duration 120000
                // and max 1000 give 250, which both bars receive.
                int progress = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(progress);
                bottomProgress.setProgress(progress);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = videoController.getBufferedPercentage();
            if (percent >= 95) { // 缓冲接近完成时显示为满
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                // The buffered percentage is multiplied by 10, e.g. 40 becomes 400, on both bars.
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null)
            totalTimeView.setText(FileUtils.stringForTime(duration));
        if (currTimeView != null)
            currTimeView.setText(FileUtils.stringForTime(position));
    }

    @Override
    public void attach(ControlWrapper videoController) {
        this.videoController = videoController;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            Activity activity = FileUtils.scanForActivity(getContext());
            videoController.toggleFullScreen(activity);
        } else if (id == R.id.iv_play) {
            videoController.togglePlay();
        }else if (id == R.id.iv_next) {
            if (nextListener!=null){
                // The cast assumes nextListener is a VodPlayerBuilder.NextListener. Any other implementation throws
                // ClassCastException here.
                VodPlayerBuilder.NextListener listener = (VodPlayerBuilder.NextListener) nextListener;
                // nextIndex runs before the bounds check, so currentIndex has already moved when
                // it is compared with episodeUrls.size().
                VodPlayerBuilder.nextIndex(listener.builder);
                VodPlayerBuilder player = listener.builder;
                // If currentIndex is at or past the end of episodeUrls, a message is shown and nothing is played.
                // Both lists are read at the same index, so episodeTitles must be at least as long as episodeUrls.
                if (player.currentIndex >= player.episodeUrls.size()) {
                    player.showToast("\u5df2\u662f\u6700\u540e\u4e00\u96c6");
                } else {
                    // The episode listener hears of the new index before the toast and before
                    // playback switches.
                    VodPlayerBuilder.OnEpisodeChangedListener episodeListener = player.episodeListener;
                    if (episodeListener != null) {
                        episodeListener.onEpisodeChanged(player.currentIndex);
                    }
                    StringBuilder message = StringHelper.startBuilder("\u5f00\u59cb\u64ad\u653e\uff1a");
                    player.showToast(message.append(player.episodeTitles.get(player.currentIndex)).toString());
                    // The old playback is released before the new URL is set, then the controller
                    // is set again and start() begins the new episode.
                    player.videoView.release();
                    player.videoView.setUrl(player.episodeUrls.get(player.currentIndex));
                    player.titleView.setTitle(player.episodeTitles.get(player.currentIndex));
                    player.videoView.setVideoController(player.videoController);
                    player.videoView.start();
                }
            }

        }

    }
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress skips all updates
     * while it is set.
     */
    public boolean userSeeking;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress are ignored; a drag only updates the time label, and no seek
        // happens until the touch ends.
        if (!fromUser) return;
        // Maps progress back to a position, multiplying before dividing; e.g. duration 120000,
        // progress 250 and max 1000 give 30000.
        long newPosition = videoController.getDuration() * progress / this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(FileUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set first, so any setProgress that arrives during the drag is dropped.
        userSeeking = true;
        videoController.b.j();
        videoController.b.e();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Same mapping as onProgressChanged, using the thumb's final progress, cast to int for
        // videoController.a.seekTo.
        long newPosition = videoController.getDuration() * seekBar.getProgress() / this.seekBar.getMax();
        videoController.a.seekTo((int) newPosition);
        // Cleared only after the seek call, so setProgress resumes after the new position has been
        // requested.
        userSeeking = false;
        videoController.b.f();
        videoController.b.g();
    }


}
