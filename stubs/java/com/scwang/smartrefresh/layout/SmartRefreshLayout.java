// Stands in for SmartRefreshLayout 1.1: its content child between the header above and the footer below;
// pulling the content down at its top refreshes, pulling it up at its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.bdtracker.bc0;
import com.bytedance.bdtracker.jc0;
import com.bytedance.bdtracker.lc0;
import com.bytedance.bdtracker.vb0;
import com.bytedance.bdtracker.wb0;
import com.bytedance.bdtracker.zb0;

public class SmartRefreshLayout extends LinearLayout implements zb0 {
    public static HeaderCreator headerCreator;
    public static FooterCreator footerCreator;

    public View content;
    public wb0 header;
    public vb0 footer;
    public lc0 refreshListener;
    public jc0 loadMoreListener;
    public bc0 state = bc0.a;
    public boolean noMoreData;
    public float downY;
    public final float dragDistance = 100 * getResources().getDisplayMetrics().density;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        header = headerCreator.create(getContext(), this);
        footer = footerCreator.create(getContext(), this);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
    }

    public void a(lc0 listener) {
        refreshListener = listener;
    }

    public void a(jc0 listener) {
        loadMoreListener = listener;
    }

    // autoRefresh
    public void a() {
        post(() -> {
            if (state == bc0.a) {
                setState(bc0.l);
                refreshListener.a(this);
            }
        });
    }

    // finishRefresh
    public void d(boolean success) {
        if (state == bc0.l) {
            postDelayed(() -> setState(bc0.a), header.a(this, success));
        }
    }

    // finishRefresh after a delay
    public void d(int delayed) {
        postDelayed(() -> d(true), delayed);
    }

    // finishLoadMore
    public void c(boolean success) {
        if (state == bc0.m) {
            postDelayed(() -> setState(bc0.a), footer.a(this, success));
        }
    }

    // setNoMoreData
    public void f(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.a(noMoreData);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > 0 && !content.canScrollVertically(-1) && (state == bc0.a || state == bc0.b || state == bc0.f)) {
                    setState(dy < dragDistance ? bc0.b : bc0.f);
                } else if (dy < 0 && !content.canScrollVertically(1) && (state == bc0.a || state == bc0.c || state == bc0.g)) {
                    setState(-dy < dragDistance || noMoreData ? bc0.c : bc0.g);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == bc0.f) {
                    setState(bc0.l);
                    refreshListener.a(this);
                } else if (state == bc0.g) {
                    setState(bc0.m);
                    loadMoreListener.b(this);
                } else if (state == bc0.b || state == bc0.c) {
                    setState(bc0.a);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setState(bc0 newState) {
        bc0 oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        header.a(this, oldState, newState);
        footer.a(this, oldState, newState);
        header.getView().setVisibility(newState == bc0.b || newState == bc0.f || newState == bc0.l ? VISIBLE : GONE);
        footer.getView().setVisibility(newState == bc0.c || newState == bc0.g || newState == bc0.m ? VISIBLE : GONE);
    }

    public interface HeaderCreator {
        wb0 create(Context context, zb0 layout);
    }

    public interface FooterCreator {
        vb0 create(Context context, zb0 layout);
    }
}
