/*
 * Connects a FormatStringBinder.ViewHolder to its one text view through ButterKnife's Unbinder.
 * The constructor looks the view up by id, and unbind clears it; a second unbind throws.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class FormatStringBinder$ViewHolder_ViewBinding implements Unbinder {
  public FormatStringBinder.ViewHolder target;

  public FormatStringBinder$ViewHolder_ViewBinding(FormatStringBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FormatStringBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    // The holder reference is cleared before the field, so any later unbind call meets the null
    // check above.
    this.target = null;

    target.mTvTitle = null;
  }
}
