/*
 * Delivers a finished image result to a listener and then signals that loading has finished. The
 * loader argument is not kept.
 */
package com.bytedance.bdtracker;

public class ResultDispatchTask implements Runnable {
    public final ImageLoader.ImageListener listener;
    public final ImageLoader.ImageContainer result;

    public ResultDispatchTask(ImageLoader imageLoader, ImageLoader.ImageListener listener, ImageLoader.ImageContainer result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onResponse(result, true);
        listener.onLoadingFinished();
    }
}
