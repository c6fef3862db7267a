/*
 * A SmartRefreshLayout footer that shows a single line of load-more status and changes its text as
 * the refresh state changes. noMoreData, set through setNoMoreData, decides which texts appear.
 * While it is false, the text follows the state and a finish shows one fixed text. Once it is
 * true, state changes show one fixed text and a finish picks its text by success. The drag,
 * animation and color callbacks are empty, so the text is the only thing that changes.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.le;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.fenvorix.easyplayer.R;

public class MyRefreshFooter extends LinearLayout implements RefreshFooter {

    public boolean noMoreData;

    public TextView statusText;

    public MyRefreshFooter(Context context) {
        super(context);
        noMoreData = false;

        initView(context);
    }

    public MyRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        noMoreData = false;
        initView(context);
    }

    public MyRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noMoreData = false;
        initView(context);
    }

    /**
     * Inflates the refresh layout without a parent and then adds it, so statusText is ready before
     * any callback. The centering applies to that added child.
     */
    public void initView(Context context) {
        setGravity(Gravity.CENTER);
        View rootView = View.inflate(context, R.layout.layout_refresh_footer, null);
        statusText = rootView.findViewById(R.id.footStatus);
        this.addView(rootView);
    }

    /**
     * The value is stored either way. Returning true tells the refresh layout that this footer
     * handles the no-more-data state itself.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
        }
        return true;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the footer fixed in front of the content instead of moving with it.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            statusText.setText(le.a(new byte[]{}, new byte[]{}));
            return 0;
        }
        if (success) {
            statusText.setText(le.a(new byte[]{}, new byte[]{}));
        } else {
            statusText.setText(le.a(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            // text chosen by the ordinal of the new refresh state
            switch (newState.ordinal()) {
                case 0:
                case 2:
                    statusText.setText(le.a(new byte[]{}, new byte[]{}));
                    break;

                case 6:
                    statusText.setText(le.a(new byte[]{}, new byte[]{}));
                    break;

                case 12:
                    statusText.setText(le.a(new byte[]{}, new byte[]{}));
                    break;
            }
        } else {
            statusText.setText(le.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
