// Part of the dkplayer-ui stand-in: a component shown only in one play state (CompleteView, ErrorView, PrepareView).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class StateView extends FrameLayout implements IControlComponent {
    private final int shownState;

    public StateView(Context context, int shownState) {
        super(context);
        this.shownState = shownState;
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only visibility changes here; the real complete, error and prepare views also carry
        // replay, retry and start controls.
        setVisibility(playState == shownState ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
