/*
 * Implements Glide's LifecycleListener with empty callbacks, so start, stop and destroy events are
 * ignored.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.manager.LifecycleListener;

public class EmptyLifecycleListener implements LifecycleListener {
  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }
}
