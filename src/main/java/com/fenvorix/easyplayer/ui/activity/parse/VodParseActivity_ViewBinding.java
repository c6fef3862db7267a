/*
 * Connects a VodParseActivity to the views in its inflated layout. The constructor looks up each
 * required view by id under source, casts it to the field's type, stores it on the activity, and
 * hooks three of the views to the activity's onViewClicked(View). Those three views are also kept
 * on this object so unbind() can detach their listeners. unbind() must follow the constructor and
 * may run only once; it clears the activity's view fields so they no longer hold the views.
 */
package com.fenvorix.easyplayer.ui.activity.parse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.widget.VodListLayout;

public class VodParseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it and uses that to reject a second call.
   */
  public VodParseActivity target;

  /**
   * Retained only so unbind() can remove the click listener set in the constructor; the same holds
   * for the next two fields.
   */
  public View ibBackView;

  public View tvDescriptionView;

  public View ibLikeView;

  public VodParseActivity_ViewBinding(final VodParseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception, using the description string, when the id is
    // absent, so a layout missing any of these views stops binding at once rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
    target.mIbBack = Utils.castView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibBackView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession; all three
    // clickable views call the same onViewClicked, which receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step and is used for views that need no
    // listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mVllM3u8 = Utils.findRequiredViewAsType(source, R.id.vll_m3u8, le.a(new byte[]{}, new byte[]{}), VodListLayout.class);
    target.mVllShare = Utils.findRequiredViewAsType(source, R.id.vll_share, le.a(new byte[]{}, new byte[]{}), VodListLayout.class);
    target.mVllDownload = Utils.findRequiredViewAsType(source, R.id.vll_download, le.a(new byte[]{}, new byte[]{}), VodListLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, le.a(new byte[]{}, new byte[]{}), ProgressBar.class);
    target.mLlVod = Utils.findRequiredViewAsType(source, R.id.ll_vod, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, le.a(new byte[]{}, new byte[]{}), VideoView.class);
    target.mNsv = Utils.findRequiredViewAsType(source, R.id.nsv, le.a(new byte[]{}, new byte[]{}), NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_description, le.a(new byte[]{}, new byte[]{}));
    target.mTvDescription = Utils.castView(view, R.id.tv_description, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_like, le.a(new byte[]{}, new byte[]{}));
    target.mIbLike = Utils.castView(view, R.id.ib_like, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
    ibLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVodName = Utils.findRequiredViewAsType(source, R.id.tv_vod_name, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mLlAdDescription = Utils.findRequiredViewAsType(source, R.id.ll_ad_description, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
    VodParseActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mVllM3u8 = null;
    target.mVllShare = null;
    target.mVllDownload = null;
    target.mPbLoading = null;
    target.mLlVod = null;
    target.mVideoView = null;
    target.mNsv = null;
    target.mTvDescription = null;
    target.mIbLike = null;
    target.mTvVodName = null;
    target.mTvSubTitle = null;
    target.mLlAdDescription = null;

    // Removing the listeners stops these views from calling back into the released activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    ibLikeView.setOnClickListener(null);
    ibLikeView = null;
  }
}
