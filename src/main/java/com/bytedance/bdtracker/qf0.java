package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class qf0 {
    public final Context context;
    public String h;

    public qf0(Context context) {
        this.context = context;
    }

    public BottomSheetDialog a() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        TextView urlView = new TextView(context);
        urlView.setText(h);
        dialog.setContentView(urlView);
        return dialog;
    }
}
