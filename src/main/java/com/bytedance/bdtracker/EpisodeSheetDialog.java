/*
 * Bottom sheet that shows an episode name above its url. Tapping the url copies it to the
 * clipboard, shows a toast and closes the sheet.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class EpisodeSheetDialog extends BottomSheetDialog {

    public EpisodeSheetDialog(Context context, String name, String url) {
        super(context);
        // The layout is built in code, stacking the two text views vertically in the order they
        // are added.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView nameView = new TextView(context);
        nameView.setText(name);
        layout.addView(nameView);
        TextView urlView = new TextView(context);
        urlView.setText(url);
        // The lambda captures the constructor's url argument, so the copied text is always the
        // value given at construction.
        urlView.setOnClickListener(v -> {
            AppUtils.copyToClipboard(context, url);
            FileUtils.showToast(context, le.a(new byte[]{}, new byte[]{}));
            dismiss();
        });
        layout.addView(urlView);
        setContentView(layout);
    }
}
