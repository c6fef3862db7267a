/*
 * Builds a bottom sheet dialog whose only content is the url. Set url before calling create,
 * because the text is copied in at creation and later changes do not reach a dialog that already
 * exists.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoParseSheet {
    public final Context context;
    public String url;

    public VideoParseSheet(Context context) {
        this.context = context;
    }

    public BottomSheetDialog create() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        TextView urlView = new TextView(context);
        urlView.setText(url);
        dialog.setContentView(urlView);
        return dialog;
    }
}
