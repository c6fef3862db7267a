package com.bytedance.bdtracker;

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

        if (!ObjectUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: " + width
                            + " and height: " + height
                            + ", either provide dimensions in the constructor"
                            + " or call override()");
        }
        ((SizeRequest) cb).onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // Do nothing.
    }
}
