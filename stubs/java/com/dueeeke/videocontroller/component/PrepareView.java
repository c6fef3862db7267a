// Stand-in for dkplayer-ui's PrepareView: shows a progress spinner while the player prepares.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends StateView {

    public PrepareView(Context context) {
        super(context, VideoView.STATE_PREPARING);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
