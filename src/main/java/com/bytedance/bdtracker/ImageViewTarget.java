/*
 * Wraps an ImageView as an image target whose display casts the received object to a Bitmap and
 * sets it on the view, throwing ClassCastException for anything else.
 */
package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTarget extends ImageTarget {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void display(Object obj) {
        ((ImageView) this.view).setImageBitmap((Bitmap) obj);
    }
}
