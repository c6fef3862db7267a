/*
 * Butter Knife binder for VersionDialog: the constructor finds the title, version and message text
 * views in the source view and stores them in the dialog's fields, and unbind clears those fields
 * so the dialog stops holding the views.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class VersionDialog_ViewBinding implements Unbinder {
  public VersionDialog target;

  public VersionDialog_ViewBinding(VersionDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatTextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatTextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VersionDialog target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{
    }, new byte[]{
    }));
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTvMessage = null;
  }
}
