/*
 * Connects the title, category, website and time fields of a VodHuntBinder.ViewHolder to the views
 * of an inflated row, and clears them in unbind. It is created through ButterKnife.bind in the
 * holder's constructor. The title and time use ids from butterknife.R, while the other two use
 * numeric ids, matching the holder's @BindView annotations.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class VodHuntBinder$ViewHolder_ViewBinding implements Unbinder {
  public VodHuntBinder.ViewHolder target;

  public VodHuntBinder$ViewHolder_ViewBinding(VodHuntBinder.ViewHolder target, View source) {
    this.target = target;

    // Any lookup here throws if its view is absent or not an AppCompatTextView, so the row layout
    // must contain all four ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mCat = Utils.findRequiredViewAsType(source, 2131230812, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mWebsite = Utils.findRequiredViewAsType(source, 2131231248, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VodHuntBinder.ViewHolder target = this.target;
    // target becomes null after the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    // Clearing the fields releases the holder's hold on the row's views.
    target.mTitle = null;
    target.mCat = null;
    target.mWebsite = null;
    target.mTime = null;
  }
}
