/*
 * Wires the history screen's views into a HistoryActivity and later undoes that wiring. The
 * constructor looks up each required view by id in the given root, casts it to the field's type
 * and stores it on the activity. The back and more buttons also get debounced click listeners, and
 * both forward to onViewClicked with the clicked view. The two button views are kept in fields so
 * unbind can detach their listeners; unbind may run once per binding, since it clears the target
 * first and a second call throws.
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

public class HistoryActivity_ViewBinding implements Unbinder {
    public HistoryActivity target;
    /**
     * Kept only so unbind can remove the listener set on the back button.
     */
    public View backView;
    public View moreView;

    public HistoryActivity_ViewBinding(final HistoryActivity historyActivity, View view) {
        this.target = historyActivity;
        // findRequiredView throws when the id is not found, so a layout without ib_back fails at
        // bind time instead of leaving a null field to crash later.
        View backButton = Utils.findRequiredView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
        historyActivity.mIbBack = Utils.castView(backButton, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
        this.backView = backButton;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap runs onViewClicked once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Passing the clicked view through lets the one onViewClicked method receive
                // clicks from both the back and more buttons.
                historyActivity.onViewClicked(view2);
            }
        });
        historyActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        View moreButton = Utils.findRequiredView(view, R.id.ib_more, le.a(new byte[]{}, new byte[]{}));
        historyActivity.mIbMore = Utils.castView(moreButton, R.id.ib_more, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
        this.moreView = moreButton;
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                historyActivity.onViewClicked(view2);
            }
        });
        historyActivity.mRvData = Utils.findRequiredViewAsType(view, R.id.rv_data, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
        historyActivity.mTvError = Utils.findRequiredViewAsType(view, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        historyActivity.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryActivity historyActivity = this.target;
        // A null target means unbind has already run, and the exception makes that repeated call
        // visible.
        if (historyActivity == null) {
            throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        }
        this.target = null;
        historyActivity.mIbBack = null;
        historyActivity.mTvTitle = null;
        historyActivity.mIbMore = null;
        historyActivity.mRvData = null;
        historyActivity.mTvError = null;
        historyActivity.mEmptyView = null;
        // The listener is removed before the view reference is dropped, so the button no longer
        // holds the anonymous listener, which captures the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
