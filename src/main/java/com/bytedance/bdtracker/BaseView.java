/*
 * Empty marker interface that the view contracts extend, giving presenters one shared base type.
 */
package com.bytedance.bdtracker;

public interface BaseView {
}
