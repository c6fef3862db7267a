/*
 * Binds the film list screen's views into a FilmListActivity and releases them again. The
 * constructor resolves each required view by id, casts it and assigns it to the activity's
 * matching field. Only the back button gets a click listener, a debounced one that calls
 * onViewClicked. unbind clears the target, nulls each bound field and detaches the back listener;
 * a second call throws because the target is already null.
 */
package com.fenvorix.easyplayer.ui.activity.filmlist;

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

public class FilmListActivity_ViewBinding implements Unbinder {
    public FilmListActivity target;
    /**
     * Held so unbind can remove the listener set on this view.
     */
    public View backView;

    public FilmListActivity_ViewBinding(final FilmListActivity filmListActivity, View view) {
        this.target = filmListActivity;
        // If ib_back is absent from the layout, the bind fails here rather than leaving mIbBack
        // null.
        View backButton = Utils.findRequiredView(view, R.id.ib_back, le.a(new byte[]{}, new byte[]{}));
        filmListActivity.mIbBack = Utils.castView(backButton, R.id.ib_back, le.a(new byte[]{}, new byte[]{}), AppCompatImageButton.class);
        this.backView = backButton;
        // Debounced, so a rapid double tap calls onViewClicked, and thus finish, once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                filmListActivity.onViewClicked();
            }
        });
        filmListActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        filmListActivity.mRvFilm = Utils.findRequiredViewAsType(view, R.id.rv_film, le.a(new byte[]{}, new byte[]{}), RecyclerView.class);
        // Resolved as a SmartRefreshLayout; a view of another type at srl makes the bind fail here
        // rather than at later use.
        filmListActivity.mSrl = Utils.findRequiredViewAsType(view, R.id.srl, le.a(new byte[]{}, new byte[]{}), SmartRefreshLayout.class);
        filmListActivity.mTvError = Utils.findRequiredViewAsType(view, R.id.tv_error, le.a(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        filmListActivity.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, le.a(new byte[]{}, new byte[]{}), LinearLayout.class);
    }

    @Override
    public void unbind() {
        FilmListActivity filmListActivity = this.target;
        if (filmListActivity == null) {
            // Reached only when unbind runs a second time on the same binding.
            throw new IllegalStateException(le.a(new byte[]{}, new byte[]{}));
        }
        this.target = null;
        filmListActivity.mIbBack = null;
        filmListActivity.mTvTitle = null;
        filmListActivity.mRvFilm = null;
        filmListActivity.mSrl = null;
        filmListActivity.mTvError = null;
        filmListActivity.mEmptyView = null;
        // Detaching the listener releases the reference to the activity that the back button held
        // through it.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
