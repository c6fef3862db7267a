package com.fenvorix.easyplayer.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.bdtracker.an0;
import com.bytedance.bdtracker.dk0;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.mm0;
import com.fenvorix.easyplayer.R;

public class VersionDialog extends dk0 {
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
        c.a(view);
        ButterKnife.bind(this, view);
    }

    public VersionDialog setVersionInfo(an0 info) {
        mTvVersion.setText(String.format(le.a(new byte[]{}, new byte[]{}), info.a));
        mTvMessage.setText(info.d.replaceAll(le.a(new byte[]{}, new byte[]{}), "\n"));
        a(BUTTON_POSITIVE, le.a(new byte[]{}, new byte[]{}), null);
        if (info.e) {
            setCancelable(false);
        } else {
            a(BUTTON_NEGATIVE, le.a(new byte[]{}, new byte[]{}), null);
        }
        setOnShowListener(dialog -> {
            a(BUTTON_POSITIVE).setOnClickListener(v -> mm0.c(context, info.c));
            a(BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
        });
        return this;
    }
}
