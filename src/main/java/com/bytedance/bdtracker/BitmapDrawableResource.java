/*
 * Adapts a Bitmap resource into a BitmapDrawable resource for the image-loading pipeline. Size,
 * recycling and initialization are all forwarded to the wrapped bitmap resource, so the drawable
 * owns no pixels of its own.
 */
package com.bytedance.bdtracker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    /**
     * Returns null instead of a wrapper when there is no bitmap resource, whereas the constructor
     * rejects null for both arguments.
     */
    public static Resource<BitmapDrawable> create(Resources resources,
                                                        Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(
            Resources resources, Resource<Bitmap> bitmapResource) {
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
        Preconditions.checkNotNull(bitmapResource, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Builds a new BitmapDrawable on every call, and all of them share the same underlying
        // Bitmap.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        // Initializes the wrapped resource only when it implements Initializable; other resources
        // have no such step.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
