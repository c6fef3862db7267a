// Stands in for SmartRefreshLayout's RefreshInternal (what a header and a footer both offer).
package com.bytedance.bdtracker;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface xb0 {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void a(RefreshKernel kernel, int height, int maxDragHeight);

    void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void a(RefreshLayout layout, int height, int maxDragHeight);

    void b(RefreshLayout layout, int height, int maxDragHeight);

    int a(RefreshLayout layout, boolean success);

    void a(float percentX, int offsetX, int offsetMax);

    boolean a();

    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
