/*
 * Attaches CollectActivity's annotated fields to views under a source view and sends clicks on the
 * back and more buttons to onViewClicked. Both clickable views are kept in fields so unbind can
 * detach their listeners, and each listener passes the clicked view so the activity's switch on
 * its id picks the action. The remaining views are only looked up and cast. unbind may run once:
 * it clears the target, nulls all six fields and removes both listeners.
 */
package com.fenvorix.easyplayer.ui.activity.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity target;

  public View viewBack;

  public View viewMore;

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view, naming the field through
    // the le.a description.
    view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
    target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded rather than a fixed action, because one onViewClicked
        // handles both buttons by id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    // The local view variable is reused, so viewMore must take this button before view is
    // reassigned.
    view = Utils.findRequiredView(source, R.id.ib_more, le.a(new byte[]{}, new byte[]{}));
    target.mIbMore = Utils.castView(view, R.id.ib_more, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view of another type makes it
    // throw.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbMore = null;
    target.mRvData = null;
    target.mTvError = null;
    target.mEmptyView = null;

    // Each anonymous listener captured the activity, so both listeners are removed to release that
    // reference from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
