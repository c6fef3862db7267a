package com.bytedance.bdtracker;

public class gl0 extends pg0<dl0> {
    public bl0 b = new el0();
}
