// Stand-in for dkplayer-ui's CompleteView: shown once playback has completed.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bytedance.bdtracker.c80;
import com.bytedance.bdtracker.d80;
import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends FrameLayout implements d80 {

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void a(c80 controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(boolean isVisible, Animation anim) {
    }

    @Override
    public void a(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void c(int playerState) {
    }

    @Override
    public void a(int duration, int position) {
    }

    @Override
    public void a(boolean isLocked) {
    }
}
