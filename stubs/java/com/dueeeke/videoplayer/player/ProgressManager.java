// Stand-in for DKPlayer's ProgressManager: where VideoView keeps and finds the position of a URL.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
