/*
 * Abstract Glide target that reports a fixed size to the size callback. Both dimensions are
 * Integer.MIN_VALUE, which is Glide's Target.SIZE_ORIGINAL, so the validity check passes and
 * requests load at the original size.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

@Deprecated
public abstract class SizeTarget<Z> extends BaseTarget<Z> {
    public final int width;
    public final int height;

    public SizeTarget() {
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {

        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: " + width
                            + " and height: " + height
                            + ", either provide dimensions in the constructor"
                            + " or call override()");
        }
        cb.onSizeReady(width, height);
    }

    /**
     * Nothing needs removing, because getSize answers the callback immediately and keeps no
     * reference to it.
     */
    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // Do nothing.
    }
}
