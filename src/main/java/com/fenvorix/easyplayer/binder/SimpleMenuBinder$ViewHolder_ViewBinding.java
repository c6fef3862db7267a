/*
 * Connects the title, subtitle and divider of a SimpleMenuBinder.ViewHolder to the views of an
 * inflated row, and clears them in unbind. ButterKnife.bind in the holder's constructor creates
 * it, with the same ids as the holder's annotations.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class SimpleMenuBinder$ViewHolder_ViewBinding implements Unbinder {
  public SimpleMenuBinder.ViewHolder target;

  public SimpleMenuBinder$ViewHolder_ViewBinding(SimpleMenuBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of the wrong type, so a layout mismatch shows
    // up as soon as a holder is built.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, 2131231221, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    // The divider is looked up as a plain View, so no type check is made for it.
    target.mDivider = Utils.findRequiredView(source, 2131230851, le.a(new byte[]{}, new byte[]{}));
  }

  @Override
  public void unbind() {
    SimpleMenuBinder.ViewHolder target = this.target;
    // Once unbound, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mDivider = null;
  }
}
