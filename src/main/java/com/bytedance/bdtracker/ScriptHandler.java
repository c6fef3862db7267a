/*
 * Marker interface that adds no members of its own to AnnotationHolder.
 */
package com.bytedance.bdtracker;

public interface ScriptHandler extends AnnotationHolder {
}
