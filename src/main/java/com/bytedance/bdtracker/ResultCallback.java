/*
 * Adds no members to BaseCallback and serves as the callback type for search page requests.
 */
package com.bytedance.bdtracker;

public interface ResultCallback extends BaseCallback {
}
