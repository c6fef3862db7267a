// Stand-in for DKPlayer's VideoViewManager: the one instance holding the play-on-mobile-network flag.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewManager sInstance;

    private boolean mPlayOnMobileNetwork;

    public static VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        // Only stored; unlike the real player, nothing here reads it before playing.
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }
}
