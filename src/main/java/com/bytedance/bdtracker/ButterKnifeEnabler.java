/*
 * Stateless singleton Runnable whose run sets the global DebouncingOnClickListener.enabled flag
 * back to true, so the next click is accepted.
 */
package com.bytedance.bdtracker;

import butterknife.internal.DebouncingOnClickListener;

public final class ButterKnifeEnabler implements Runnable {
    public static final ButterKnifeEnabler INSTANCE = new ButterKnifeEnabler();

    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }

    private ButterKnifeEnabler() {
    }
}
