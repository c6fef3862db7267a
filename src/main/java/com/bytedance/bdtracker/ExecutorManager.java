/*
 * Lazily creates one shared cached thread pool, reached through getInstance with double-checked
 * locking.
 */
package com.bytedance.bdtracker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorManager {

    public final Executor executor;
    public static ExecutorManager instance = null;

    public ExecutorManager() {
        executor = Executors.newCachedThreadPool();
    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                // The second check stops two threads that both saw null from each building an
                // instance.
                if (instance == null)
                    instance = new ExecutorManager();
            }
        }
        return instance;
    }

}
