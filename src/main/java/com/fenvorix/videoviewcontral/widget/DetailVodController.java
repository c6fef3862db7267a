/*
 * Extends GestureVideoController with a lock button and adapts it to fullscreen, play state and
 * orientation. b() finds the button and registers this class as its click listener, so the
 * overrides that touch lockButton depend on it having run. The visibility, play-state and
 * player-state overrides decide when the button appears, whether it is selected and what side
 * margins it gets; a click inverts a.isLocked() through a.setLocked.
 */
package com.fenvorix.videoviewcontral.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.util.L;
import com.fenvorix.videoviewcontral.R;

public class DetailVodController extends GestureVideoController implements View.OnClickListener {

    /**
     * Null until b() assigns it.
     */
    public ImageView lockButton;

    public DetailVodController(Context context) {
        this(context, null);
    }

    public DetailVodController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVodController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.lock, since b() registers a click listener on it without a
        // null check.
        return R.layout.detail_layout_empty_controller;
    }

    @Override
    public void b() {
        super.b();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
    }

    @Override
    public void b(boolean isVisible, Animation anim) {
        // Only when a.isFullScreen() is true does the lock button follow show and hide calls. Otherwise it is
        // left as is.
        if (a.isFullScreen()) {
            if (isVisible) {
                // The GONE check means repeated show calls while the button is already visible do
                // not restart the animation.
                if (lockButton.getVisibility() == GONE) {
                    lockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockButton.startAnimation(anim);
                    }
                }
            } else {
                // Hiding has no such check, so the animation runs even if the button was already
                // gone.
                lockButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void a(boolean isLocked) {
        // The selected look follows the lock state, which onClick inverts.
        if (isLocked) {
            lockButton.setSelected(true);
        } else {
            lockButton.setSelected(false);
        }
    }

    @Override
    public void c(int playState) {
        super.c(playState);
        switch (playState) {
            case 0:
                if (L.isDebug){

                }
                // State 0 clears the selection, state 5 also hides the button, and the other
                // states leave it unchanged.
                lockButton.setSelected(false);
                break;
            case 3:
                if (L.isDebug){

                }
                break;
            case 4:
                if (L.isDebug){

                }
                break;
            case 1:
                if (L.isDebug){

                }
                break;
            case 2:
                if (L.isDebug){

                }
                break;
            case -1:
                if (L.isDebug){

                }
                break;
            case 6:
                if (L.isDebug){

                }
                break;
            case 7:
                if (L.isDebug){

                }
                break;
            case 5:
                if (L.isDebug){

                }
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                break;
        }
    }

    @Override
    public void d(int playerState) {
        super.d(playerState);
        switch (playerState) {
            case 10:
                if (L.isDebug){

                }
                // State 10 resets this controller to match_parent in both directions and hides the
                // button.
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                break;
            case 11:
                if (L.isDebug){

                }
                // State 11 shows the button only when a() returns true.
                if (a()) {
                    lockButton.setVisibility(VISIBLE);
                } else {
                    lockButton.setVisibility(GONE);
                }
                break;
        }
        // Margins change only when b is non-null and i() is true; any other orientation keeps the
        // previous margins.
        if (b != null) {
            if (i()) {
                int orientation = b.getRequestedOrientation();
                // E.g. with dp24 of 72 and cutoutHeight of 80, landscape gives 152 on both left
                // and right, while portrait and reverse landscape give 72.
                int dp24 = FileUtils.dp2px(getContext(), 24.0F);
                int cutoutHeight = getCutoutHeight();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                    lblp.setMargins(dp24, 0, dp24, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                    lblp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                    lblp.setMargins(dp24, 0, dp24, 0);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock) {
            // Toggles lock by inverting the state a.isLocked() reports at click time.
            a.setLocked(!a.isLocked());
        }
    }

    @Override
    public boolean c() {
        // Returns true when handled. If k() is true, d() runs, a toast is shown and nothing else
        // happens. Otherwise the result comes from o(), but only when a.isFullScreen() is true.
        if (k()) {
            d();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // When not in fullscreen, false is returned even if the view is unlocked.
        if (a.isFullScreen()) {
            return o();
        }
        return false;
    }
}
