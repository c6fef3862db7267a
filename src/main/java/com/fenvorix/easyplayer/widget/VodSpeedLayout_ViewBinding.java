/*
 * Binds and releases the six speed labels of a VodSpeedLayout for ButterKnife. The constructor
 * finds each label by id in the inflated view and casts it to TextView. findRequiredViewAsType
 * throws when an id is absent or points to a view of another type.
 */
package com.fenvorix.easyplayer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class VodSpeedLayout_ViewBinding implements Unbinder {
    public VodSpeedLayout target;

    public VodSpeedLayout_ViewBinding(VodSpeedLayout target, View source) {
        this.target = target;

        target.mTv050 = Utils.findRequiredViewAsType(source, R.id.tv_0_5, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTv075 = Utils.findRequiredViewAsType(source, R.id.tv_0_75, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTv100 = Utils.findRequiredViewAsType(source, R.id.tv_1_0, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTv125 = Utils.findRequiredViewAsType(source, R.id.tv_1_25, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTv150 = Utils.findRequiredViewAsType(source, R.id.tv_1_5, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTv200 = Utils.findRequiredViewAsType(source, R.id.tv_2_0, le.a(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
        VodSpeedLayout target = this.target;
        // unbind works only once: the first call clears the target, so a repeat call ends up here
        // and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        }
        this.target = null;

        // These fields are cleared after the target is dropped. Any later use of the labels
        // through the layout meets null.
        target.mTv050 = null;
        target.mTv075 = null;
        target.mTv100 = null;
        target.mTv125 = null;
        target.mTv150 = null;
        target.mTv200 = null;
    }
}
