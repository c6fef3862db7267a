package com.bytedance.bdtracker;

public class di0 extends BasePresenter<ai0> {
    public bi0 b = new bi0();
}
