package com.bytedance.bdtracker;

/**
 * A factory responsible for producing an appropriate {@link Loader}
 * for a given {@link Options}.
 */
public interface ResourceFactory {
  interface Options {
  }

  Loader obtain(Options options);
}
