/*
 * Binds the ten views of a comment row by id: title, summary, three cover images and their row
 * container, a fourth cover inside a card, and the name and time texts. unbind clears every field
 * and the target, and may run only once.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class CommentItemBinder$ViewHolder_ViewBinding implements Unbinder {
  public CommentItemBinder.ViewHolder target;

  public CommentItemBinder$ViewHolder_ViewBinding(CommentItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. A missing id or a mismatched type throws partway through, and
    // fields assigned before that point stay set on the holder.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mIvCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mIvCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mIvCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    // mLlCover holds the three-image row and mCvCover the card around mIvCover4; CommentItemBinder
    // shows one of the two and hides the other.
    target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mIvCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mCvCover = Utils.findRequiredViewAsType(source, R.id.cv_cover, le.a(new byte[]{}, new byte[]{}), CardView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemBinder.ViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    // Clearing the fields leaves the holder holding no views after unbind.
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mIvCover1 = null;
    target.mIvCover2 = null;
    target.mIvCover3 = null;
    target.mLlCover = null;
    target.mIvCover4 = null;
    target.mCvCover = null;
    target.mTvName = null;
    target.mTvTime = null;
  }
}
