/*
 * Generic presenter base that keeps its view in a public field; callbacks read that field and
 * null-check it before use.
 */
package com.bytedance.bdtracker;

public class BasePresenter<V> {
    public V view;
}
