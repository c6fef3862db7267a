/*
 * Joins the panel state, slide and scroll listener interfaces into one callback, redeclaring their
 * methods with the hidden flag, slide offset, state and bar heights that each event carries.
 */
package com.bytedance.bdtracker;

public interface BottomSheetCallback extends PanelStateListener, PanelSlideListener, PanelScrollListener {
    void onPanelScroll(ScrollingPanel panel, boolean hidden, float slideOffset, int state, int dragBarHeight, int navigationBarHeight);

    void onPanelHiddenChanged(SlidingPanel panel, boolean hidden);

    void onPanelSlide(SlidingPanel panel, boolean hidden, float slideOffset, int state, int dragBarHeight, int navigationBarHeight);

    void onPanelStateChanged(ScrollingPanel panel, int state, int prevState);

    void onPanelVisibilityChanged(ScrollingPanel panel, boolean visible);
}
