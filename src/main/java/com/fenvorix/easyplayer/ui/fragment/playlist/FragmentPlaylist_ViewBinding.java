/*
 * Connects FragmentPlaylist's view fields, including its tab layout, to the views of its inflated
 * layout and sends taps on the search button to onViewClicked. The constructor does every lookup
 * at once, and each fails immediately if the id is absent or the view has another type; unbind
 * clears those fields and the click listener, and may run only once per binding.
 */
package com.fenvorix.easyplayer.ui.fragment.playlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;

public class FragmentPlaylist_ViewBinding implements Unbinder {
  public FragmentPlaylist target;

  /**
   * Kept so unbind can remove the click listener from this exact view after the fragment's fields
   * are set to null.
   */
  public View ibSearchView;

  public FragmentPlaylist_ViewBinding(final FragmentPlaylist target, View source) {
    this.target = target;

    View view;
    target.mRvPlayList = Utils.findRequiredViewAsType(source, R.id.rv_play_list, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, le.a(new byte[]{}, new byte[]{}), SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_search, le.a(new byte[]{}, new byte[]{}));
    target.mIbSearch = Utils.castView(view, R.id.ib_search, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibSearchView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not open several
    // search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, le.a(new byte[]{}, new byte[]{}), TabLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPlaylist target = this.target;
    // Target is nulled on the first call, so calling unbind a second time fails here rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mRvPlayList = null;
    target.mSrl = null;
    target.mTvTitle = null;
    target.mIbSearch = null;
    target.mTabLayout = null;
    target.mTvError = null;
    target.mEmptyView = null;

    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
