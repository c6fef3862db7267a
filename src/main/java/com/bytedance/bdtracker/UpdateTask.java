/*
 * Stores an update's result on the owning TrackerController and logs it through DrLog's writer
 * when one is set. It then hands the result to the controller's callback if one is present.
 */
package com.bytedance.bdtracker;

import com.bytedance.embed_device_register.DrLogWriter;

public final class UpdateTask implements Runnable {
    public final TrackerController.UpdateHolder owner;
    public final UpdateResult source;

    public UpdateTask(TrackerController.UpdateHolder owner2, UpdateResult source2) {
        this.owner = owner2;
        this.source = source2;
    }

    @Override
    public final void run() {
        // The result is stored before logging and the callback, so the callback receives this same
        // value. The cast requires the source to hold a TrackerResult.
        this.owner.outer.result = (TrackerController.TrackerResult) this.source.result;
        String message = TrackerController.tag + "update: " + this.owner.outer.result.getInfo();
        DrLogWriter logWriter = DrLog.writer;
        if (logWriter != null) {
            logWriter.logD("TrackerDr", message, null);
        }
        TrackerController trackerController = this.owner.outer;
        DrTracker.ResultCallback callback = trackerController.callback;
        if (callback != null) {
            callback.onResult(trackerController.result);
        }
    }
}
