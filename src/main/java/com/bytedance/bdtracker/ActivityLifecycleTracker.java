/*
 * Records page views from activity lifecycle events. Each resume records a new PageInfo, with the
 * last paused page's name as its referrer, and keeps it as the current page. The matching pause
 * records a copy that carries the time spent on screen. All tracking state is static, so every
 * instance shares it. A started-activity counter tells the listener, if one is set, when the first
 * activity starts and when the count falls to zero after a page has been paused.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.embedapplog.IPicker;

import java.util.HashSet;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * Hash codes of created activities that have not yet been resumed or destroyed.
   * onActivityResumed removes an entry to tell a first resume from a later one.
   */
  public static final HashSet<Integer> activityHashes = new HashSet<>(8);
  public final IPicker listener;

  public ActivityLifecycleTracker(IPicker listener) {
    this.listener = listener;
  }

  @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
    activityHashes.add(activity.hashCode());
  }

  @Override public final void onActivityDestroyed(Activity activity) {
    activityHashes.remove(activity.hashCode());
  }

  @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override public final void onActivityPaused(Activity activity) {
    if (currentPage != null) {
      currentPageName = currentPage.pageName;
      pauseTimeMillis = System.currentTimeMillis();
      // record a copy of the resumed page with its time on screen
      PageInfo pausedPage = (PageInfo) currentPage.copy();
      pausedPage.timestamp = pauseTimeMillis;
      // Example: resumed at 1000 ms and paused at 4500 ms gives 3500. A negative span, as when the
      // clock moves back, is not stored.
      long duration = pauseTimeMillis - currentPage.timestamp;
      if (duration >= 0L) {
        pausedPage.duration = duration;
      }
      EventRecorder.record(pausedPage);
      currentPage = null;
      activity.isChild();
    }
  }

  public static int startedCount;
  public static long pauseTimeMillis;
  public static PageInfo currentPage;
  public static String currentPageName;
  @Override public final void onActivityStarted(Activity activity) {
    ++startedCount;
    if (startedCount == 1 && listener != null) {
      listener.show(true);
    }
  }

  @Override public final void onActivityStopped(Activity activity) {
    // Without a page name set by an earlier pause, the stop is ignored and the counter is left
    // unchanged.
    if (currentPageName == null) {
      return;
    }
    --startedCount;
    // When the count reaches zero, the referrer and the pause time are reset, so the next resumed
    // page has an empty referrer.
    if (startedCount <= 0) {
      currentPageName = null;
      pauseTimeMillis = 0L;
      if (listener != null) {
        listener.show(false);
      }
    }
  }

  @Override public final void onActivityResumed(Activity activity) {
    long bornTime = System.currentTimeMillis();
    String name = activity.getClass().getName();
    String refer = currentPageName;
    PageInfo info = new PageInfo();
    if (!TextUtils.isEmpty("")) {
      info.pageName = StringHelper.joinTriple(name, ":", "");
    } else {
      info.pageName = name;
    }
    info.timestamp = bornTime;
    info.duration = -1L;
    // The referrer is the page paused most recently. It is empty on a first launch or after a
    // reset to zero.
    info.referPageName = refer == null ? "" : refer;
    EventRecorder.record(info);
    currentPage = info;
    // isBack is 1 when the activity's hash was not pending in the set, and 0 on its first resume
    // after onActivityCreated.
    info.isBack = !activityHashes.remove(activity.hashCode()) ? 1 : 0;
    if (!activity.isChild()) {
      try {
        activity.getWindow().getDecorView().hashCode();
      } catch (Exception ex) {
      }
    }
  }
}
