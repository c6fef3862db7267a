/*
 * Holds no state; the constructor ignores its config and name arguments.
 */
package com.bytedance.bdtracker;

public class Payload {
    public Payload(Config config, String name) {
    }
}
