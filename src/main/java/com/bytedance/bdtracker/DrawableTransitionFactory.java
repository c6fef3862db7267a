/*
 * Supplies transitions for image loads and reuses a single cross-fade built from the constructor's
 * duration and flag.
 */
package com.bytedance.bdtracker;

import android.graphics.drawable.Drawable;

/**
 * Returns no transition for memory-cache loads and a shared {@link CrossFadeTransition}
 * for all other loads.
 */
public class DrawableTransitionFactory implements TransitionFactory<Drawable> {

    /**
     * Created on the first load that is not from the memory cache, then returned for every later
     * such load, so all of them share one instance.
     */
    public CrossFadeTransition transition;
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public DrawableTransitionFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<Drawable> buildTransition(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits get no animation, so the image appears at once.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.INSTANCE;
        }
        if (transition == null) {
            transition = new CrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return transition;
    }
}
