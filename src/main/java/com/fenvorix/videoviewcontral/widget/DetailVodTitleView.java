/*
 * Inflates its layout into itself, starts hidden, and exposes the three buttons so the owner can
 * attach click handling. Three inputs drive visibility: the controller's show and hide calls, the
 * lock state, and a set of play-state codes that force it hidden. It ignores player-state changes
 * and progress updates.
 */
package com.fenvorix.videoviewcontral.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenvorix.videoviewcontral.R;

/**
 * Title bar over the player with the size, speed and episode buttons. It follows the controls'
 * visibility.
 */
public class DetailVodTitleView extends FrameLayout implements IControlComponent {
    public TextView titleView;
    public TextView sizeButton;
    public TextView speedButton;
    public TextView episodeButton;

    public DetailVodTitleView(Context context) {
        super(context);
        // Starts GONE, so it first appears only when the controller reports the controls visible
        // or an unlock occurs.
        setVisibility(GONE);
        // attachToRoot true puts the layout's children directly under this FrameLayout, which is
        // why the findViewById calls below work on this.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_title_view, this, true);
        titleView = findViewById(R.id.title);
        sizeButton = findViewById(R.id.tv_size);
        speedButton = findViewById(R.id.tv_speed);
        episodeButton = findViewById(R.id.tv_episode);
    }

    public TextView getSizeButton() {
        return sizeButton;
    }

    public TextView getSpeedButton() {
        return speedButton;
    }

    public TextView getEpisodeButton() {
        return episodeButton;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The wrapper is not kept, so this component never drives the player itself.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
        // A null animation makes the change immediate.
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes -1, 0, 1, 2, 5 and 8 hide the bar; any other code leaves visibility to
        // onVisibilityChanged and the lock state.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar at once, whatever the controller's current visibility is.
        setVisibility(isLocked ? GONE : VISIBLE);
    }
}
