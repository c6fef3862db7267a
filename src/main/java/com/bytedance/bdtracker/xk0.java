package com.bytedance.bdtracker;

public class xk0 extends BasePresenter<uk0> {
    public vk0 b = new vk0();
}
