package com.bytedance.bdtracker;

public class hj0 extends pg0<ej0> {
    public fj0 b = new fj0();
}
