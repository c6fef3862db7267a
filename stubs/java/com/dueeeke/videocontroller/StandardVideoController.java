// Stand-in for dkplayer-ui's StandardVideoController: the gesture controller with a lock button.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.GestureVideoController;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {
    protected ImageView lockButton;

    public StandardVideoController(Context context) {
        super(context, null, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void b() {
        super.b();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        a.setLocked(!k());
    }

    @Override
    protected void b(boolean isVisible, Animation anim) {
        // The animation is ignored; dkplayer's StandardVideoController starts it on the lock
        // button as the controls show or hide.
        lockButton.setVisibility(isVisible && a.isFullScreen() ? VISIBLE : GONE);
    }

    @Override
    protected void a(boolean isLocked) {
        lockButton.setSelected(isLocked);
    }
}
