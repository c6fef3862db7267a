/*
 * Connects a FormatPictureBinder.ViewHolder to its one cover image view through ButterKnife's
 * Unbinder. The constructor looks the view up by id and unbind clears it; unbind may run only
 * once.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class FormatPictureBinder$ViewHolder_ViewBinding implements Unbinder {
  public FormatPictureBinder.ViewHolder target;

  public FormatPictureBinder$ViewHolder_ViewBinding(FormatPictureBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FormatPictureBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    // Nulling the stored holder makes a repeated unbind fail on the check above.
    this.target = null;

    target.mIvCover = null;
  }
}
