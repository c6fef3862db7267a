/*
 * Fills MenuDialog's list, title, divider and two spacer fields from the inflated layout for
 * ButterKnife, and unbind nulls them again. Each lookup is required and type-checked, except the
 * divider, which is taken as a plain View. A missing view makes construction throw. unbind clears
 * target first, so a second call throws IllegalStateException instead of touching the dialog.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class MenuDialog_ViewBinding implements Unbinder {
    public MenuDialog target;

    public MenuDialog_ViewBinding(MenuDialog target, View source) {
        this.target = target;

        // These ids must match the layout MenuDialog inflates; the title id is the same one the
        // other bindings use for their title views.
        target.mRvSource = Utils.findRequiredViewAsType(source, 2131230972, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.mVDivider = Utils.findRequiredView(source, 2131231239, le.a(new byte[]{}, new byte[]{}));
        target.mSpace = Utils.findRequiredViewAsType(source, 2131231010, le.a(new byte[]{}, new byte[]{}), Space.class);
        target.mSpaceBottom = Utils.findRequiredViewAsType(source, 2131231011, le.a(new byte[]{}, new byte[]{}), Space.class);
    }

    @Override
    public void unbind() {
        MenuDialog target = this.target;
        if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        this.target = null;

        target.mRvSource = null;
        target.mTvTitle = null;
        target.mVDivider = null;
        target.mSpace = null;
        target.mSpaceBottom = null;
    }
}
