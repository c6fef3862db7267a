/*
 * Attaches AboutActivity's annotated fields to views found under a source view and sends
 * back-button clicks to onViewClicked. The constructor looks each view up by id and casts it to
 * the declared widget type, keeping the back button in viewBack so unbind can later detach its
 * listener. unbind may run once: it clears the target, nulls every bound field and removes the
 * click listener.
 */
package com.fenvorix.easyplayer.ui.activity.about;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View viewBack;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the le.a text as the description in
    // the error message.
    view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
    target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mIvBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, le.a(new byte[]{}, new byte[]{}), AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mIvBarcode = null;

    // The anonymous listener holds the activity, so removing it drops that reference from the
    // view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
