/*
 * Abstract per-position hooks to add or remove holder callbacks and to cancel or remove requests.
 */
package com.bytedance.bdtracker;

public abstract class AbstractCallback<T> {
    public abstract void cancelRequest(int position);

    public abstract void addCallback(int position, Holder<T> holder);

    public abstract void removeRequest(int position);

    public abstract void removeCallback(int position, Holder<T> holder);
}
