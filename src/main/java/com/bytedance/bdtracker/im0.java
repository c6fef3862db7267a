package com.bytedance.bdtracker;

import android.content.Context;

import com.fenvorix.easyplayer.ui.dialog.VersionDialog;

public final class im0 implements DownloadManager.Listener {
    public final Context context;
    public final cn0 controller;

    public im0(Context context, cn0 controller) {
        this.context = context;
        this.controller = controller;
    }


    @Override
    public void onUpdate(an0 record) {
        VersionDialog dialog = new VersionDialog(context);
        dialog.setVersionInfo(record);
        dialog.show();
    }

    @Override
    public void onNoUpdate() {
        y20.e(context, le.a(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFailed() {
        controller.dismiss();
        y20.e(context, le.a(new byte[]{}, new byte[]{}));
    }
}
