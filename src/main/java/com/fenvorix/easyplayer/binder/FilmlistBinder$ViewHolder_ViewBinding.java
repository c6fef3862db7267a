/*
 * Connects a FilmlistBinder.ViewHolder to the seven views of one inflated film row, implementing
 * ButterKnife's Unbinder. The constructor looks each view up in source by id and stores it in the
 * holder's public fields. unbind reverses this by clearing the stored holder first and then every
 * field. The two calls must run in that order: a second unbind throws.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class FilmlistBinder$ViewHolder_ViewBinding implements Unbinder {
  public FilmlistBinder.ViewHolder target;

  public FilmlistBinder$ViewHolder_ViewBinding(FilmlistBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks this id or the view is of another type, so
    // the row layout must contain all seven ids with matching AppCompat classes.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvLi1 = Utils.findRequiredViewAsType(source, R.id.tv_li1, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvLi2 = Utils.findRequiredViewAsType(source, R.id.tv_li2, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvLi3 = Utils.findRequiredViewAsType(source, R.id.tv_li3, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvLi4 = Utils.findRequiredViewAsType(source, R.id.tv_li4, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field clean-up below can
    // still reach the holder.
    FilmlistBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    // Clearing this.target first makes the null check above reject any later call.
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvLi1 = null;
    target.mTvLi2 = null;
    target.mTvLi3 = null;
    target.mTvLi4 = null;
  }
}
