/*
 * Binds an InPutDialog's title, input field and underline from the inflated layout for
 * ButterKnife, and unbind clears those fields. Each lookup is required, so a missing view or a
 * view of the wrong type fails during construction. unbind throws on a second call because the
 * first one clears target.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class InPutDialog_ViewBinding implements Unbinder {
    public InPutDialog target;

    public InPutDialog_ViewBinding(InPutDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, 2131230857, le.a(new byte[]{}, new byte[]{}), AppCompatEditText.class);
        // Only a plain View is required here, so no type cast check runs.
        target.mVLine = Utils.findRequiredView(source, 2131231240, le.a(new byte[]{}, new byte[]{}));
    }

    @Override
    public void unbind() {
        InPutDialog target = this.target;
        if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        this.target = null;

        target.mTvTitle = null;
        target.mEtInput = null;
        target.mVLine = null;
    }
}
