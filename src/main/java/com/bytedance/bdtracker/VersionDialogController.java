/*
 * Reacts to update-check results from DownloadManager. An available update opens a VersionDialog
 * filled from the record, no update shows a toast, and a failure dismisses the SnackDialog
 * controller before showing a toast.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.fenvorix.easyplayer.ui.dialog.VersionDialog;

public final class VersionDialogController implements DownloadManager.Listener {
    public final Context context;
    public final SnackDialog controller;

    public VersionDialogController(Context context, SnackDialog controller) {
        this.context = context;
        this.controller = controller;
    }


    @Override
    public void onUpdate(EventRecord record) {
        // Builds a new dialog for each update result, bound to the stored context.
        VersionDialog dialog = new VersionDialog(context);
        dialog.setVersionInfo(record);
        dialog.show();
    }

    @Override
    public void onNoUpdate() {
        FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFailed() {
        controller.dismiss();
        FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
    }
}
