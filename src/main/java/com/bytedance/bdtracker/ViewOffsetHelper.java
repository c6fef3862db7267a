/*
 * Keeps a view at a chosen offset from its laid-out position. layoutTop and layoutLeft hold the
 * laid-out position, and offsetTop and offsetLeft the wanted offset. applyOffsets moves the view
 * by the difference. The layout fields are never set in this class, so callers must fill them.
 */
package com.bytedance.bdtracker;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Moves the view by the wanted offset minus its current offset. With layoutTop 100, a
        // current top of 110 and offsetTop 25, it moves by 25 - 10 = 15, to 125.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns true only when the offset changed; an unchanged value leaves the view alone.
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
