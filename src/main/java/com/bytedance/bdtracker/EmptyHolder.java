/*
 * Class with no fields and no behavior beyond a public no-argument constructor.
 */
package com.bytedance.bdtracker;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
