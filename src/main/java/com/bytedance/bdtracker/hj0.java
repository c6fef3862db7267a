package com.bytedance.bdtracker;

public class hj0 extends BasePresenter<ej0> {
    public fj0 b = new fj0();
}
