/*
 * Connects the image, count, title and time fields of a PlaylistBinder.ViewHolder to the views of
 * an inflated row, and clears them in unbind. It is constructed through the ButterKnife.bind call
 * in the holder's constructor, using the ids of the holder's @BindView annotations. unbind can
 * succeed only once.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.widget.SquareImageView;

public class PlaylistBinder$ViewHolder_ViewBinding implements Unbinder {
  public PlaylistBinder.ViewHolder target;

  public PlaylistBinder$ViewHolder_ViewBinding(PlaylistBinder.ViewHolder target, View source) {
    this.target = target;

    // If the view is absent or not a SquareImageView, this lookup throws at holder creation, and
    // the same holds for the three text views below.
    target.mSivImage = Utils.findRequiredViewAsType(source, 2131231003, le.a(new byte[]{}, new byte[]{}), SquareImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, 2131231198, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, 2131231223, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistBinder.ViewHolder target = this.target;
    // After the first unbind, target is null, so any further call throws here.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    // Dropping these references lets the row's views be released independently of the holder.
    target.mSivImage = null;
    target.mTvCount = null;
    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
