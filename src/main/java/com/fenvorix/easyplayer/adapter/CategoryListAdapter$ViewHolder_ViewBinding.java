/*
 * Binds the category ViewHolder's text view from its item view and later releases it: the
 * constructor looks up the required TextView by id and stores it on the holder, and unbind clears
 * it again.
 */
package com.fenvorix.easyplayer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryListAdapter.ViewHolder target;

  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not a
    // TextView, so the row layout must contain it.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, le.a(new byte[]{}, new byte[]{}), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mTvCategory = null;
  }
}
