/*
 * Walks the app screen by screen under Robolectric. Each started activity is loaded by class name,
 * set up and given five virtual seconds of main-looper time. Its visible view tree is then
 * printed, and whichever activity the application was asked to start next becomes the following
 * screen. The loop and the recursive print share only the current activity's decor view.
 */
package com.fenvorix.easyplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvorix.easyplayer.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the launcher activity as the app starts it, lets the app move on by
 * itself, and prints what each screen shows (visible texts and view classes) and any exception that stops it.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class AppStart {

    @Test
    public void start() {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // At most ten screens are visited, so an app that keeps starting activities still ends the
        // run; a null next intent ends it sooner.
        for (int screen = 0; next != null && screen < 10; screen++) {
            System.out.println("== screen: " + next.getComponent().getClassName());
            Activity activity;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // setup() runs create, start, post-create, resume and visible, so the printed tree
                // is the one shown on screen.
                activity = Robolectric.buildActivity(type, next).setup().get();
                // Idling for five virtual seconds lets posted and delayed main-thread work run
                // before the tree is read or the next start is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            } catch (Throwable e) {
                System.out.println("stopped by: " + e);
                for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                    System.out.println("  caused by: " + cause);
                }
                return;
            }
            print(activity.getWindow().getDecorView(), "  ");
            // getNextStartedActivity removes the queued intent and returns null when nothing was
            // started, which ends the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("== no further screen");
    }

    /**
     * Depth-first print, two more spaces of indent per level; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextView and its subclasses get their text in quotes; every other view prints just
        // its class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
