// Stand-in for DKPlayer's IControlComponent (minified d80): a view the controller tells about the player.
package com.bytedance.bdtracker;

import android.view.View;
import android.view.animation.Animation;

public interface d80 {
    void a(c80 controlWrapper);

    View getView();

    void a(boolean isVisible, Animation anim);

    void a(int playState);

    void c(int playerState);

    void a(int duration, int position);

    void a(boolean isLocked);
}
