/*
 * Overlay that a video controller drives through IGestureComponent callbacks. It starts hidden,
 * and onPlayStateChanged shows it for most play states. A slide begins with onStartSlide, which
 * shows the centre panel. During the slide, onPositionChange, onVolumeChange and
 * onBrightnessChange swap the icon and update the text and progress bar. onStopSlide then fades
 * the panel out. attach must come before onStartSlide, which reads the stored ControlWrapper.
 */
package com.fenvorix.videoviewcontral.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.fenvorix.videoviewcontral.R;

/**
 * 手势控制View
 */
public class DetailGestureView extends FrameLayout implements IGestureComponent {
    public LinearLayout centerContainer;
    public ImageView iconView;
    public TextView percentText;
    public ProgressBar percentBar;
    public ControlWrapper controlWrapper;

    public DetailGestureView(Context context) {
        super(context);
        // Stays hidden until onPlayStateChanged reports a state outside its hide list.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_gesture_control_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        percentBar = findViewById(R.id.pro_percent);
        percentText = findViewById(R.id.tv_percent);

        centerContainer = findViewById(R.id.center_container);
    }

    public DetailGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_gesture_control_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        percentBar = findViewById(R.id.pro_percent);
        percentText = findViewById(R.id.tv_percent);

        centerContainer = findViewById(R.id.center_container);
    }

    public DetailGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_gesture_control_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        percentBar = findViewById(R.id.pro_percent);
        percentText = findViewById(R.id.tv_percent);

        centerContainer = findViewById(R.id.center_container);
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
    public void onPlayStateChanged(int playState) {
        // hidden in these play states, shown in all others
        switch (playState) {
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPositionChange(int duration, int newDuration, int maxDuration) {
        percentBar.setVisibility(VISIBLE);
        // The icon follows a comparison of the first two arguments: fast-forward when the first is
        // larger, rewind otherwise, including when they are equal.
        if (duration > newDuration) {
            iconView.setImageResource(R.drawable.dkplayer_ic_action_fast_forward);
            percentText.setText(String.format("", FileUtils.stringForTime(duration), FileUtils.stringForTime(maxDuration)));
        } else {
            iconView.setImageResource(R.drawable.dkplayer_ic_action_fast_rewind);
            percentText.setText(String.format("", FileUtils.stringForTime(duration), FileUtils.stringForTime(maxDuration)));
        }
        // Float division keeps the fraction before scaling: a duration of 30000 out of 120000
        // gives 0.25, times 100 is 25. With maxDuration 0, a positive duration casts to
        // Integer.MAX_VALUE and a zero duration to 0.
        int percent = (int) ((float) duration / maxDuration * 100);
        percentBar.setProgress(percent);
    }

    @Override
    public void onStartSlide() {
        // Dereferences controlWrapper, so attach must have run before any slide starts.
        controlWrapper.b.l();
        centerContainer.setVisibility(VISIBLE);
        // Alpha is reset because onStopSlide leaves the panel at 0. Without this, a second slide
        // would show an invisible panel.
        centerContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades over 300 ms and only then sets GONE, so the panel stays laid out but transparent
        // until the animation ends.
        centerContainer.animate()
                .alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        centerContainer.setVisibility(GONE);
                    }
                }).start();
    }

    @Override
    public void onVolumeChange(int percent) {
        percentBar.setVisibility(VISIBLE);
        // Zero or any negative percent shows the muted icon: 0 gives volume_off and 1 gives
        // volume_up. The bar receives the raw value either way.
        if (percent <= 0) {
            iconView.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
        } else {
            iconView.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        }
        percentText.setText(String.format("", percent));
        percentBar.setProgress(percent);
    }

    @Override
    public void onBrightnessChange(int percent) {
        percentBar.setVisibility(VISIBLE);
        // Brightness always uses a single icon, and the percent goes to the bar unchanged.
        iconView.setImageResource(R.drawable.dkplayer_ic_action_brightness);
        percentText.setText(String.format("", percent));
        percentBar.setProgress(percent);
    }

    /**
     * The lock, progress, visibility and player-state callbacks are accepted but change nothing
     * here.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int width, int height) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int orientation) {

    }
}
