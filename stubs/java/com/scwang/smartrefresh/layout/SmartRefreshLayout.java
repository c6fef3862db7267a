// Stands in for SmartRefreshLayout 1.1: its content child between the header above and the footer below;
// pulling the content down at its top refreshes, pulling it up at its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    public static DefaultRefreshHeaderCreator headerCreator;
    public static DefaultRefreshFooterCreator footerCreator;

    public View content;
    public RefreshHeader header;
    public RefreshFooter footer;
    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;
    public RefreshState state = RefreshState.None;
    public boolean noMoreData;
    public float downY;
    /**
     * A fixed 100 dp of raw finger travel picks release-to-refresh or release-to-load. The real
     * layout damps the drag and compares it with the header or footer height times its trigger
     * rate.
     */
    public final float dragDistance = 100 * getResources().getDisplayMetrics().density;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Both creators must be set before inflation, since a null one throws here; the real
        // layout falls back to a built-in header and footer.
        header = headerCreator.createRefreshHeader(getContext(), this);
        footer = footerCreator.createRefreshFooter(getContext(), this);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        post(() -> {
            if (state == RefreshState.None) {
                setState(RefreshState.Refreshing);
                refreshListener.onRefresh(this);
            }
        });
    }

    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            postDelayed(() -> setState(RefreshState.None), header.onFinish(this, success));
        }
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> finishRefresh(true), delayed);
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            postDelayed(() -> setState(RefreshState.None), footer.onFinish(this, success));
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setNoMoreData(noMoreData);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > 0 && !content.canScrollVertically(-1) && (state == RefreshState.None || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh)) {
                    setState(dy < dragDistance ? RefreshState.PullDownToRefresh : RefreshState.ReleaseToRefresh);
                } else if (dy < 0 && !content.canScrollVertically(1) && (state == RefreshState.None || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad)) {
                    setState(-dy < dragDistance || noMoreData ? RefreshState.PullUpToLoad : RefreshState.ReleaseToLoad);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.Refreshing);
                    refreshListener.onRefresh(this);
                } else if (state == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.Loading);
                    loadMoreListener.onLoadMore(this);
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        header.onStateChanged(this, oldState, newState);
        footer.onStateChanged(this, oldState, newState);
        // Header and footer are only shown or hidden. Unlike the real layout, the content does not
        // move with the finger, and onMoving, onReleased and onStartAnimator are never called.
        header.getView().setVisibility(newState == RefreshState.PullDownToRefresh || newState == RefreshState.ReleaseToRefresh || newState == RefreshState.Refreshing ? VISIBLE : GONE);
        footer.getView().setVisibility(newState == RefreshState.PullUpToLoad || newState == RefreshState.ReleaseToLoad || newState == RefreshState.Loading ? VISIBLE : GONE);
    }
}
