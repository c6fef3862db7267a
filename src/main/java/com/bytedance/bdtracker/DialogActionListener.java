/*
 * Item-action listener that closes the dialog held by a DialogHolder when certain item positions
 * are acted on.
 */
package com.bytedance.bdtracker;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the holder's dialog for the item actions 2, 3 and 5.
 */

public class DialogActionListener implements ItemActionPanel.OnItemActionListener {
    public final DialogHolder holder;

    public DialogActionListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemAction(View view, int position) {
        // Any other position falls through with no effect. The null check covers a holder whose
        // dialog field is null.
        switch (position) {
            case 2:
            case 3:
            case 5:
                Dialog dialog = holder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
        }
    }
}
