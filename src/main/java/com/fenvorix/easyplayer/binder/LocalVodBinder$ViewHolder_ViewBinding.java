/*
 * Connects the four view fields of a LocalVodBinder.ViewHolder to the child views of an inflated
 * row, and clears them again in unbind. The constructor runs when the holder's own constructor
 * calls ButterKnife.bind. Each view is found by the same id that the holder's @BindView annotation
 * carries. After that, unbind can be called exactly once.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class LocalVodBinder$ViewHolder_ViewBinding implements Unbinder {
  public LocalVodBinder.ViewHolder target;

  public LocalVodBinder$ViewHolder_ViewBinding(LocalVodBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class makes this lookup throw, so a layout without one
    // of these ids fails when the holder is created rather than later during binding.
    target.mIvCover = Utils.findRequiredViewAsType(source, 2131230897, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231224, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, 2131231218, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, 2131231201, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LocalVodBinder.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind ends up here and throws, so
    // unbinding is one-shot.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views after unbind.
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvSite = null;
    target.mTvDate = null;
  }
}
