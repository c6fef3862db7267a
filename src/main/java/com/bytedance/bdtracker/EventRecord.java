/*
 * A plain mutable record of one int, three strings and one flag, with no behavior.
 */
package com.bytedance.bdtracker;

public class EventRecord {
    public int a;
    public String b;
    public String c;
    public String d;
    public boolean e;
}
