// Stand-in for DKPlayer's ControlWrapper: joins a VideoView and its controller for the control components.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    public VideoView a;
    public BaseVideoController b;

    public ControlWrapper(VideoView player, BaseVideoController controller) {
        a = player;
        b = controller;
    }

    public boolean isPlaying() {
        return a.isPlaying();
    }

    public int getBufferedPercentage() {
        return a.getBufferedPercentage();
    }

    public long getDuration() {
        return a.getDuration();
    }

    public int getCutoutHeight() {
        return b.getCutoutHeight();
    }

    public void setLocked(boolean locked) {
        b.setLocked(locked);
    }

    public boolean isShowing() {
        return b.a();
    }

    public boolean isFullScreen() {
        return a.isFullScreen();
    }

    public boolean hasCutout() {
        return b.i();
    }

    public boolean isLocked() {
        return b.k();
    }

    public void togglePlay() {
        if (a.isPlaying()) {
            a.pause();
        } else {
            a.start();
        }
    }

    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (a.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            a.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            a.startFullScreen();
        }
    }
}
