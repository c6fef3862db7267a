/*
 * Single-method listener that receives the keyword text of a tapped span.
 */
package com.bytedance.bdtracker;

public interface OnKeywordClickListener {
    void onKeywordClick(String text);
}
