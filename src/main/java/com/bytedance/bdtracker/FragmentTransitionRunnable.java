/*
 * Deferred step of a fragment transition. It asks TransitionHelper to capture shared elements,
 * then retargets the enter transition and sets its epicenter. All inputs are fixed at
 * construction. run mutates transitionTargets and epicenterRect in place, and the caller still
 * holds those objects, so results flow back through them.
 */
package com.bytedance.bdtracker;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTransitionRunnable implements Runnable {
    public final TransitionSupport transitionImpl;
    public final CompactMap<String, View> sharedElementsMap;
    public final Object enterTransition;
    public final TransitionHelper.TransitionRecord callback;
    public final ArrayList<View> transitionTargets;
    public final View transitionView;
    public final Fragment inFragment;
    public final Fragment outFragment;
    public final boolean isPop;
    public final ArrayList<View> enteringViews;
    public final Object sharedElementTransition;
    public final Rect epicenterRect;

    public FragmentTransitionRunnable(
            TransitionSupport transitionImpl,
            CompactMap<String, View> sharedElementsMap,
            Object enterTransition,
            TransitionHelper.TransitionRecord callback,
            ArrayList<View> transitionTargets,
            View transitionView,
            Fragment inFragment,
            Fragment outFragment,
            boolean isPop,
            ArrayList<View> enteringViews,
            Object sharedElementTransition,
            Rect epicenterRect
    ) {
        this.transitionImpl = transitionImpl;
        this.sharedElementsMap = sharedElementsMap;
        this.enterTransition = enterTransition;
        this.callback = callback;
        this.transitionTargets = transitionTargets;
        this.transitionView = transitionView;
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.enteringViews = enteringViews;
        this.sharedElementTransition = sharedElementTransition;
        this.epicenterRect = epicenterRect;
    }

    @Override
    public void run() {
        // This local map shadows the field, and the rest of run uses only this captured result.
        CompactMap<String, View> sharedElementsMap =
                TransitionHelper.captureSharedElements(transitionImpl, this.sharedElementsMap, enterTransition, callback);

        // When capture returns a map, its views plus transitionView become targets. On null,
        // transitionTargets is left unchanged.
        if (sharedElementsMap != null) {
            transitionTargets.addAll(sharedElementsMap.values());
            transitionTargets.add(transitionView);
        }

        // The fragments are notified with the captured map even when it is null.
        TransitionHelper.notifySharedElements(inFragment, outFragment, isPop, sharedElementsMap, false);

        // Without an enter transition there is nothing to retarget, and no epicenter is computed.
        if (enterTransition != null) {
            // The enter transition stops targeting enteringViews and targets the collected
            // transitionTargets instead.
            transitionImpl.replaceTargets(enterTransition, enteringViews, transitionTargets);
            View epicenterView = TransitionHelper.findEpicenterView(sharedElementsMap, callback, sharedElementTransition, isPop);
            // epicenterRect is filled in place with the view's screen bounds. If no epicenter view
            // is found, it keeps its earlier contents.
            if (epicenterView != null) {
                transitionImpl.getBoundsOnScreen(epicenterView, epicenterRect);
            }
        }
    }
}
