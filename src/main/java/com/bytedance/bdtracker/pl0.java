package com.bytedance.bdtracker;

public class pl0 extends pg0<ml0> {
    public nl0 b = new nl0();
}
