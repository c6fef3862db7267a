/*
 * Drives an AnimatedShapeDrawable from a ValueAnimator. Each frame reads the animated fraction,
 * updates the given state and its transformation, then invalidates so the drawable redraws.
 */
package com.bytedance.bdtracker;

import android.animation.ValueAnimator;

public class DrawableAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedShapeDrawable drawable;
    public final AnimatedShapeDrawable.DrawableState animatedState;

    public DrawableAnimatorUpdateListener(AnimatedShapeDrawable drawable, AnimatedShapeDrawable.DrawableState animatedState) {
        this.drawable = drawable;
        this.animatedState = animatedState;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ofFloat does; any other type fails this cast.
        float fraction = (Float) animation.getAnimatedValue();
        drawable.updateState(fraction, animatedState);
        drawable.applyTransformation(fraction, animatedState, false);
        drawable.invalidateSelf();
    }
}
