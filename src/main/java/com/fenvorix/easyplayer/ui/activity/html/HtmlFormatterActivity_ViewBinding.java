/*
 * Connects HtmlFormatterActivity's fields to the views in its layout and sends back and search
 * button clicks to onViewClicked, in the form ButterKnife uses. The constructor does every lookup
 * in one pass over source, and unbind reverses it by clearing the fields and detaching the
 * listeners.
 */
package com.fenvorix.easyplayer.ui.activity.html;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvorix.easyplayer.R;

public class HtmlFormatterActivity_ViewBinding implements Unbinder {
  public HtmlFormatterActivity target;

  /**
   * Kept so unbind can still reach the clickable views after the activity's fields have been set
   * to null.
   */
  public View ibBackView;

  public View ibSearchView;

  public HtmlFormatterActivity_ViewBinding(final HtmlFormatterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
    target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread's next pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both castView and findRequiredViewAsType throw if the found view is not of the given class,
    // which keeps each field's type honest.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_search, le.a(new byte[]{}, new byte[]{}));
    target.mIbSearch = Utils.castView(view, R.id.ib_search, le.a(new byte[]{}, new byte[]{}), FloatingActionButton.class);
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, le.a(new byte[]{}, new byte[]{}), ProgressBar.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
    HtmlFormatterActivity target = this.target;
    // target is nulled just below, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbSearch = null;
    target.mRvComment = null;
    target.mPbLoading = null;
    target.mTvError = null;
    target.mEmptyView = null;

    // Listeners are removed through the saved views, because the activity fields were cleared
    // above.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
