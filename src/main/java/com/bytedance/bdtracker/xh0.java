package com.bytedance.bdtracker;

public class xh0 extends pg0<uh0> {
    public vh0 b = new vh0();
}
