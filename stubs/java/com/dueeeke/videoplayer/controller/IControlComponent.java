// Stand-in for DKPlayer's IControlComponent: a view the controller tells about the player.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void a(boolean isVisible, Animation anim);

    void a(int playState);

    void c(int playerState);

    void a(int duration, int position);

    void a(boolean isLocked);
}
