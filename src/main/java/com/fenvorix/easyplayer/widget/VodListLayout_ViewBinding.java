/*
 * Fills and clears the four bound view fields of a VodListLayout when ButterKnife.bind in initView
 * asks for it. The constructor looks up each view by id in the inflated layout and casts it.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls those
 * fields and the stored target, so a second call finds no target and throws IllegalStateException.
 */
package com.fenvorix.easyplayer.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class VodListLayout_ViewBinding implements Unbinder {
    public VodListLayout target;

    public VodListLayout_ViewBinding(VodListLayout target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mTvCopyAll = Utils.findRequiredViewAsType(source, R.id.tv_copy_all, le.a(new byte[]{}, new byte[]{}), TextView.class);
        target.mRvDown = Utils.findRequiredViewAsType(source, R.id.rv_down, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, le.a(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
        VodListLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvCopyAll = null;
        target.mRvDown = null;
        target.mTvSubTitle = null;
    }
}
