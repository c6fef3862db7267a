/*
 * Empty interface that serves as the declared type of the playlist presenter's model field.
 */
package com.bytedance.bdtracker;

public interface RequestSender {
}
