/*
 * Converts a decoded Drawable resource to bytes according to its runtime type. A BitmapDrawable's
 * bitmap is wrapped in a pooled bitmap resource and given to the bitmap transcoder. An
 * AnimatedDrawable resource goes unchanged to the animated transcoder. Any other drawable yields
 * null.
 */
package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;

    public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;

    public final ResourceTranscoder<AnimatedDrawable, byte[]> animatedBytesTranscoder;

    public DrawableBytesTranscoder(BitmapPool pool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<AnimatedDrawable, byte[]> animatedTranscoder) {
        this.bitmapPool = pool;
        this.bitmapBytesTranscoder = bitmapTranscoder;
        this.animatedBytesTranscoder = animatedTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return this.bitmapBytesTranscoder.transcode(BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            // The unchecked cast holds only because the instanceof check just above proved that
            // the held drawable is an AnimatedDrawable.
            return this.animatedBytesTranscoder.transcode((Resource<AnimatedDrawable>) (Resource) resource, options);
        }
        return null;
    }
}
