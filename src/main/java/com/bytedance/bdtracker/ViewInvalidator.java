/*
 * Animator listener that invalidates one view on every frame so it redraws with the animated
 * state. The behavior argument is accepted but not stored.
 */
package com.bytedance.bdtracker;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class ViewInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewInvalidator(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
