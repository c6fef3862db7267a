/*
 * Implements OverlayHost by forwarding add and remove calls to the overlay of the ViewGroup given
 * at construction, so drawables and views are drawn above that group without joining its layout.
 */
package com.bytedance.bdtracker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewGroupOverlayWrapper implements OverlayHost {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(ViewGroup viewGroup) {
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void remove(View view) {
        overlay.remove(view);
    }

}
