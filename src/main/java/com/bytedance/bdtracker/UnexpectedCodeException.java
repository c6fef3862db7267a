/*
 * Unchecked wrapper with a fixed message for a Throwable caught from code outside Glide, keeping
 * it as the cause.
 */
package com.bytedance.bdtracker;

public final class UnexpectedCodeException extends RuntimeException {
    public static final long serialVersionUID = -7530898992688511851L;

    public UnexpectedCodeException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
