package com.bytedance.bdtracker;

public class xk0 extends pg0<uk0> {
    public vk0 b = new vk0();
}
