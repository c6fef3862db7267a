/*
 * Adapts the SDK widget's two-method dialog listener to the holder's callback. The callback is
 * read on each call, so a callback replaced later is still reached.
 */
package com.bytedance.bdtracker;

import android.app.Dialog;

/**
 * Forwards the dialog callbacks to the holder's callback.
 */

public class DialogCallbackAdapter implements com.bytedance.sdk.openadsdk.core.widget.b.a {
  public final AdDialogHolder owner;

  public DialogCallbackAdapter(DialogController controller, AdDialogHolder owner) {
    this.owner = owner;
  }

  /**
   * a maps to onConfirm and b maps to onCancel. With no callback set, the event is dropped.
   */
  @Override public void a(Dialog dialog) {
    AdDialogHolder.Callback callback = owner.callback;
    if (callback != null) {
      callback.onConfirm(dialog);
    }
  }

  @Override public void b(Dialog dialog) {
    AdDialogHolder.Callback callback = owner.callback;
    if (callback != null) {
      callback.onCancel(dialog);
    }
  }
}
