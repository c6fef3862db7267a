// Stand-in for dkplayer-ui's VodControlView: the bottom bar with play button, times, seek bar and full-screen button.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ControlWrapper controlWrapper;
    private final LinearLayout bottomContainer;
    private final ImageView playButton;
    private final ImageView fullscreenButton;
    private final TextView currTime;
    private final TextView totalTime;
    private final SeekBar seekBar;
    private final ProgressBar bottomProgress;
    private boolean seeking;

    public VodControlView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        fullscreenButton = findViewById(R.id.fullscreen);
        currTime = findViewById(R.id.curr_time);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        bottomProgress = findViewById(R.id.bottom_progress);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The animation argument is ignored, while the real view animates the bottom bar and the
        // thin progress line in and out.
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        bottomProgress.setVisibility(isVisible ? GONE : VISIBLE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                playButton.setSelected(true);
                controlWrapper.b.f();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            default:
                setVisibility(GONE);
                seekBar.setProgress(0);
                bottomProgress.setProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullscreenButton.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (seeking) {
            return;
        }
        // The real view disables the seek bar when the duration is 0 and fills the secondary
        // progress from the buffered percentage. This one keeps the bar enabled and shows no
        // buffering, and with this stub's VideoView the duration is always 0, so progress stays 0.
        int progress = duration > 0 ? (int) (1.0 * position / duration * seekBar.getMax()) : 0;
        seekBar.setProgress(progress);
        bottomProgress.setProgress(progress);
        totalTime.setText(FileUtils.stringForTime(duration));
        currTime.setText(FileUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            controlWrapper.togglePlay();
        } else {
            controlWrapper.toggleFullScreen(FileUtils.scanForActivity(getContext()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            currTime.setText(FileUtils.stringForTime((int) (controlWrapper.getDuration() * progress / bar.getMax())));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        seeking = true;
        controlWrapper.b.j();
        controlWrapper.b.e();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controlWrapper.a.seekTo(controlWrapper.getDuration() * bar.getProgress() / bar.getMax());
        seeking = false;
        controlWrapper.b.f();
        controlWrapper.b.g();
    }
}
