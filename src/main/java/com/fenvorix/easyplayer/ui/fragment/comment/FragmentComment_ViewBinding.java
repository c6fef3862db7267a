/*
 * Connects FragmentComment's view fields to the views of its inflated layout and sends taps on the
 * search button to onViewClicked. The constructor does every lookup at once, and each one fails
 * immediately if the id is absent or the view has another type; unbind then clears those fields
 * and the click listener, and may run only once per binding.
 */
package com.fenvorix.easyplayer.ui.fragment.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;

public class FragmentComment_ViewBinding implements Unbinder {
  public FragmentComment target;

  /**
   * Kept so unbind can remove the click listener from this exact view after the fragment's fields
   * are cleared.
   */
  public View ibSearchView;

  public FragmentComment_ViewBinding(final FragmentComment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_search, le.a(new byte[]{}, new byte[]{}));
    target.mIbSearch = Utils.castView(view, R.id.ib_search, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibSearchView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not start the
    // search screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, le.a(new byte[]{}, new byte[]{}), SmartRefreshLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentComment target = this.target;
    // Target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mTvTitle = null;
    target.mIbSearch = null;
    target.mRvComment = null;
    target.mSrl = null;
    target.mTvError = null;
    target.mEmptyView = null;

    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
