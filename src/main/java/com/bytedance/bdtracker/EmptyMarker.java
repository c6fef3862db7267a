/*
 * Declares a marker interface with no methods.
 */
package com.bytedance.bdtracker;

public interface EmptyMarker {
}
