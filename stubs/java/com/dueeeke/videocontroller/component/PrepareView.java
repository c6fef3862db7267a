// Stand-in for dkplayer-ui's PrepareView: shows a progress spinner while the player prepares.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.bdtracker.c80;
import com.bytedance.bdtracker.d80;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements d80 {

    public PrepareView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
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
