/*
 * Connects a FilmlistHeaderBinder.ViewHolder to the six views of the list header row, implementing
 * ButterKnife's Unbinder. The constructor finds each view in source by id and casts it to the
 * field's AppCompat type. unbind clears the stored holder and then each field. A second unbind
 * throws IllegalStateException, because the holder reference is already null.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class FilmlistHeaderBinder$ViewHolder_ViewBinding implements Unbinder {
  public FilmlistHeaderBinder.ViewHolder target;

  public FilmlistHeaderBinder$ViewHolder_ViewBinding(FilmlistHeaderBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or of the wrong class, so the header
    // layout must provide every one of these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mTvCreateOn = Utils.findRequiredViewAsType(source, R.id.tv_create_on, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FilmlistHeaderBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvCreateOn = null;
    target.mTvUpdate = null;
    target.mTvCount = null;
    target.mTvDescription = null;
  }
}
