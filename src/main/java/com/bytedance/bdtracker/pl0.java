package com.bytedance.bdtracker;

public class pl0 extends BasePresenter<ml0> {
    public nl0 b = new nl0();
}
