// Stand-in for dkplayer-ui's CompleteView: shown once playback has completed.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends StateView {

    public CompleteView(Context context) {
        super(context, VideoView.STATE_PLAYBACK_COMPLETED);
    }
}
