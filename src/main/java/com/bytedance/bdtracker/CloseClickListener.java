/*
 * Handles a tap on a close control: it dismisses the holder's dialog if there is one, tells the
 * interaction listener if there is one, then reports a click_close event for the holder's ad data.
 */
package com.bytedance.bdtracker;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final DialogHolder holder;

    public CloseClickListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        if (holder.interactionListener != null) {
            holder.interactionListener.onAdDismiss();
        }
        // The report is sent even when both the dialog and the listener are null.
        EventReporter.report(holder.context, holder.adData, "interaction", "click_close");
    }
}
