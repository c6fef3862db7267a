/*
 * Binding for EmptyViewBinder$ViewHolder. The constructor looks up a required TextView with the
 * text id in the source view and stores it nowhere, then throws. unbind always throws
 * IllegalStateException.
 */
package com.fenvorix.easyplayer.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;

public class EmptyViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public EmptyViewBinder$ViewHolder_ViewBinding(EmptyViewBinder$ViewHolder target, View source) {
    TextView view;
    view = Utils.findRequiredViewAsType(source, R.id.text, le.a(new byte[]{}, new byte[]{}), TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
  }
}
