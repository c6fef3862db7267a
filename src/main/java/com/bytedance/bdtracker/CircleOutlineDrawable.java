/*
 * Gives the drawable an oval outline matching its current bounds, for shadows and clipping.
 */
package com.bytedance.bdtracker;

import android.graphics.Outline;

public class CircleOutlineDrawable extends DrawableBase {
    @Override
    public void getOutline(Outline outline) {
        copyBounds(bounds);
        outline.setOval(bounds);
    }
}
