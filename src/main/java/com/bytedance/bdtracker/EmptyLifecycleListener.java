package com.bytedance.bdtracker;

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
