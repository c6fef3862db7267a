/*
 * Marker interface that adds no members of its own to those of Listener.
 */
package com.bytedance.bdtracker;

public interface StatusListener extends Listener {
}
