/*
 * Swaps an ImageView's drawable for a TransitionDrawable that fades from the view's current
 * drawable to the new one over the configured duration.
 */
package com.bytedance.bdtracker;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class DrawableCrossFadeTransition implements Transition {
    public final boolean crossFadeEnabled;
    public final int duration;

    public DrawableCrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Object obj, Transition.Target target) {
        // obj must be a Drawable and target an ImageTarget whose view is an ImageView, or these
        // casts throw ClassCastException.
        Drawable drawable = (Drawable) obj;
        ImageTarget imageTarget = (ImageTarget) target;
        Drawable previous = ((ImageView) imageTarget.view).getDrawable();
        if (previous == null) {
            // A transparent ColorDrawable stands in when the view is empty so the transition
            // always has two layers.
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
        // With cross-fade disabled, TransitionDrawable keeps drawing the first layer under the one
        // fading in.
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.duration);
        ((ImageView) imageTarget.view).setImageDrawable(transitionDrawable);
        return true;
    }
}
