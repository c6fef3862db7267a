/*
 * Binds the six views of a CategoryItemBinder row by id from the item view: cover image, title,
 * actor and genres texts, rating bar and rate text. unbind releases them all. The target is kept
 * only so unbind can clear it, and after one unbind the binding cannot be unbound again.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class CategoryItemBinder$ViewHolder_ViewBinding implements Unbinder {
  public CategoryItemBinder.ViewHolder target;

  public CategoryItemBinder$ViewHolder_ViewBinding(CategoryItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // inflated row must contain all six views with these classes.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvGenres = Utils.findRequiredViewAsType(source, R.id.tv_genres, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, le.a(new byte[]{}, new byte[]{}), RatingBar.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemBinder.ViewHolder target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    // The target reference is dropped before the fields, so the binding no longer holds the
    // holder.
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvActor = null;
    target.mTvGenres = null;
    target.mRatingBar = null;
    target.mTvRate = null;
  }
}
