/*
 * Marker interface with no members; implementing it adds only the type.
 */
package com.bytedance.bdtracker;

public interface MarkerType {
}
