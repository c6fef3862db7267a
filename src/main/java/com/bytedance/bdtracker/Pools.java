/*
 * Builds object pools wrapped in SynchronizedPool. The wrapper asks a factory for a new instance
 * when the wrapped pool gives none, runs a Resetter on each release, and flips the released flag
 * of a Poolable's state verifier on acquire and release. create pairs a SimpleObjectPool of the
 * given size with the shared no-op resetter, and createListPool uses 20 slots with list-specific
 * factory and resetter.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import java.util.List;

public final class Pools {
  /**
   * noOpResetter hands out this single instance under any type parameter, and reset never uses its
   * argument.
   */
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  public static <T extends Poolable> ObjectPool<T> create(int size, PoolFactory<T> factory) {
    ObjectPool<T> pool = new SimpleObjectPool(size);
    return build(pool, factory, Pools.<T>noOpResetter());
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> noOpResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  public static <T> ObjectPool<List<T>> createListPool() {
    return build(new SimpleObjectPool(20), new ListFactory(), new ListResetter());
  }

  public static <T> ObjectPool<T> build(ObjectPool<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
    return new SynchronizedPool<>(pool, factory, resetter);
  }

  public static final class SynchronizedPool<T> implements ObjectPool<T> {

    public final ObjectPool<T> pool;
    public final Resetter<T> resetter;
    public final PoolFactory<T> factory;

    public SynchronizedPool(ObjectPool<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the wrapped pool makes the factory create an instance, so acquire returns null
      // only if the factory does.
      T instance = pool.acquire();
      if (instance == null) {
        instance = factory.newInstance();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          StringBuilder sb = new StringBuilder();
          sb.append("Created new ");
          sb.append(instance.getClass());
        }
      }
      // Clears the released flag; getStateVerifier must return a StateVerifier.DefaultVerifier or
      // this cast throws ClassCastException.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultVerifier) ((Poolable) instance).getStateVerifier()).released = false;
      }
      return instance;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set before the reset and the hand-back, so it stays true even when the wrapped
      // pool's release returns false; that boolean is returned unchanged.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultVerifier) ((Poolable) instance).getStateVerifier()).released = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  /** A single method factory to create objects to be placed in a pool. */
  public interface PoolFactory<T> {
    T newInstance();
  }

  /**
   * An object whose release state is tracked while it moves in and out of a pool.
   */
  public interface Poolable {
    /** Returns a {@link StateVerifier} for this object. */
    StateVerifier getStateVerifier();
  }
}
