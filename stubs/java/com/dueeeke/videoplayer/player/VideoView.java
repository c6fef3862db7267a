// Stand-in for DKPlayer's VideoView: keeps its URL, controller and values and moves through the player states; it decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_START_ABORT = 8;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private String url;
    private BaseVideoController controller;
    private int playState = STATE_IDLE;
    private long position;
    private float speed = 1.0f;
    private int screenScaleType;
    private boolean fullScreen;
    private ProgressManager progressManager;
    private SimpleOnStateChangeListener stateListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(BaseVideoController controller) {
        removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(SimpleOnStateChangeListener listener) {
        stateListener = listener;
    }

    public void setProgressManager(ProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    public void start() {
        if (playState == STATE_IDLE || playState == STATE_START_ABORT) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (progressManager != null) {
                position = progressManager.getSavedProgress(url);
            }
            // All three states fire at once inside start(). The real VideoView enters PREPARING,
            // then reaches PREPARED and PLAYING later from its media player's callbacks.
            setPlayState(STATE_PREPARING);
            setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
            setPlayState(STATE_PREPARED);
            setPlayState(STATE_PLAYING);
        } else if (isInPlaybackState()) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && playState != STATE_PLAYING) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (playState != STATE_IDLE) {
            if (progressManager != null && position > 0) {
                progressManager.saveProgress(url, position);
            }
            position = 0;
            setPlayState(STATE_IDLE);
        }
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            position = pos;
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    // Nothing is decoded, so no length and nothing buffered is known.
    public long getDuration() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public long getCurrentPosition() {
        // Unlike the real player, this does not advance while playing; it changes only through
        // saved progress, seekTo or release.
        return position;
    }

    public void setSpeed(float speed) {
        // Speed and scale type are only stored here, while the real VideoView passes them to its
        // media player and render view.
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public int getScreenScaleType() {
        return screenScaleType;
    }

    public void startFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private boolean isInPlaybackState() {
        return playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING
                && playState != STATE_START_ABORT && playState != STATE_PLAYBACK_COMPLETED;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        if (stateListener != null) {
            stateListener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        if (controller != null) {
            controller.setPlayerState(state);
        }
    }

    public static class SimpleOnStateChangeListener {
        public void onPlayStateChanged(int playState) {
        }
    }
}
