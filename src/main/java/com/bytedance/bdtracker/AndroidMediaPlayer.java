/*
 * Adapts android.media.MediaPlayer to the MediaPlayerBase contract. initMediaPlayer creates the
 * player and attaches the listener fields, which forward player events to the inherited listener.
 * initMediaPlayer must run before any other call here, because every other call dereferences
 * mediaPlayer. Playback begins by itself once preparation finishes, because the prepared callback
 * calls start. Exceptions from player calls are turned into listener.onError instead of being
 * thrown, except in isPlaying and setSpeed.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

public class AndroidMediaPlayer extends MediaPlayerBase {
    public Context context;
    /**
     * Set by prepareAsync and cleared by the first info event with code 3, so that event is
     * forwarded at most once per preparation.
     */
    public boolean isPreparing;
    /**
     * Holds the last buffering percentage the player reported; this class writes it but never
     * reads it.
     */
    public int bufferPercent;
    public MediaPlayer mediaPlayer;

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener afterwards.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            AndroidMediaPlayer.this.listener.onError();
            return true;
        }
    };
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            AndroidMediaPlayer.this.listener.onCompletion();
        }
    };
    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // Code 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START. It reaches the listener only
            // while isPreparing is set. Every other info code passes through unconditionally.
            if (what == 3) {
                AndroidMediaPlayer androidPlayer = AndroidMediaPlayer.this;
                if (androidPlayer.isPreparing) {
                    androidPlayer.listener.onInfo(what, extra);
                    AndroidMediaPlayer.this.isPreparing = false;
                }
            } else {
                AndroidMediaPlayer.this.listener.onInfo(what, extra);
            }
            return true;
        }
    };
    public MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            AndroidMediaPlayer.this.bufferPercent = percent;
        }
    };
    /**
     * Starts playback right after notifying the listener, so callers need no separate start call
     * after prepareAsync.
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            AndroidMediaPlayer.this.listener.onPrepared();
            AndroidMediaPlayer.this.start();
        }
    };
    public MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            // Reads the size from the player, not from the callback arguments, and drops any
            // report where either dimension is 0, so the listener only sees non-zero sizes.
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            AndroidMediaPlayer.this.listener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    };

    @Override
    public long getCurrentPosition() {
        return 0L;
    }

    public AndroidMediaPlayer(Context context) {
        // Keeps the application context, so the player does not hold on to a passed-in Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDataSource(String path, Map<String, String> map) {
        try {
            // Any failure, whether a bad URI or an I/O problem, goes to listener.onError. The map
            // is sent as request headers for the URI.
            this.mediaPlayer.setDataSource(this.context, Uri.parse(path), map);
        } catch (Exception e) {
            this.listener.onError();
        }
    }

    @Override
    public void initMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        // 3 is AudioManager.STREAM_MUSIC.
        this.mediaPlayer.setAudioStreamType(3);
        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
        this.mediaPlayer.setOnInfoListener(this.infoListener);
        this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeChangedListener);
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        try {
            this.mediaPlayer.pause();
        } catch (IllegalStateException e) {
            this.listener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // The flag is raised before the call so an early rendering event is still forwarded.
            // If prepareAsync throws, the flag stays set.
            this.isPreparing = true;
            this.mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            this.listener.onError();
        }
    }

    @Override
    public void start() {
        try {
            this.mediaPlayer.start();
        } catch (IllegalStateException e) {
            this.listener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        try {
            this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (Exception e) {
            this.listener.onError();
        }
    }

    @Override
    public void seekTo(long position) {
        try {
            // MediaPlayer.seekTo takes int milliseconds, so the long is narrowed, and values
            // outside the int range wrap.
            this.mediaPlayer.seekTo((int) position);
        } catch (IllegalStateException e) {
            this.listener.onError();
        }
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParams exists only from API 23, so on older devices this method does nothing. It
        // copies the current params with only the speed changed.
        if (Build.VERSION.SDK_INT >= 23) {
            PlaybackParams params = this.mediaPlayer.getPlaybackParams().setSpeed(speed);
            this.mediaPlayer.setPlaybackParams(params);
        }
    }
}
