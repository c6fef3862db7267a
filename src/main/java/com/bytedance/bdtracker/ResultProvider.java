package com.bytedance.bdtracker;

/**
 * An interface that returns the final result.
 *
 * @param <R> result type
 */
public interface ResultProvider<R> extends ResultHolder<R> {

    /**
     * Invoke for result.
     *
     * @return the result
     */
    R invoke();

}
