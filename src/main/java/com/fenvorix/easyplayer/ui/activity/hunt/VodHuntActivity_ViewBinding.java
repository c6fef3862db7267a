/*
 * ButterKnife binding for the search screen. The constructor looks up eleven required views in
 * source, stores them in the activity's fields, and wires the back and search buttons to
 * onViewClicked. unbind clears those fields and both listeners. unbind may run only once per
 * binding.
 */
package com.fenvorix.easyplayer.ui.activity.hunt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.fenvorix.easyplayer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VodHuntActivity_ViewBinding implements Unbinder {
  public VodHuntActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View ibBackView;

  public View ibSearchView;

  public VodHuntActivity_ViewBinding(final VodHuntActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the le.a string
    // is the description used in that exception's message.
    view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
    // castView throws IllegalStateException if the found view is not an AppCompatImageButton.
    target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after one
    // fires, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_search, le.a(new byte[]{}, new byte[]{}));
    target.mIbSearch = Utils.castView(view, R.id.ib_search, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtKeyWords = Utils.findRequiredViewAsType(source, R.id.et_key_words, le.a(new byte[]{}, new byte[]{}), AppCompatEditText.class);
    target.mLlFlowTag = Utils.findRequiredViewAsType(source, R.id.ll_flow_tag, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, le.a(new byte[]{}, new byte[]{}), TagFlowLayout.class);
    // This view is only looked up here; the binding attaches no listener to it.
    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, le.a(new byte[]{}, new byte[]{}), TagFlowLayout.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, le.a(new byte[]{}, new byte[]{}), ProgressBar.class);
    target.mRvHunt = Utils.findRequiredViewAsType(source, R.id.rv_hunt, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
  }

  @Override
  public void unbind() {
    VodHuntActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mIbBack = null;
    target.mTitle = null;
    target.mIbSearch = null;
    target.mEtKeyWords = null;
    target.mLlFlowTag = null;
    target.mFlHistory = null;
    target.mIvClearHistory = null;
    target.mFlHot = null;
    target.mLlLoading = null;
    target.mProgress = null;
    target.mRvHunt = null;

    // The listeners are removed because the anonymous listeners capture target; otherwise the
    // views would keep the activity reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
