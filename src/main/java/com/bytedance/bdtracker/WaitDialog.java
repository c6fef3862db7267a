/*
 * A dialog that uses the permission wait theme and shows the permission_dialog_wait layout.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.yanzhenjie.permission.R;

public class WaitDialog extends BaseDialog {

    public WaitDialog(Context context) {
        super(context, R.style.Permission_Theme_Dialog_Wait);
        setContentView(R.layout.permission_dialog_wait);
    }
}
