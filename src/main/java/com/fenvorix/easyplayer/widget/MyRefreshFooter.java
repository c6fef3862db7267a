package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.vb0;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.fenvorix.easyplayer.R;

public class MyRefreshFooter extends LinearLayout implements vb0 {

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

    public void initView(Context context) {
        setGravity(Gravity.CENTER);
        View rootView = View.inflate(context, R.layout.layout_refresh_footer, null);
        statusText = rootView.findViewById(R.id.footStatus);
        this.addView(rootView);
    }

    @Override
    public boolean a(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
        }
        return true;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void a(RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public int a(RefreshLayout refreshLayout, boolean success) {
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
    public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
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
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void b(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void a(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(float percent, int offset, int height) {

    }
}
