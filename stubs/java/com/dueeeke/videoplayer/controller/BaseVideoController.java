// Stand-in for DKPlayer's BaseVideoController: keeps the control components and tells them the player's states, visibility, lock and progress.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper a;
    protected Activity b;
    private final List<IControlComponent> components = new ArrayList<>();
    private boolean showing;
    private boolean locked;

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            l();
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int duration = (int) a.a.getDuration();
            int position = (int) a.a.getCurrentPosition();
            for (IControlComponent component : components) {
                component.setProgress(duration, position);
            }
            if (a.a.isPlaying()) {
                // This reposts after a fixed 1000 ms. The real controller waits until the next
                // whole second of position, divided by playback speed: position 2300 at speed 2.0
                // waits (1000 - 300) / 2 = 350 ms.
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b();
    }

    protected abstract int getLayoutId();

    // initView
    protected void b() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        b = FileUtils.scanForActivity(getContext());
    }

    public void setMediaPlayer(VideoView player) {
        a = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(a);
        }
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent component : added) {
            components.add(component);
            if (a != null) {
                component.attach(a);
            }
            addView(component.getView(), 0);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        c(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
        d(playerState);
    }

    // onPlayStateChanged
    protected void c(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                locked = false;
                showing = false;
                break;
            case VideoView.STATE_ERROR:
                showing = false;
                break;
        }
    }

    // onPlayerStateChanged
    protected void d(int playerState) {
    }

    // onVisibilityChanged
    protected void b(boolean isVisible, Animation anim) {
    }

    // onLockStateChanged
    protected void a(boolean isLocked) {
    }

    // show
    public void d() {
        showing = true;
        onVisibility(true);
        g();
    }

    // hide
    public void l() {
        if (showing) {
            e();
            showing = false;
            onVisibility(false);
        }
    }

    private void onVisibility(boolean isVisible) {
        if (!locked) {
            for (IControlComponent component : components) {
                // Null goes where the real controller passes its fade-in or fade-out animation, so
                // components here change without animating.
                component.onVisibilityChanged(isVisible, null);
            }
        }
        b(isVisible, null);
    }

    // startFadeOut
    public void g() {
        e();
        postDelayed(fadeOut, 4000);
    }

    // stopFadeOut
    public void e() {
        removeCallbacks(fadeOut);
    }

    // startProgress
    public void f() {
        removeCallbacks(progress);
        post(progress);
    }

    // stopProgress
    public void j() {
        removeCallbacks(progress);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (IControlComponent component : components) {
            component.onLockStateChanged(locked);
        }
        a(locked);
    }

    // isLocked
    public boolean k() {
        return locked;
    }

    // isShowing
    public boolean a() {
        return showing;
    }

    // hasCutout: the stand-in knows of no display cutout
    public boolean i() {
        return false;
    }

    /**
     * Fixed 0 here; the real controller reports the measured cutout height when the display has
     * one.
     */
    public int getCutoutHeight() {
        return 0;
    }

    // the stand-in follows no orientation sensor
    public void setEnableOrientation(boolean enableOrientation) {
    }

    // onBackPressed
    public boolean c() {
        return false;
    }

    // stopFullScreen
    protected boolean o() {
        if (b == null || b.isFinishing()) {
            return false;
        }
        b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        a.a.stopFullScreen();
        return true;
    }
}
