package com.bytedance.bdtracker;

public class an0 {
    public int a;
    public String b;
    public String c;
    public String d;
    public boolean e;
}
