// Stand-in for DKPlayer's GestureVideoController: a tap shows or hides the controls, a double tap plays or pauses.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureVideoController extends BaseVideoController {
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (a()) {
                l();
            } else {
                d();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The real controller also requires a playback state. Here, a double tap on an idle
            // view with a URL starts playback.
            if (!k() && a != null) {
                a.togglePlay();
            }
            return true;
        }
    });

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // the stand-in knows taps only, no slide gestures for these to switch
    public void setGestureEnabled(boolean gestureEnabled) {
    }

    public void setEnableInNormal(boolean enableInNormal) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
