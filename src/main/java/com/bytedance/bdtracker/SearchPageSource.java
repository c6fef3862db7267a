/*
 * Empty interface that serves as the declared type of the category presenter's model field.
 */
package com.bytedance.bdtracker;

public interface SearchPageSource {
}
