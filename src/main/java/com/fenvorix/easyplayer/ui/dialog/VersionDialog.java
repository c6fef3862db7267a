/*
 * Shows version details from an EventRecord: a formatted version string, a message with each match
 * of a pattern turned into a line break, and a positive button that passes info.c to
 * AppUtils.openUrl. When info.e is false there is also a negative button that closes the dialog.
 * setVersionInfo must run before show, since it sets up the buttons and the show listener.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.bdtracker.EventRecord;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.fenvorix.easyplayer.R;

public class VersionDialog extends AlertDialog {
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.tv_version)
    public AppCompatTextView mTvVersion;
    @BindView(R.id.tv_message)
    public AppCompatTextView mTvMessage;

    public Context context;

    public VersionDialog(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, 2131427427, null);
        setView(view);
        ButterKnife.bind(this, view);
    }

    public VersionDialog setVersionInfo(EventRecord info) {
        mTvVersion.setText(String.format(le.a(new byte[]{}, new byte[]{}), info.a));
        // replaceAll treats its first argument as a regular expression, and every match becomes a
        // newline.
        mTvMessage.setText(info.d.replaceAll(le.a(new byte[]{}, new byte[]{}), "\n"));
        setButton(BUTTON_POSITIVE, le.a(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null);
        // When info.e is true, Back and outside taps cannot close the dialog and no negative
        // button is added, leaving only the positive action.
        if (info.e) {
            setCancelable(false);
        } else {
            setButton(BUTTON_NEGATIVE, le.a(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null);
        }
        setOnShowListener(dialog -> {
            // Replacing the click listener means the positive button does not dismiss, so the
            // dialog stays up after it is pressed.
            getButton(BUTTON_POSITIVE).setOnClickListener(v -> AppUtils.openUrl(context, info.c));
            getButton(BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
        });
        return this;
    }
}
