// Stand-in for dkplayer-ui's ErrorView: shown when the player reports an error.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends StateView {

    public ErrorView(Context context) {
        super(context, VideoView.STATE_ERROR);
    }
}
