/*
 * Overlay that a video controller drives through IControlComponent callbacks to show a thumbnail
 * with a start button, a loading spinner or a network warning. onPlayStateChanged picks which
 * children are visible for each state and brings the overlay forward. The warning's status button
 * hides the warning and sets VideoViewManager to allow mobile-network play. It then calls start()
 * through the attached ControlWrapper, so attach must run before that button can be pressed.
 */
package com.fenvorix.videoviewcontral.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.fenvorix.videoviewcontral.R;

/**
 * 加载中及网络提醒时的View
 */
public class DetailLoadingView extends FrameLayout implements IControlComponent {
    public ImageView thumb;
    public ImageView startPlayView;
    public ProgressBar loadingView;
    public FrameLayout netWarningLayout;
    public ControlWrapper controlWrapper;

    public DetailLoadingView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_loading_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        // Each constructor attaches the same handler. A click before attach finds controlWrapper
        // null, and the start call throws NullPointerException.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //中断提示，直接播放
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.a.start();
            }
        });
    }

    public DetailLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_loading_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //中断提示，直接播放
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.a.start();
            }
        });
    }

    public DetailLoadingView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.detail_layout_loading_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //中断提示，直接播放
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.a.start();
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 针对播放状态做相应的逻辑处理
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // These states hide the whole overlay without resetting its children. The next state
            // that shows the overlay keeps their previous visibility unless it sets them itself.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            // Shows the thumbnail and start button and hides the rest, so the overlay comes up in
            // a known layout.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                thumb.setVisibility(VISIBLE);
                startPlayView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                break;
            // Swaps the start button for the spinner. thumb is left as it was, so a thumbnail
            // shown by state 0 stays visible under the spinner.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // Only the warning is shown and raised above its siblings. The thumbnail, start button
            // and spinner keep whatever state they had.
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
            // Any state not listed, such as 2, leaves the overlay and its children untouched.
            default:
                break;
        }
    }

    /**
     * Returns the thumbnail ImageView that state 0 makes visible.
     */
    public ImageView getThumbView() {
        return thumb;
    }

    /**
     * The remaining callbacks are accepted but leave the overlay unchanged.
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
